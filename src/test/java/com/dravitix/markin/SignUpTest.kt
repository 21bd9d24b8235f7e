/*
 * Tests the sign-up form using the AccountScreens steps. The first test follows the whole path to
 * the code screen and checks what is saved locally and that register stored a code for the phone.
 * The others check the order of the form's own checks and the backend's refusal of a taken email
 * (406) or phone (407).
 */
package com.dravitix.markin

import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpTest : AccountScreens() {
    @Test
    fun signUpRegistersAndOpensTheCodeScreenWithThePhone() {
        val code = signUp("Sara Ali", "0509876543", "sara@example.com")
        assertEquals("signUp", code.intent.getStringExtra("type"))
        assertEquals("0509876543", code.intent.getStringExtra("phone"))
        assertNotNull(backend.lastCode("0509876543"))
        val user = UserData(app)
        // The name is saved twice, as name and as userWelcom, and the phone code id defaults to
        // 10.
        assertEquals(listOf("Sara Ali", "Sara Ali", "0509876543", "sara@example.com", 10),
                listOf(user.name, user.userWelcom, user.phone, user.email, user.phoneCodeId))
    }

    @Test
    fun theFormIsCheckedInOrder() {
        val form = launch<SignUpActivity>()
        val next = { form.tap(R.id.next) }
        // Each triple holds a field, the error it shows while empty, and a text that fills it yet
        // fails a later check. Filling the fields in this order moves the first error down the
        // form one field at a time.
        val errors = listOf(Triple(R.id.name, R.string.enter_name, "Sara"), Triple(R.id.phone, R.string.enter_phone, "055"),
                Triple(R.id.email, R.string.enter_email, "s@x"), Triple(R.id.password, R.string.enter_password, "abc"),
                Triple(R.id.confirmPassword, R.string.enter_confirm, "abd"))
        for ((field, error, text) in errors) {
            next()
            assertEquals(form.getString(error), form.errorOf(field))
            form.type(field, text)
        }
        // Each step then makes one more check pass, so the next tap shows the toast of the
        // following check. The first step changes nothing, because the three-digit phone still
        // fails; the last toast, you_should_terms, comes from the unticked terms box.
        val toasts = listOf<Pair<() -> Unit, Int>>({ } to R.string.phone_error,
                { form.type(R.id.phone, "0509876543") } to R.string.email_error,
                { form.type(R.id.email, "sara@example") } to R.string.valid_mail,
                { form.type(R.id.email, "sara@example.com") } to R.string.password_error,
                { form.type(R.id.password, "secret1") } to R.string.password_matches,
                { form.type(R.id.confirmPassword, "secret1") } to R.string.you_should_terms)
        for ((fix, message) in toasts) {
            fix()
            assertEquals(form.getString(message), toastOf(next))
        }
        // No started activity and no stored code show that nothing was sent while a check failed.
        assertNull(shadowOf(form).nextStartedActivity)
        assertNull(backend.lastCode("0509876543"))
    }

    @Test
    fun aTakenEmailOrPhoneIsRefused() {
        val form = launch<SignUpActivity>()
        // The terms box is ticked first, so the form passes its own checks and only the backend
        // can refuse the request.
        form.tap(R.id.checkbox)
        form.fill("Sara", "0509876543", "demo@example.com", "secret1", "secret1")
        assertEquals(form.getString(R.string.email_already_stored), toastOf { form.tap(R.id.next) })
        form.fill("Sara", DEMO_PHONE, "sara@example.com", "secret1", "secret1")
        assertEquals(form.getString(R.string.phone_already_stored), toastOf { form.tap(R.id.next) })
        assertNull(shadowOf(form).nextStartedActivity)
    }
}
