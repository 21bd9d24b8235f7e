/*
 * Turns each incoming Firebase message into a local notification. onMessageReceived passes the
 * data map and the optional notification title and body to makeNotification, then logs them.
 * makeNotification builds the notification on the "miscellaneous" channel with the bell icon as
 * both small and large icon, the red colour, the default notification sound and a vibration
 * pattern. It then posts it through the system NotificationManager.
 */
package com.dravitix.markin.firebaseNotification

import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.dravitix.markin.R

import java.util.Objects

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {


    /**
     * Expects a data payload; without a notification block, the title and body are null.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        val map = remoteMessage?.data
        makeNotification(
            map!!,
            remoteMessage.notification
                ?.title, remoteMessage.notification?.body)
        // The logging runs after the notification has been posted, so the data map and both
        // notification fields are logged for each message that reaches this point.
        Log.e("onMessageReceived: ", remoteMessage.data.toString())
        Log.e("onMessageReceived: ", "${remoteMessage.notification?.body}")
        Log.e("onMessageReceived: ", "${remoteMessage.notification?.title}")
    }


    private fun makeNotification(map: Map<String, String>, title: String?, body: String?) {
        val json = Gson()
        val notificationMessage: NotificationManager
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The vibration pattern alternates off and on times in milliseconds: wait 0, vibrate 100,
        // wait 200, vibrate 300. A null title or body leaves that line of the notification empty.
        val notificationBuilder = NotificationCompat.Builder(this, "miscellaneous")
            .setSmallIcon(R.drawable.ic_bell_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_bell_notification
                )
            )
            .setContentTitle(title)
            .setContentText(body)
            .setColor(ContextCompat.getColor(this, R.color.red))
            .setAutoCancel(true)
            .setVibrate(longArrayOf(0, 100, 200, 300))
            .setSound(defaultSoundUri)

        notificationMessage =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val stackBuilder = TaskStackBuilder.create(this)
        // The id is the hash of title plus body, so a message with the same text replaces the
        // earlier notification instead of stacking. A missing one counts as "null".
        notificationMessage.notify(
            (title + body).hashCode(),
            notificationBuilder.build()
        )
    }

}
