/*
 * Drives the password-recovery flow and its input checks through the account screens. The main
 * test follows login, the forgot-password form, CodeActivity and NewPasswordActivity, then logs in
 * with the new password. The other two tests check validation on the phone form and on the reset
 * form. codes() waits until the phone-code spinner has its adapter, because selecting before the
 * codes load would have no effect.
 */
package com.dravitix.markin

import android.widget.ArrayAdapter
import android.widget.Spinner
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.CodeActivity
import com.dravitix.markin.view.ForgetPasswordOneActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.view.NewPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest : AccountScreens() {
    private fun codes(forget: ForgetPasswordOneActivity): Spinner {
        val spinner = forget.findViewById<Spinner>(R.id.code)
        waitFor("the phone codes") { spinner.adapter != null }
        return spinner
    }

    @Test
    fun aForgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        val login = launch<LoginActivity>()
        login.tap(R.id.forgetPassword)
        val forget = follow<ForgetPasswordOneActivity>(login)
        // Position 1 is chosen because the adapter reports position 0 as disabled, as the second
        // test checks.
        codes(forget).setSelection(1)
        forget.type(R.id.phone, DEMO_PHONE)
        forget.tapText(R.string.next)
        val code = follow<CodeActivity>(forget)
        // The "type" extra tells CodeActivity which flow it belongs to; the login flow passes
        // "home" instead.
        assertEquals("forget", code.intent.getStringExtra("type"))
        // The code is read from the backend for this phone, so it must be requested by the earlier
        // Next tap.
        code.type(R.id.code, backend.lastCode(DEMO_PHONE)!!)
        code.tapText(R.string.send)
        val reset = follow<NewPasswordActivity>(code)
        // A temporary token must exist once the code is accepted, before the new password is sent.
        assertNotNull(UserData(app).tmpApiToken)
        reset.type(R.id.password, "newpass1")
        reset.type(R.id.confirmPassword, "newpass1")
        reset.tap(R.id.reset)
        val again = follow<LoginActivity>(reset)
        again.type(R.id.phone, DEMO_PHONE)
        again.type(R.id.password, "newpass1")
        again.tap(R.id.login)
        follow<HomeActivity>(again)
        assertFalse(UserData(app).isVisitor)
    }

    @Test
    fun thePhoneIsCheckedAndAnUnknownOneRefused() {
        val forget = launch<ForgetPasswordOneActivity>()
        val spinner = codes(forget)
        assertEquals(listOf("966", "971", "965", "20"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        assertFalse((spinner.adapter as ArrayAdapter<*>).isEnabled(0))
        forget.tapText(R.string.next)
        // An empty phone is reported as an inline field error, not a toast.
        assertEquals(forget.getString(R.string.enter_phone), forget.errorOf(R.id.phone))
        forget.type(R.id.phone, "055")
        // "055" is refused by the local phone format check before any request is made.
        assertEquals(forget.getString(R.string.phone_error), toastOf { forget.tapText(R.string.next) })
        forget.type(R.id.phone, "0500000009")
        // A well-formed phone the backend does not know gets a different message, and neither case
        // navigates.
        assertEquals(forget.getString(R.string.phone_not_correct), toastOf { forget.tapText(R.string.next) })
        assertNull(shadowOf(forget).nextStartedActivity)
    }

    @Test
    fun theNewPasswordIsCheckedInOrder() {
        val reset = launch<NewPasswordActivity>()
        reset.tap(R.id.reset)
        // The checks run in order: empty password, empty confirmation, short password, then
        // mismatch. For example, "abc" with "abd" reports the length error, not the mismatch, and
        // only "secret1" with "abd" reaches the mismatch toast.
        assertEquals(reset.getString(R.string.enter_password), reset.errorOf(R.id.password))
        reset.type(R.id.password, "abc")
        reset.tap(R.id.reset)
        assertEquals(reset.getString(R.string.enter_confirm), reset.errorOf(R.id.confirmPassword))
        reset.type(R.id.confirmPassword, "abd")
        assertEquals(reset.getString(R.string.password_error), toastOf { reset.tap(R.id.reset) })
        reset.type(R.id.password, "secret1")
        assertEquals(reset.getString(R.string.password_matches), toastOf { reset.tap(R.id.reset) })
        assertNull(shadowOf(reset).nextStartedActivity)
    }
}
