/*
 * Tests the home screen: the company grid and its paging, the visitor and unseen counters, the
 * drawer header and its links, and swipe-to-refresh. home() goes from the splash screen to
 * HomeActivity. device() writes a fixed ANDROID_ID, which the visitor tests set before launching.
 * header() returns the navigation view's first header, where the name, email and profile links
 * live. gridNames at top level turns a grid's laid-out cards into their company names and is
 * reused by the filter tests.
 */
package com.dravitix.markin

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravitix.markin.adapter.HomeAdapter
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.ProfileActivity
import com.dravitix.markin.view.SignUpCompanyActivity
import com.dravitix.markin.view.SplashActivity
import com.dravitix.markin.view.UpdateProfileCompanyActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.GetCompaniesRequest
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The company names a grid of item_home cards shows. */
fun gridNames(grid: RecyclerView) = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() }

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    private fun home() = follow<HomeActivity>(launch<SplashActivity>())
    /**
     * The visitor tests call this before launching so the app sees a fixed device id.
     */
    private fun device() = Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun header(home: HomeActivity) = home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)

    @Test
    fun memberSeesCompaniesTheNextPageOnScrollVisitorsUnseenBadgeAndHeader() {
        // The added companies make three pages of four cards: 4, 8 and 12 items.
        moreCompaniesLike(6, 6)
        signInDemo()
        val home = home()
        val grid = home.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the first page") { grid.adapter!!.itemCount == 4 && grid.childCount > 0 }
        assertEquals("Najd Tech", gridNames(grid)[0])
        assertEquals("1", text(home.window.decorView, R.id.numberVisitor))
        // The unseen label is the message text, then two spaces, then the count, so 2 unseen items
        // read as message + "  2".
        waitFor("the unseen count") { text(home.window.decorView, R.id.unSeen) == home.getString(R.string.unSeen_Message) + "  2" }
        assertEquals(R.drawable.ic_circular_red, shadowOf(home.findViewById<ImageView>(R.id.status).drawable).createdFromResId)
        grid.scrollBy(0, 2000)
        // Scrolling up and down again before the second page arrives must not request another
        // page, so the adapter's page counter stays at 1.
        grid.scrollBy(0, -10)
        grid.scrollBy(0, 10) // scrolled again before the page came
        assertEquals(1, (grid.adapter as HomeAdapter).page)
        for (count in listOf(8, 12)) {
            waitFor("the next page") { grid.adapter!!.itemCount == count }
            grid.scrollBy(0, 2000)
        }
        // The last added company appears only after the third page has loaded and been scrolled
        // into view.
        waitFor("the last row") { gridNames(grid).contains("Gulf Devices 6") }
        assertEquals("Demo User", text(header(home), R.id.name))
        assertEquals("demo@example.com", text(header(home), R.id.email))
    }

    @Test
    fun headerLinksOpenProfileAndTheCompanyScreens() {
        signInDemo()
        val home = home()
        // Clicks a header view and returns the class name of the activity that click started.
        val next = { id: Int -> header(home).findViewById<View>(id).performClick(); shadowOf(home).nextStartedActivity.component!!.className }
        assertEquals(ProfileActivity::class.java.name, next(R.id.name))
        assertEquals(ProfileActivity::class.java.name, next(R.id.imageView))
        assertEquals(SignUpCompanyActivity::class.java.name, next(R.id.companyProfile))
        // Once a company id is stored, the same company-profile link leads to the update screen
        // instead of sign-up.
        CompanyData(app).id = 1
        assertEquals(UpdateProfileCompanyActivity::class.java.name, next(R.id.companyProfile))
    }

    @Test
    fun visitorHeaderHasNoEmailNoBadgeAndLinksAskToSignUp() {
        device()
        val home = home()
        waitFor("the visitor count") { text(home.window.decorView, R.id.numberVisitor) == "1" }
        assertEquals(home.getString(R.string.visitor), text(header(home), R.id.name))
        assertEquals(View.GONE, header(home).findViewById<View>(R.id.email).visibility)
        // A visitor's unseen label stays empty, and each header link shows the registration toast
        // instead of starting an activity.
        assertEquals("", text(home.window.decorView, R.id.unSeen))
        for (id in listOf(R.id.name, R.id.companyProfile)) {
            header(home).findViewById<View>(id).performClick()
            assertEquals(home.getString(R.string.make_registration), waitForToast())
            assertNull(shadowOf(home).nextStartedActivity?.component)
        }
    }

    @Test
    fun swipeRefreshReloadsTheScreen() {
        device()
        val splash = launch<SplashActivity>()
        var intent: Intent? = null
        // The splash screen's outgoing intent is captured so HomeActivity can be built from it
        // with a controller that stays reachable through get().
        waitFor("home") { shadowOf(splash).nextStartedActivity?.also { intent = it } != null }
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        waitFor("the visitor count") { text(controller.get().window.decorView, R.id.numberVisitor) == "1" }
        // A companies request from a second device id makes the backend count a second visitor, so
        // only a reload can show 2.
        RetrofitWebService.getService().getCompanies(GetCompaniesRequest(null, "another-device", null, null, 0)).execute()
        // The next statement reads SwipeRefreshLayout's private mListener by reflection and calls
        // onRefresh, running the reload a pull gesture would start.
        val srl = controller.get().findViewById<SwipeRefreshLayout>(R.id.srl)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl)
                as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the reloaded count") { text(controller.get().window.decorView, R.id.numberVisitor) == "2" }
    }
}
