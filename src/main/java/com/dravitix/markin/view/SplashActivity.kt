/*
 * Applies the stored language, decides whether this session is a visitor, and shows the splash
 * layout. A background thread then waits briefly, opens HomeActivity and closes the splash.
 * onDestroy interrupts the waiting thread, and the resulting exception from sleep is swallowed, so
 * HomeActivity is not opened.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle

import com.dravitix.markin.R

class SplashActivity : BaseActivity() {
    private val SPLASH_TIME_OUT = 1500
    private lateinit var splashTread: Thread
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (user.locale.equals("en"))
            setLocaleNoRestart("en")
        else
            setLocaleNoRestart("ar")
        // Only a remembered login survives; otherwise the stored user and company data are wiped
        // and the session starts as a visitor.
        if (user.remmberMe) {
            user.isVisitor = false
        } else {
            user.clear()
            company.clear()
            user.isVisitor = true
        }
        setContentView(R.layout.activity_splash)
        splashRun()
    }

    private fun splashRun() {
        splashTread = object : Thread() {
            override fun run() {
                try {
                    var waited = 0
                    // Sleeping in 100 ms steps until SPLASH_TIME_OUT gives 15 sleeps for 1500, and
                    // an interrupt during any of them jumps to the catch.
                    while (waited < SPLASH_TIME_OUT) {
                        sleep(100)
                        waited += 100
                    }
                    // When launched again from the launcher while this activity is not the task
                    // root, the splash only closes instead of opening a second HomeActivity.
                    if (!isTaskRoot && intent.hasCategory("android.intent.category.LAUNCHER") && intent.action != null && intent.action.equals("android.intent.action.MAIN")) {
                        finish()
                        return
                    }
                    startActivity(Intent(this@SplashActivity, HomeActivity::class.java))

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

    // Leaving the splash before the wait ends, for example with back, ends the waiting thread.
    override fun onDestroy() {
        splashTread.interrupt()
        super.onDestroy()
    }
}
