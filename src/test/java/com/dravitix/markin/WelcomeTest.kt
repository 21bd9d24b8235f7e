/*
 * Tests the welcome screen, which greets the saved userWelcom name and then opens login, either on
 * a tap or by itself after a wait. Either way the screen finishes and the user is no longer a
 * visitor.
 */
package com.dravitix.markin

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.view.WelComeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeTest : AppTest() {
    private fun welcome(name: String): WelComeActivity {
        UserData(app).apply { userWelcom = name; isVisitor = true }
        val welcome = launch<WelComeActivity>()
        assertEquals(name, welcome.findViewById<TextView>(R.id.userName).text.toString())
        return welcome
    }

    @Test
    fun welcomeGreetsTheSavedNameAndATapOpensLogin() {
        val welcome = welcome("Sara Ahmed")
        // The tap goes to the root of the layout, the first child of the content view.
        welcome.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        follow<LoginActivity>(welcome)
        assertTrue(welcome.isFinishing)
        assertFalse(UserData(app).isVisitor)
        // Sleeping past the wait and then running the main looper lets any still-pending timed
        // start run. It would then show up as a second started activity.
        Thread.sleep(1300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("a second login screen", shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun withoutATapWelcomeOpensLoginAfterItsWait() {
        val welcome = welcome("سارة")
        follow<LoginActivity>(welcome)
        assertTrue(welcome.isFinishing)
        assertFalse(UserData(app).isVisitor)
    }
}
