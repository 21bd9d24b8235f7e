/*
 * Tests logging in through Facebook, Google and Twitter, and the saving of an owner's company on
 * login. The account details are set as stub.account.* system properties before each test and
 * cleared after it. socialLogin taps a login button and, when that starts an activity, runs
 * StandInPickerActivity on that intent and hands its result back to the login screen. The login
 * endpoint looks the account up by social token, then by email, and otherwise creates an activated
 * one.
 */
package com.dravitix.markin

import android.Manifest
import android.widget.Spinner
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.view.UpdateProfileCompanyActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.LoginRequest
import com.dravitix.markin.webservice.request.RegistrationRequest
import com.google.android.gms.common.StandInPickerActivity
import com.google.gson.JsonArray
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
        // A button may start no activity, in which case picker is null and no result is delivered.
        if (picker != null) {
            val answer = shadowOf(Robolectric.buildActivity(StandInPickerActivity::class.java, picker).setup().get())
            // Delivers the picker's result code and intent to the login screen, as
            // onActivityResult would receive them.
            shadowOf(login).receiveResult(picker, answer.resultCode, answer.resultIntent)
        }
        return login
    }

    private fun assertLoggedIn(login: LoginActivity) {
        follow<HomeActivity>(login)
        val user = UserData(app)
        assertFalse(user.isVisitor)
        assertEquals("Layla Social", user.name)
        // A second login with the same social id must return the same apiToken, which shows that
        // the first login linked or created one account.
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
    fun anOwnerWithOnePictureLogsInByPhoneOrGoogleAndOpensTheCompanyScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The first account gets Layla's email and the first company a single picture. The Google
        // login then matches no social token, so the login endpoint finds that account by email.
        reseed { seed ->
            seed.getAsJsonArray("accounts")[0].asJsonObject.addProperty("email", "layla@example.com")
            seed.getAsJsonArray("companies")[0].asJsonObject.add("imageColors", JsonArray().apply { add("#5dade2") })
        }
        val login = launch<LoginActivity>()
        login.type(R.id.phone, DEMO_PHONE)
        login.type(R.id.password, DEMO_PASSWORD)
        login.tap(R.id.login)
        fun savedWithOnePicture(from: LoginActivity): HomeActivity {
            val home = follow<HomeActivity>(from)
            val saved = CompanyData(app)
            // One picture means image1 is filled and image2 is the empty string.
            assertEquals(listOf("Najd Tech", true, ""), listOf(saved.name, saved.image1!!.isNotEmpty(), saved.image2))
            return home
        }
        savedWithOnePicture(login)
        // Clearing the saved company means the second check shows that the Google login stored it
        // again.
        CompanyData(app).clear()
        val home = savedWithOnePicture(socialLogin(R.string.login_google))
        val screen = companyScreen<UpdateProfileCompanyActivity>(home)
        // The three spinners fill from separate requests, so the test waits until they hold 4, 4
        // and 3 entries.
        waitFor("the city, industry and description lists") {
            listOf(R.id.section, R.id.city, R.id.industry).map { screen.findViewById<Spinner>(it).adapter?.count } == listOf(4, 4, 3)
        }
    }

    @Test
    fun anInactiveAccountWithTheGoogleEmailGoesHomeToCompleteItsProfile() {
        // The account registered here is not activated, so the Google login matched by its email
        // gets 203 from the login endpoint. The app then shows should_complet and opens home
        // marked fromLogin.
        RetrofitWebService.getService().createRegister(
                RegistrationRequest("Layla", 10, "0503334445", "layla@example.com", "secret1")).execute()
        val login = socialLogin(R.string.login_google)
        assertEquals(login.getString(R.string.should_complet), waitForToast())
        val home = follow<HomeActivity>(login)
        assertEquals("fromLogin", home.intent.getStringExtra("fromLogin"))
        assertEquals("0503334445", UserData(app).phone)
    }
}
