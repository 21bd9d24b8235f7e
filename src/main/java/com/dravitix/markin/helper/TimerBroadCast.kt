package com.dravitix.markin.helper

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder

/**
 * Counts down the wait before a code can be sent again. Once a second it broadcasts COUNTDOWN_BR
 * with the seconds left in the extra "countdown", and "again" when the wait is over.
 */
class TimerBroadCast : Service() {
    companion object {
        const val COUNTDOWN_BR = "com.dravitix.markin.countdown_br"
    }

    private var timer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) = send((millisUntilFinished / 1000).toString())

            override fun onFinish() {
                send("again")
                stopSelf()
            }
        }.start()
    }

    private fun send(countdown: String) =
            sendBroadcast(Intent(COUNTDOWN_BR).setPackage(packageName).putExtra("countdown", countdown))

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
