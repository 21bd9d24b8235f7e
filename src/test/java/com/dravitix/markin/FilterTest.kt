/*
 * Exercises the filter screen opened from home's filter icon: the location toggle, the city
 * spinner, the most-viewed toggle, paging and a failed request. openFilter sets the shared
 * geocoder answer, grants location permissions, enables GPS, opens the filter and then simulates a
 * fix. That order matters because the fix must reach a listener the open filter screen has already
 * registered. toggle and results drive the screen, and every test must call openFilter first
 * because it assigns the lateinit filter field.
 */
package com.dravitix.markin

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravitix.markin.view.FilterActivity
import com.dravitix.markin.view.FilterResultActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.SplashActivity
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FilterTest.DeviceGeocoder::class])
class FilterTest : AppTest() {
    /** The device's geocoder (Robolectric's keeps its answer per instance; the app makes a new one per lookup). */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        /**
         * The line lives in the companion object so every Geocoder instance the app creates
         * returns the same answer. A null line makes getFromLocation return an empty list.
         */
        companion object { var line: String? = null }

        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
                listOfNotNull(line?.let { Address(Locale.ROOT).apply { setAddressLine(0, it) } })
    }

    /**
     * This field is assigned only by openFilter, so reading location or calling toggle or results
     * before it throws.
     */
    private lateinit var filter: FilterActivity
    private val location get() = filter.findViewById<TextView>(R.id.location)

    /** Opens the filter from home's filter icon, the device then reporting [lat],[lng]. */
    private fun openFilter(lat: Double, lng: Double, address: String?) {
        // The address is set before the screen opens so that any lookup the screen makes sees it.
        DeviceGeocoder.line = address
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without an enabled GPS provider, the simulated location below would not be delivered.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = follow<HomeActivity>(launch<SplashActivity>())
        home.findViewById<View>(R.id.filter).performClick()
        filter = follow(home)
        // The fix is simulated only after the filter screen is open, and idling the main looper
        // then runs the callbacks it posts.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun toggle(id: Int) {
        filter.findViewById<View>(id).performClick()
        // Advancing the clock by 100 ms lets delayed work posted by the click run before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun results(): RecyclerView {
        filter.findViewById<View>(R.id.search).performClick()
        val grid = follow<FilterResultActivity>(filter).findViewById<RecyclerView>(R.id.recyclerView)
        // Only laid-out children are read by gridNames, so this waits until at least one card
        // exists.
        waitFor("the results") { grid.childCount > 0 }
        return grid
    }

    @Test
    fun nearestFirstFromTheDevicesPositionWhoseAddressIsShown() {
        openFilter(26.43, 50.10, "King Saud Street, Dammam")
        // Before the toggle is switched on, the label shows the closest text rather than an
        // address.
        assertEquals(filter.getString(R.string.closest), location.text.toString())
        toggle(R.id.location)
        assertEquals("King Saud Street, Dammam", location.text.toString())
        assertEquals(listOf("Gulf Devices", "Riyadh Care Clinic", "Najd Tech"), gridNames(results()).take(3))
        // Switching the toggle off and then on again must give the same nearest-first order as the
        // first search.
        toggle(R.id.location)
        toggle(R.id.location)
        assertEquals(listOf("Gulf Devices", "Riyadh Care Clinic", "Najd Tech"), gridNames(results()).take(3))
    }

    @Test
    fun aFailedRequestHidesTheSpinner() {
        openFilter(21.5, 39.18, null)
        // With the backend stopped, the search request fails, and the spinner must still leave the
        // VISIBLE state.
        backend.stop()
        filter.findViewById<View>(R.id.search).performClick()
        val avi = follow<FilterResultActivity>(filter).findViewById<View>(R.id.avi)
        waitFor("the spinner to hide") { avi.visibility != View.VISIBLE }
    }

    @Test
    fun cityAndMostViewedNarrowAndOrderTheResults() {
        openFilter(21.5, 39.18, null)
        val city = filter.findViewById<Spinner>(R.id.city)
        // The spinner is expected to offer 5 cities once loaded, and position 2 is the city whose
        // two companies are expected below.
        waitFor("the cities") { city.adapter?.count == 5 }
        city.setSelection(2)
        waitFor("Jeddah chosen") { city.selectedItemPosition == 2 }
        assertEquals(listOf("Red Sea Market", "Corniche Fish House"), gridNames(results()))
        // Turning most-viewed on reverses the order of the same two results.
        toggle(R.id.mostView)
        assertEquals(listOf("Corniche Fish House", "Red Sea Market"), gridNames(results()))
    }

    @Test
    fun aPositionWithoutAddressIsToldAndTurningTheToggleOffDropsThePosition() {
        // moreCompaniesLike(6, 6) adds companies so the result grid pages. Its first page holds
        // four cards, and scrolling grows it to 8 and then 12.
        moreCompaniesLike(6, 6)
        openFilter(21.5, 39.18, null)
        toggle(R.id.location)
        // A fix whose geocoder lookup returns no address produces this toast instead of an address
        // label.
        assertEquals("can not get location", waitForToast())
        assertEquals(listOf("Red Sea Market", "Corniche Fish House"), gridNames(results()).take(2))
        // Switching the toggle off restores the closest label and drops the position, so the order
        // below differs from the position-sorted one.
        toggle(R.id.location)
        assertEquals(filter.getString(R.string.closest), location.text.toString())
        val grid = results()
        assertEquals(listOf("Najd Tech", "Olaya Grill", "Riyadh Care Clinic", "Red Sea Market"), gridNames(grid))
        for (count in listOf(8, 12)) {
            // Each scroll to the end loads one more page of four: 4 → 8 → 12.
            grid.scrollBy(0, 2000)
            waitFor("the next page") { grid.adapter!!.itemCount == count }
        }
    }
}
