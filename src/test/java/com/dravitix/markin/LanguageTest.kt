/*
 * Checks the drawer's language item. Each tap must finish the current home, start a new one, store
 * the new locale, and relabel the title, the lang item and the login/logout item. switch()
 * performs one tap and all those checks, then returns the new home so a test can switch again.
 * READ_PHONE_STATE is granted before every test, ahead of any launch.
 */
package com.dravitix.markin

import android.Manifest
import android.widget.TextView
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.HomeActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageTest : AppTest() {
    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)

    /** Taps the drawer's lang item on [home] and checks the reloaded home's title, lang and log item. */
    private fun switch(home: HomeActivity, locale: String, title: String, lang: String, log: String): HomeActivity {
        // Selecting the item directly through the menu avoids opening the drawer.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.lang, 0)
        val next = follow<HomeActivity>(home)
        assertTrue(home.isFinishing)
        assertEquals(locale, UserData(app).locale)
        assertEquals(title, next.findViewById<TextView>(R.id.title_view).text.toString())
        val menu = next.findViewById<NavigationView>(R.id.nav_view).menu
        // The lang item is found by id, while the login/logout item is read by position: index 5
        // of the drawer menu.
        assertEquals(listOf(lang, log), listOf(menu.findItem(R.id.lang).title.toString(), menu.getItem(5).title.toString()))
        return next
    }

    @Test
    fun visitorSwitchesArabicToEnglishAndBack() {
        // A visitor with no stored locale starts in Arabic, as the title assertion shows.
        UserData(app).isVisitor = true
        val home = launch<HomeActivity>()
        assertEquals("الرئيسية", home.findViewById<TextView>(R.id.title_view).text.toString())
        val english = switch(home, "en", "Home", "العربية", "Login")
        switch(english, "ar", "الرئيسية", "English", "تسجيل الدخول")
    }

    @Test
    fun memberInEnglishSwitchesToArabic() {
        // A member starting in English switches to Arabic and sees the logout label instead of the
        // login one.
        signInDemo().locale = "en"
        switch(launch<HomeActivity>(), "ar", "الرئيسية", "English", "تسجيل الخروج")
    }
}
