/*
 * Holds a message whose time is in seconds and turns its age into a label: English when the user's
 * locale is "en", Arabic otherwise. The label is stored in date and also returned.
 */
package com.dravitix.markin.model

import java.text.SimpleDateFormat
import java.util.Date

data class Message(
        val id: Int,
        val time: Long,
        val content:String,
        val isSeen:Int?,
        var date:String
) {

    private fun getMilliseconds(): Long {
        // Converts the stored seconds to milliseconds so they can be compared with the system
        // clock.
        return time * 1000
    }
    fun formateTime(mUser: UserData): String {
        val diff = System.currentTimeMillis() - getMilliseconds()
        val seconds = diff / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        if (mUser.locale == "en"){
            // Ages from 1 to 29 days get a day count; any other day value, including 0 and future
            // times, gets a dd/MM/yyyy date.
            date = when (days) {
                in 1L..29 -> "$days" + " day ago"
                else -> SimpleDateFormat("dd/MM/yyyy").format(Date(getMilliseconds()))
            }
            // Later checks overwrite earlier ones. For example, 90 seconds gives days 0, which
            // sets a date first, and then minutes 1 replaces it with "1 minutes ago".
            if (minutes >= 60 && days < 1)
                date = "$hours hour ago"
            if (minutes < 60 && seconds >= 60)
                date = "$minutes minutes ago"
            if (seconds < 60)
                date = "now"
        }else {
            date = when (days) {
                in 1..29 -> when (days) {
                    1L -> "منذ يوم"
                    2L -> "منذ يومان"
                    else -> "منذ $days أيام"
                }
                else -> SimpleDateFormat("dd/MM/yyyy").format(Date(getMilliseconds()))
            }
            if (minutes >= 60 && days < 1)
                date = when (hours) {
                    1L -> "منذ ساعة"
                    2L -> "منذ ساعتان"
                    else -> "منذ $hours ساعات"
                }
            if (minutes < 60 && seconds >= 60)
                date = when (minutes) {
                    1L -> "منذ دقيقة"
                    2L -> "منذ دقيقتان"
                    else -> "منذ $minutes دقائق"
                }
            if (seconds < 60) {
                date = when (seconds) {
                    1L -> "منذ ثانية"
                    2L -> "منذ ثانيتان"
                    else -> "منذ $seconds ثوانى"
                }
                date =" الأن"
            }

        }
        return date
    }
}
