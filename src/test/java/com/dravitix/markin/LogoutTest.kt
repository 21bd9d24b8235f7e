/*
 * Checks the drawer's fifth item, which acts as logout for a member and as login for a visitor.
 * The member test seeds a user, a company, a Facebook access token and a Twitter login click. It
 * then logs out and expects all of that cleared, the start screen opened, and home finishing. The
 * visitor test enters as a visitor from the start screen and expects the same item to open login
 * while the visitor flag stays set.
 */
package com.dravitix.markin

import android.Manifest
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.view.StartActivity
import com.facebook.AccessToken
import com.google.android.gms.common.StandInAccount
import com.google.android.material.navigation.NavigationView
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.identity.TwitterLoginButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutTest : AppTest() {
    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)

    /**
     * Index 5 of the drawer menu is the login/logout item, whose title depends on the user.
     */
    private fun logItem(home: HomeActivity) = home.findViewById<NavigationView>(R.id.nav_view).menu.getItem(5)

    @Test
    fun memberLogoutClearsUserAndCompanySignsOutAndOpensStart() {
        signInDemo()
        CompanyData(app).apply { id = 1; name = "Najd Tech" }
        // A current Facebook token is set before logout so that its clearing can be asserted.
        AccessToken.setCurrentAccessToken(AccessToken(StandInAccount.fromSettings(), setOf("email")))
        TwitterLoginButton(app).performClick()
        val home = launch<HomeActivity>()
        val item = logItem(home)
        assertEquals(home.getString(R.string.log_out), item.title.toString())
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item.itemId, 0)
        follow<StartActivity>(home)
        assertTrue(home.isFinishing)
        val user = UserData(app)
        assertNull(user.apiToken)
        assertNull(user.name)
        assertFalse(user.remmberMe)
        assertEquals(0, CompanyData(app).id)
        // After logout, the company name reads back as an empty string rather than null.
        assertEquals("", CompanyData(app).name)
        assertNull(AccessToken.getCurrentAccessToken())
        assertNull(TwitterCore.getInstance().sessionManager.activeSession)
    }

    @Test
    fun forAVisitorTheSameItemOpensLogin() {
        val start = launch<StartActivity>()
        // The visitor handler is called directly, with the start screen's decor view as the view
        // argument.
        start.visitorClick(start.window.decorView)
        val home = follow<HomeActivity>(start)
        val item = logItem(home)
        assertEquals(home.getString(R.string.login), item.title.toString())
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item.itemId, 0)
        follow<LoginActivity>(home)
        assertTrue(home.isFinishing)
        assertTrue(UserData(app).isVisitor)
    }
}
