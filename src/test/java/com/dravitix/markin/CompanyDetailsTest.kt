/*
 * Checks the company details screen, AboutCompany, reached by tapping a card in the home grid
 * after the splash. It checks the text fields, rating, image dialog, and the call and mail
 * intents, using values from the backend's seed data. The top-level helpers are extensions on
 * AppTest and Activity, so the other test classes in this package use them to reach home, a
 * company or a drawer item.
 */
package com.dravitix.markin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravitix.markin.view.AboutCompany
import com.dravitix.markin.view.DialogImage
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.SplashActivity
import com.google.android.material.navigation.NavigationView
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the app and follows the splash to the home screen. */
fun AppTest.homeFromSplash() = follow<HomeActivity>(launch<SplashActivity>())

/** Taps the company called [name] in the home grid. */
fun AppTest.openCompany(name: String): AboutCompany {
    val home = homeFromSplash()
    val grid = home.findViewById<RecyclerView>(R.id.recyclerView)
    var card: ViewGroup? = null
    waitFor("$name in the grid") {
        // Only cards already laid out as RecyclerView children are searched, so the company has to
        // be among the visible rows; the search repeats until the grid has loaded.
        card = (0 until grid.childCount).map { grid.getChildAt(it) as ViewGroup }
                .firstOrNull { it.findViewById<TextView>(R.id.text).text == name }
        card != null
    }
    // The click goes to the card's first child, not to the card itself.
    card!!.getChildAt(0).performClick()
    val about = follow<AboutCompany>(home)
    // follow returns right after setup, while the details load in the background, so the title is
    // awaited before any field is read.
    waitFor("the details of $name") { about.text(R.id.titleText) == name }
    return about
}

/** Picks the drawer item [id] on the home screen. */
inline fun <reified T : Activity> AppTest.fromDrawer(id: Int): T {
    val home = homeFromSplash()
    // performIdentifierAction runs the menu item's action as a tap would, without opening the
    // drawer.
    home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    return follow(home)
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * The rating label is found as the second child of the rating bar's parent.
 */
fun AboutCompany.ratingText() = ((findViewById<View>(R.id.simpleRatingBar).parent as ViewGroup).getChildAt(1) as TextView).text.toString()

@RunWith(RobolectricTestRunner::class)
class CompanyDetailsTest : AppTest() {
    @Test
    fun aCompanyTappedInTheGridShowsItsDetailsImagesAndCallAndMailIntents() {
        val about = openCompany("Najd Tech")

        assertEquals("شركة", about.text(R.id.description))
        assertEquals("الرياض", about.text(R.id.add))
        assertEquals("41", about.text(R.id.views))
        assertEquals("Software and networks for small businesses.", about.text(R.id.companyDescription))
        assertEquals("0112345678", about.text(R.id.phone))
        assertEquals("info@najdtech.example", about.text(R.id.mail))
        assertEquals(4.5f, about.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating)

        about.findViewById<View>(R.id.photoTwo).performClick()
        val image = ShadowDialog.getLatestDialog() as DialogImage
        assertEquals(true, image.isShowing)
        // Picture URLs share the backend's base URL with files/ in place of api/.
        assertEquals(true, image.imageUrl.startsWith(backend.baseUrl().replace("api/", "files/")))

        // CALL_PHONE is granted first so the tap places a call; the second test leaves it out to
        // see the permission request instead.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        about.findViewById<TextView>(R.id.phone).performClick()
        val call = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:0112345678", call.dataString)
        about.findViewById<TextView>(R.id.mail).performClick()
        // The mail link starts a chooser, and the mailto intent travels inside it as EXTRA_INTENT.
        val mail = shadowOf(about).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto" to "info@najdtech.example", mail.data!!.scheme to mail.data!!.schemeSpecificPart)
    }

    @Test
    fun theRatingShowsTwoDecimalsAndACallWithoutPermissionOnlyAsksForIt() {
        val about = openCompany("Olaya Grill")
        // The expected text puts the rating, rounded to two decimals, inside the label's
        // parentheses.
        assertEquals("التقييم(3.67)", about.ratingText())

        about.findViewById<TextView>(R.id.phone).performClick()
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).lastRequestedPermission.requestedPermissions[0])
        // Only a started ACTION_CALL counts as a failure here; any other started activity is
        // ignored.
        assertNull(shadowOf(about).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CALL })
    }
}
