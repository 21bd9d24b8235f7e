package com.dravitix.markin

import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.LoginRequest
import com.dravitix.markin.webservice.request.RegistrationRequest
import com.google.android.gms.common.StandInPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialLoginTest : AccountScreens() {
    private val account = mapOf("id" to "424242", "name" to "Layla Social", "email" to "layla@example.com")

    @Before
    fun signInAccount() = account.forEach { (k, v) -> System.setProperty("stub.account.$k", v) }

    @After
    fun signOutAccount() = account.keys.forEach { System.clearProperty("stub.account.$it") }

    /** Taps [button] on the login screen and answers a sign-in screen it opens, as the host does. */
    private fun socialLogin(button: Int): LoginActivity {
        val login = launch<LoginActivity>()
        login.tapText(button)
        val picker = shadowOf(login).nextStartedActivity
        if (picker != null) {
            val answer = shadowOf(Robolectric.buildActivity(StandInPickerActivity::class.java, picker).setup().get())
            shadowOf(login).receiveResult(picker, answer.resultCode, answer.resultIntent)
        }
        return login
    }

    private fun assertLoggedIn(login: LoginActivity) {
        follow<HomeActivity>(login)
        val user = UserData(app)
        assertFalse(user.isVisitor)
        assertEquals("Layla Social", user.name)
        val again = RetrofitWebService.getService().createLogin(LoginRequest("", null, "424242", null, null)).execute().body()!!
        assertEquals(user.apiToken, again.user.apiToken)
    }

    @Test
    fun facebookLoginReachesHome() = assertLoggedIn(socialLogin(R.string.login_facebook))

    @Test
    fun googleLoginThroughFirebaseReachesHomeWithTheEmail() {
        assertLoggedIn(socialLogin(R.string.login_google))
        assertEquals("layla@example.com", UserData(app).email)
    }

    @Test
    fun twitterLoginReachesHome() = assertLoggedIn(socialLogin(R.string.login_twitter))

    @Test
    fun anInactiveAccountWithTheGoogleEmailGoesHomeToCompleteItsProfile() {
        RetrofitWebService.getService().createRegister(
                RegistrationRequest("Layla", 10, "0503334445", "layla@example.com", "secret1")).execute()
        val login = socialLogin(R.string.login_google)
        assertEquals(login.getString(R.string.should_complet), waitForToast())
        val home = follow<HomeActivity>(login)
        assertEquals("fromLogin", home.intent.getStringExtra("fromLogin"))
        assertEquals("0503334445", UserData(app).phone)
    }
}
