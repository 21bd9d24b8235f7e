/*
 * Drives the profile screen through Robolectric, from opening it in the drawer header to saving
 * edits, and checks the result on the server by logging in again through RetrofitWebService. Each
 * test signs in the demo member, then fills the three EditTexts found by fields and taps save. It
 * reads the outcome from the screen, toasts, the next started activity, the locally saved UserData
 * or the server's stored user. The profile property is lateinit, so each test must assign it
 * before calling save or reading fields.
 */
package com.dravitix.markin

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.ProfileActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.LoginRequest
import com.dravitix.markin.webservice.request.RegistrationRequest
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    private lateinit var profile: ProfileActivity
    /**
     * A getter rather than a stored list, so the views are looked up again in whichever activity
     * profile holds at each use. The order is name, email, phone, which matches the argument order
     * of save.
     */
    private val fields get() = listOf(R.id.name, R.id.email, R.id.phone).map { profile.findViewById<EditText>(it) }

    private fun save(name: String, email: String, phone: String) {
        fields.zip(listOf(name, email, phone)).forEach { (f, v) -> f.setText(v) }
        profile.findViewById<View>(R.id.save).performClick()
    }

    /**
     * Reads the stored user back by logging in with the given phone and the demo password; the
     * login endpoint matches phone and password together, so this finds the account only under its
     * current phone.
     */
    private fun serverUser(phone: String) = RetrofitWebService.getService()
            .createLogin(LoginRequest(phone, DEMO_PASSWORD, null, null, null)).execute().body()!!.user

    @Test
    fun drawerHeaderOpensTheProfileWhichSendsTheChangesAndReturnsHome() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        signInDemo()
        val home = launch<HomeActivity>()
        home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.name).performClick()
        profile = follow(home)
        // The fields are empty until the user has loaded, so the test waits before comparing.
        waitFor("the user") { fields[0].text.isNotEmpty() }
        assertEquals(listOf("Demo User", "demo@example.com", DEMO_PHONE), fields.map { it.text.toString() })

        // The login endpoint returns phoneCodeId as a string, so the 11 typed here comes back
        // below as "11".
        profile.findViewById<EditText>(R.id.code).setText("11")
        save("Demo Renamed", "demo@example.com", "0557654321")
        val back = follow<HomeActivity>(profile)
        assertEquals("fromProfile", back.intent.getStringExtra("fromProfile"))
        assertEquals("Demo Renamed", back.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
                .findViewById<TextView>(R.id.name).text.toString())
        // Uses the new phone, so the lookup succeeds only if updateProfile stored the changed
        // phone.
        val saved = serverUser("0557654321")
        assertEquals(listOf("Demo Renamed", "demo@example.com", "11"), listOf(saved.name, saved.email, saved.phoneCodeId))
    }

    @Test
    fun checksComeFirstAndNothingIsSentWhenNothingChanged() {
        signInDemo()
        profile = launch()
        // Each save keeps the other two fields valid, so only one check fails at a time: an empty
        // name sets the field's error, a five-digit phone and an email without a dotted domain
        // each give a toast.
        save("", "demo@example.com", DEMO_PHONE)
        assertEquals(profile.getString(R.string.enter_name), fields[0].error)
        save("Demo User", "demo@example.com", "05512")
        assertEquals(profile.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast())
        save("Demo User", "demo@example", DEMO_PHONE)
        assertEquals(profile.getString(R.string.valid_mail), ShadowToast.getTextOfLatestToast())

        // Unchanged values must bring up neither a dialog nor a new activity, which the test takes
        // to mean nothing was sent.
        save("Demo User", "demo@example.com", DEMO_PHONE)
        assertEquals(0, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(profile).nextStartedActivity)
    }

    @Test
    fun anEmailOrPhoneOfAnotherAccountAnswers406And407() {
        // A second account is registered first so that its email and phone are taken;
        // updateProfile answers 406 for an email and 407 for a phone held by another account.
        RetrofitWebService.getService().createRegister(
                RegistrationRequest("Other", 10, "0559876543", "other@example.com", "secret1")).execute()
        signInDemo()
        profile = launch()
        save("Demo User", "other@example.com", DEMO_PHONE)
        waitFor("406") { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.email_already_stored) }
        save("Demo User", "demo@example.com", "0559876543")
        waitFor("407") { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.phone_already_stored) }
        assertNull(shadowOf(profile).nextStartedActivity)
        // After both refusals the locally saved email and phone still hold the demo values.
        assertEquals(listOf("demo@example.com", DEMO_PHONE), UserData(app).let { listOf(it.email, it.phone) })
    }
}
