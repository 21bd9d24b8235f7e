/*
 * Checks the emergency-numbers screen reached from the drawer. rows() opens it, waits for the
 * RecyclerView to lay out rows and returns the activity together with the laid-out row views. Both
 * tests read those rows: the English member test also taps a row and inspects the dial intent, and
 * the visitor test only checks the Arabic label.
 */
package com.dravitix.markin

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravitix.markin.view.EmergencyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmergencyTest : AppTest() {
    private fun rows(): Pair<EmergencyActivity, List<ViewGroup>> {
        val screen = fromDrawer<EmergencyActivity>(R.id.emergency)
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        // Waits for more than one laid-out child, because the second row is clicked later and a
        // single child would not be enough.
        waitFor("the rows") { list.childCount > 1 }
        // The adapter holds all 18 entries, but only the rows currently laid out are returned.
        assertEquals(18, list.adapter!!.itemCount)
        return screen to (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
    }

    private fun ViewGroup.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theNumbersAreListedInEnglishAndATapOpensTheDialer() {
        // signInDemo's result exposes the locale, and setting it to "en" before the screen opens
        // makes the English labels appear.
        signInDemo().locale = "en"
        val (screen, rows) = rows()
        assertEquals("Weather and environment" to "966", rows[0].text(R.id.name) to rows[0].text(R.id.phone))
        // Tapping the second row must start an ACTION_DIAL intent whose data is a tel: URI holding
        // that row's number, not the first row's.
        rows[1].performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:989", dial.dataString)
    }

    @Test
    fun aVisitorGetsThemInArabic() {
        // With no sign-in, the first row's name is expected in its Arabic form.
        val (_, rows) = rows()
        assertEquals("الأرصاد وحماية البيئة", rows[0].text(R.id.name))
    }
}
