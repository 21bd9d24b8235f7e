/*
 * Tests the home screen's search. Cities picked from the drop-down list and a typed keyword become
 * tags, and go opens SearchResultActivity, whose grid shows the matching companies. The backend's
 * companies endpoints filter by city ids and by a keyword matched case-insensitively against a
 * company's keywords, name or about text, and return PAGE_SIZE companies per page. Each test
 * starts from home, reached through the splash screen.
 */
package com.dravitix.markin

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import co.lujun.androidtagview.TagContainerLayout
import co.lujun.androidtagview.TagView
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.SearchResultActivity
import com.dravitix.markin.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {
    private lateinit var home: HomeActivity
    /**
     * A getter, so the tag layout is looked up again in the current home at each use.
     */
    private val tags get() = home.findViewById<TagContainerLayout>(R.id.tag)

    @Before
    fun openHome() {
        home = follow(launch<SplashActivity>())
    }

    /** Opens the city list and taps its rows; gives the names tapped. */
    private fun pickCities(vararg rows: Int): List<String> {
        home.findViewById<View>(R.id.arrow).performClick()
        val list = home.findViewById<RecyclerView>(R.id.recyclerCity)
        // The list counts as loaded once four rows are shown; the rows passed to pickCities must
        // therefore be below four.
        waitFor("the cities") { list.childCount == 4 }
        // Each row is tapped and its text read in the same step, so the returned names follow the
        // order of rows.
        return rows.map { list.getChildAt(it).findViewById<TextView>(R.id.text1).run { performClick(); text.toString() } }
    }

    /**
     * Passing true submits the query, as pressing search on the keyboard would.
     */
    private fun type(keyword: String) = home.findViewById<SearchView>(R.id.search).setQuery(keyword, true)

    private fun go(): RecyclerView {
        home.findViewById<View>(R.id.go).performClick()
        val grid = follow<SearchResultActivity>(home).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the results") { grid.childCount > 0 }
        return grid
    }

    /**
     * Taps the cross of the tag at that child position in the tag layout.
     */
    private fun cross(position: Int) = (tags.getChildAt(position) as TagView).crossView.performClick()

    @Test
    fun citiesAndAKeywordBecomeTagsAndGoShowsTheirCompanies() {
        val cities = pickCities(0, 1)
        assertEquals(cities, tags.tags)
        type("food")
        assertEquals(cities + "food", tags.tags)
        assertEquals(listOf("Olaya Grill", "Corniche Fish House"), gridNames(go()))
    }

    @Test
    fun aFailedSearchHidesTheSpinner() {
        type("food")
        // Stopping the backend makes the search request fail; the result screen must then hide its
        // loading indicator.
        backend.stop()
        home.findViewById<View>(R.id.go).performClick()
        val avi = follow<SearchResultActivity>(home).findViewById<View>(R.id.avi)
        waitFor("the spinner to hide") { avi.visibility != View.VISIBLE }
    }

    @Test
    fun aCrossRemovesItsTagFromTheSearchAndResultsPage() {
        moreCompaniesLike(4, 6)
        val cities = pickCities(0, 1)
        type("food")
        cross(2)
        assertEquals(cities, tags.tags)
        val grid = go()
        // The first page holds PAGE_SIZE, four, companies; each scroll loads one more page, four
        // more and then three, for 8 and then 11 in all.
        assertEquals(4, grid.adapter!!.itemCount)
        for (count in listOf(8, 11)) {
            grid.scrollBy(0, 2000)
            waitFor("the next page") { grid.adapter!!.itemCount == count }
        }
        cross(1)
        assertEquals(listOf("Najd Tech", "Olaya Grill", "Riyadh Care Clinic"), gridNames(go()))
        cross(0)
        // With no tags left, the go button is hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.go).visibility)
    }

    @Test
    fun aNewKeywordReplacesTheLastAndSearchesEveryCity() {
        type("clinic")
        assertEquals(listOf("Riyadh Care Clinic"), gridNames(go()))
        // The new keyword replaces the old tag, and with no city tag the backend's empty cities
        // filter matches every city.
        type("market")
        assertEquals(listOf("market"), tags.tags)
        assertEquals(listOf("Red Sea Market"), gridNames(go()))
    }
}
