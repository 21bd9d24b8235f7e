/*
 * Greets the user with user.userWelcom, then opens LoginActivity with the visitor flag cleared,
 * either after about a second or sooner on a tap. A background thread does the timed wait. onClick
 * and onDestroy both interrupt it, which skips the thread's own navigation because sleep throws
 * into the swallowed catch.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dravitix.markin.R

import kotlinx.android.synthetic.main.activity_welcome.*

class WelComeActivity : BaseActivity() {
    private val SPLASH_TIME_OUT = 1000
    private lateinit var splashTread: Thread
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_welcome)
        userName.text = user.userWelcom
        splashRun()
    }
    private fun splashRun() {
        splashTread = object : Thread() {
            override fun run() {
                try {
                    var waited = 0
                    // Ten sleeps of 100 ms make up the 1000 ms of SPLASH_TIME_OUT.
                    while (waited < SPLASH_TIME_OUT) {
                        sleep(100)
                        waited += 100
                    }
                    // This is the same launcher relaunch check as the splash: a non-root launch
                    // from the launcher just closes instead of opening login.
                    if (!isTaskRoot && intent.hasCategory("android.intent.category.LAUNCHER") && intent.action != null && intent.action.equals("android.intent.action.MAIN")) {
                        finish()
                        return
                    }
                    // Both the timed path and onClick clear the flag before opening login.
                    user.isVisitor=false
                    startActivity(Intent(this@WelComeActivity, LoginActivity::class.java))

                    finish()
                } catch (e: Throwable) {
                    // do nothing
                } finally {
                    finish()
                }
            }
        }
        splashTread.start()
    }

    // Tapping skips the wait and goes straight to login; the waiting thread ends without opening it.
    fun onClick(view: View) {
        splashTread.interrupt()
        user.isVisitor=false
        startActivity(Intent(this@WelComeActivity, LoginActivity::class.java))

        finish()
    }

    // Leaving the screen before the wait ends, for example with back, ends the waiting thread too.
    override fun onDestroy() {
        splashTread.interrupt()
        super.onDestroy()
    }
}
