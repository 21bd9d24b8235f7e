/*
 * Covers logging in from the start screen. The tests check what gets stored in UserData and
 * CompanyData, how a member without a company and an unverified account are handled, and the order
 * of field checks. logIn fills phone and password and taps login. Accounts other than the demo one
 * are created by calling the web service directly before the login screen is launched.
 */
package com.dravitix.markin

import android.widget.CheckBox
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.CodeActivity
import com.dravitix.markin.view.ForgetPasswordOneActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.view.StartActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.RegistrationRequest
import com.dravitix.markin.webservice.request.ValidateCodeRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : AccountScreens() {
    private fun LoginActivity.logIn(phone: String, password: String) {
        type(R.id.phone, phone)
        type(R.id.password, password)
        tap(R.id.login)
    }

    @Test
    fun loginWithRememberMeOpensHomeWithUserAndCompanySaved() {
        val start = launch<StartActivity>()
        start.tapText(R.string.login)
        val login = follow<LoginActivity>(start)
        // Remember-me is checked before logging in so the stored remmberMe flag can be asserted as
        // true.
        login.findViewById<CheckBox>(R.id.rememberMe).isChecked = true
        login.logIn(DEMO_PHONE, DEMO_PASSWORD)
        follow<HomeActivity>(login)
        assertTrue(login.isFinishing)
        val user = UserData(app)
        assertFalse(user.isVisitor)
        assertTrue(user.remmberMe)
        assertNotNull(user.apiToken)
        // The phone code id stored for the demo account is expected to be 10.
        assertEquals(listOf("Demo User", "demo@example.com", DEMO_PHONE, 10), listOf(user.name, user.email, user.phone, user.phoneCodeId))
        val company = CompanyData(app)
        assertEquals(1 to "Najd Tech", company.id to company.name)
        assertNotNull(company.image1)
    }

    @Test
    fun aMemberWithoutCompanyLogsInWithoutRememberMe() {
        val service = RetrofitWebService.getService()
        // Registering and then validating with the backend's last code makes the account active,
        // so the login below succeeds.
        service.createRegister(RegistrationRequest("Omar", 10, "0501112223", "omar@example.com", "secret1")).execute()
        service.createValidateCode(ValidateCodeRequest("0501112223", null, backend.lastCode("0501112223")!!)).execute()
        val login = launch<LoginActivity>()
        login.logIn("0501112223", "secret1")
        follow<HomeActivity>(login)
        val user = UserData(app)
        assertEquals("Omar" to false, user.name to user.remmberMe)
        // A member with no company leaves the stored company id at 0.
        assertEquals(0, CompanyData(app).id)
    }

    @Test
    fun loginChecksFieldsThenAnswers410And203() {
        val login = launch<LoginActivity>()
        login.logIn("", "")
        assertEquals(login.getString(R.string.enter_phone), login.errorOf(R.id.phone))
        // With a phone present but an empty password, the inline error moves to the password
        // field.
        login.logIn("055", "")
        assertEquals(login.getString(R.string.enter_password), login.errorOf(R.id.password))
        // "055" fails the phone format check before the password length is considered.
        assertEquals(login.getString(R.string.phone_error), toastOf { login.logIn("055", "abc") })
        assertEquals(login.getString(R.string.password_error), toastOf { login.logIn(DEMO_PHONE, "abc") })
        // A valid phone with a wrong password of acceptable length gets the server's refusal
        // message.
        assertEquals(login.getString(R.string.phone_wrong), toastOf { login.logIn(DEMO_PHONE, "wrong12") })
        assertNull(shadowOf(login).nextStartedActivity)

        // This account is registered but never validated, so login reports it as not active and
        // opens CodeActivity with type "home" and the phone. No api token is stored.
        RetrofitWebService.getService().createRegister(
                RegistrationRequest("Omar", 10, "0501112223", "omar@example.com", "secret1")).execute()
        assertEquals(login.getString(R.string.user_not_active), toastOf { login.logIn("0501112223", "secret1") })
        val code = started(login)
        assertEquals(CodeActivity::class.java.name, code.component!!.className)
        assertEquals("home" to "0501112223", code.getStringExtra("type") to code.getStringExtra("phone"))
        assertNull(UserData(app).apiToken)

        // The forgot-password link still works after these failed attempts.
        login.tap(R.id.forgetPassword)
        follow<ForgetPasswordOneActivity>(login)
    }
}
