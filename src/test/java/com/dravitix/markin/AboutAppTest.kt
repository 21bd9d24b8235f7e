/*
 * Robolectric tests of sharing from the about screen. One chat app is registered as a text share
 * target, the about screen is opened from the drawer, share is tapped, the single picker entry is
 * chosen, and the started chooser intent is checked. Company 1's points, read from the web
 * service, show whether the share was reported: a signed-in member raises them to 11, while a
 * visitor leaves them at 10.
 */
package com.dravitix.markin

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dravitix.markin.view.AboutAppActivity
import com.dravitix.markin.webservice.RetrofitWebService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutAppTest : AppTest() {
    @Before
    fun aShareTarget() {
        // This is the only resolver for ACTION_SEND text/plain, so item 0 of the picker is this
        // app.
        val target = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.chat"; name = "ShareActivity" }
            nonLocalizedLabel = "Chat"
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), target)
    }

    /** The about screen from the drawer, with its text loaded; taps share and picks the only app. */
    private fun shareFromAbout(text: String): Intent {
        val screen = fromDrawer<AboutAppActivity>(R.id.aboutApp)
        waitFor("the about text") { screen.text(R.id.about_app) == text }
        val content = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The share control is the last child of the content's root view.
        content.getChildAt(content.childCount - 1).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.listView.performItemClick(null, 0, 0)
        return shadowOf(screen).nextStartedActivity
    }

    /**
     * This is a blocking call. The !! makes the test fail if the body or its company is null.
     */
    private fun ownerPoints() = RetrofitWebService.getService().createCompanyInfo(1).execute().body()!!.company!!.nPoints

    @Test
    fun aMemberReadsTheAboutTextAndSharesTheApp() {
        signInDemo().locale = "en"
        val chooser = shareFromAbout("Business directory: find companies by city, keyword and distance, rate them and get in touch.")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("com.example.chat", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)
        waitFor("the share report") { ownerPoints() == 11 }
    }

    @Test
    fun aVisitorReadsItInArabicAndSharesWithoutReport() {
        val chooser = shareFromAbout("دليل الأعمال: ابحث عن الشركات حسب المدينة والكلمة والمسافة، وقيّمها وتواصل معها.")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Runs the queued main-thread work, so that a report, had one been sent, would be counted
        // before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(10, ownerPoints())
    }
}
