/*
 * Tests the SMS code screen, reached after sign-up or opened directly with type home. The code the
 * backend last issued for a phone is read back from the backend and typed in. The test then checks
 * which activity starts next and whether an api token was saved. Empty, short and wrong codes are
 * checked against their messages. For a wrong code, the TimerBroadCast service it starts is built
 * by hand so the resend countdown can be driven by advancing the main looper.
 */
package com.dravitix.markin

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.dravitix.markin.helper.TimerBroadCast
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.CodeActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.SignUpCompanyActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.LoginRequest
import com.dravitix.markin.webservice.request.RegistrationRequest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CodeTest : AccountScreens() {
    private val phone = "0509876543"
    private val service get() = RetrofitWebService.getService()

    private fun CodeActivity.send(code: String) {
        type(R.id.code, code)
        tapText(R.string.send)
    }

    @Test
    fun theSmsCodeActivatesTheNewAccountAndOpensCompanySignUp() {
        val code = signUp("Sara Ali", phone, "sara@example.com")
        code.send(backend.lastCode(phone)!!)
        assertEquals(SignUpCompanyActivity::class.java.name, started(code).component!!.className)
        assertNotNull(UserData(app).apiToken)
        // A login with secret1 answering status 200 shows the account is active on the backend,
        // not only in the app's saved data.
        assertEquals(200, service.createLogin(LoginRequest(phone, "secret1", null, null, null)).execute().body()!!.status)
    }

    @Test
    fun aCodeMustHaveSixCharactersAndAWrongOneStartsTheCountdown() {
        val code = signUp("Sara Ali", phone, "sara@example.com")
        code.send("")
        assertEquals(code.getString(R.string.empty_code), code.errorOf(R.id.code))
        assertEquals(code.getString(R.string.code_error), toastOf { code.send("12345") })
        // Picks a six-character code that differs from the issued one, whichever it is.
        val wrong = if (backend.lastCode(phone) == "000000") "111111" else "000000"
        assertEquals(code.getString(R.string.code_not_correct), toastOf { code.send(wrong) })
        assertNull(shadowOf(code).nextStartedActivity)
        // The wrong code started TimerBroadCast as a service; the test only records that start, so
        // the service is built and created by hand below.
        val timer = shadowOf(app).nextStartedService
        assertEquals(TimerBroadCast::class.java.name, timer.component!!.className)

        Robolectric.buildService(TimerBroadCast::class.java, timer).create()
        val resend = code.findViewById<TextView>(R.id.resetCode)
        // One second in, the resend label reads 59; after sixty more seconds it shows try_again,
        // so the countdown runs out within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59", resend.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(code.getString(R.string.try_again), resend.text.toString())
    }

    @Test
    fun resendSendsANewCodeThatActivates() {
        val code = signUp("Sara Ali", phone, "sara@example.com")
        val first = backend.lastCode(phone)
        assertEquals(code.getString(R.string.code_send), toastOf { code.tap(R.id.resetCode) })
        // Resending replaces the issued code, and only the latest one is then used to activate.
        assertNotEquals(first, backend.lastCode(phone))
        code.send(backend.lastCode(phone)!!)
        assertEquals(SignUpCompanyActivity::class.java.name, started(code).component!!.className)
    }

    @Test
    fun aHomeCodeOpensCompanySignUpOrHomeByTheSavedCompany() {
        // One round without a saved company and one with it; each round uses its own phone
        // (0500000001, 0500000002), so each registration is new.
        for ((n, hasCompany) in listOf(1 to false, 2 to true)) {
            val phone = "050000000$n"
            // Registers through the service so the code screen can be opened directly with type
            // home, without the sign-up form.
            service.createRegister(RegistrationRequest("User $n", 10, phone, "u$n@example.com", "secret1")).execute()
            // Company id 0 leads to SignUpCompanyActivity and 7 leads to HomeActivity, as the
            // expected class below shows.
            CompanyData(app).id = if (hasCompany) 7 else 0
            val code = launch<CodeActivity>(Intent(app, CodeActivity::class.java)
                    .putExtra("type", "home").putExtra("phone", phone))
            code.send(backend.lastCode(phone)!!)
            val next = if (hasCompany) HomeActivity::class.java else SignUpCompanyActivity::class.java
            assertEquals(next.name, started(code).component!!.className)
            assertNotNull(UserData(app).apiToken)
        }
    }
}
