/*
 * Drives the change-password screen against the backend. A signed-in demo member fills the three
 * fields through send, and each outcome is checked by the activity started next or by a toast.
 * Each test then logs in through LoginActivity to show which password the backend accepts
 * afterwards.
 */
package com.dravitix.markin

import android.Manifest
import android.view.View
import android.widget.EditText
import com.dravitix.markin.view.ChangePasswordActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.view.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : AppTest() {
    private lateinit var screen: ChangePasswordActivity
    /**
     * A getter, so it is read again on each use because screen is assigned only inside a test; the
     * order (old, new, confirm) matches the values passed to send.
     */
    private val fields get() = listOf(R.id.oldPassword, R.id.newPassword, R.id.confirmPassword).map { screen.findViewById<EditText>(it) }

    private fun send(vararg values: String) {
        // zip stops at the shorter list, so passing fewer values leaves the remaining fields as
        // they were.
        fields.zip(values).forEach { (f, v) -> f.setText(v) }
        screen.findViewById<View>(R.id.next).performClick()
    }

    private fun login(password: String): LoginActivity {
        val login = launch<LoginActivity>()
        login.findViewById<EditText>(R.id.phone).setText(DEMO_PHONE)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.login).performClick()
        return login
    }

    @Test
    fun profileLinkChangesThePasswordAndTheNewOneLogsIn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        signInDemo()
        val profile = launch<ProfileActivity>()
        profile.findViewById<View>(R.id.changePassword).performClick()
        screen = follow(profile)
        send(DEMO_PASSWORD, "newpass1", "newpass1")
        // Reaching Home after submitting and then logging in with newpass1 shows that the backend
        // stored the new password.
        follow<HomeActivity>(screen)
        follow<HomeActivity>(login("newpass1"))
    }

    @Test
    fun checksRunInOrderAndAWrongOldPasswordAnswers411() {
        signInDemo()
        screen = launch()
        // Each send fills one more field, so each assert shows the next check in order: empty old,
        // empty new, empty confirm, then a three-character new password (abc) refused with
        // password_error, then six-character passwords that differ (abcdef, abcdeg) refused with
        // password_matches.
        send("", "", "")
        assertEquals(screen.getString(R.string.enter_password), fields[0].error)
        send("x", "", "")
        assertEquals(screen.getString(R.string.enter_password), fields[1].error)
        send("x", "abc", "")
        assertEquals(screen.getString(R.string.enter_confirm), fields[2].error)
        send("x", "abc", "abc")
        assertEquals(screen.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        send("x", "abcdef", "abcdeg")
        assertEquals(screen.getString(R.string.password_matches), ShadowToast.getTextOfLatestToast())
        send("wrong1", "abcdef", "abcdef")
        // This send is the first to pass every local check, so the backend's answer arrives later
        // and has to be waited for.
        waitFor("411") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.oldPassword_not_correct) }
        // No activity starts, and the demo password still logs in, so the refused change left the
        // stored password as it was.
        assertNull(shadowOf(screen).nextStartedActivity)
        follow<HomeActivity>(login(DEMO_PASSWORD))
    }
}
