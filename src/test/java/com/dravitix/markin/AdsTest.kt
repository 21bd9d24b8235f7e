/*
 * Robolectric tests of the slider ads on the home and search result screens. System.out is
 * captured around each test, so the lines the backend prints can be searched for the click report.
 * tapSlides checks that the three slide images come from the backend's files path, taps each pager
 * child and returns the distinct ACTION_VIEW links they open. A member's tap on home must be
 * reported, and a visitor's tap on the search results must not be.
 */
package com.dravitix.markin

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter
import com.daimajia.slider.library.Tricks.InfiniteViewPager
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.SearchResultActivity
import com.dravitix.markin.view.SplashActivity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {
    /** What the backend stand-in prints: one line per request it answers. */
    private val served = ByteArrayOutputStream()
    /**
     * Kept so that restoreOut can put back the real stream.
     */
    private val out = System.out

    @Before
    fun watchBackend() = System.setOut(PrintStream(served, true))

    @After
    fun restoreOut() = System.setOut(out)

    /** Waits for the server's three slides, taps each one the pager holds and gives the links they opened. */
    private fun tapSlides(a: Activity): Set<String> {
        val pager = a.findViewById<InfiniteViewPager>(R.id.daimajia_slider_viewpager)
        waitFor("the slides") { (pager.adapter as InfinitePagerAdapter).realCount == 3 }
        val slides = (pager.adapter as InfinitePagerAdapter).realAdapter
        // Example: for a base URL ending in api/, every image URL must start with the same base
        // ending in files/ instead.
        assertTrue((0 until 3).all { slides.getSliderView(it).url.startsWith(backend.baseUrl().replace("api/", "files/")) })
        // Taps the pager's child views, not the adapter's slides. toSet drops repeats, so matching
        // links needs all three links to be opened.
        return (0 until pager.childCount).map {
            pager.getChildAt(it).performClick()
            shadowOf(a).nextStartedActivity.also { i -> assertEquals(Intent.ACTION_VIEW, i.action) }.dataString
        }.toSet()
    }

    private val links = (1..3).map { "https://example.com/offers/$it" }.toSet()

    @Test
    fun homeShowsTheServersSlidesAndAMembersTapOpensTheLinkAndIsReported() {
        signInDemo()
        assertEquals(links, tapSlides(follow<HomeActivity>(launch<SplashActivity>())))
        waitFor("the click report") { "POST /api/adClicked -> 200" in served.toString() }
    }

    @Test
    fun aVisitorsTapOnTheSearchResultsSlidesIsNotReported() {
        val home = follow<HomeActivity>(launch<SplashActivity>())
        home.findViewById<SearchView>(R.id.search).setQuery("food", true)
        home.findViewById<View>(R.id.go).performClick()
        assertEquals(links, tapSlides(follow<SearchResultActivity>(home)))
        // Gives any click report time to arrive before the negative check.
        Thread.sleep(300)
        waitFor { true }
        assertFalse("POST /api/adClicked" in served.toString())
    }
}
