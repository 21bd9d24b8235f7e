/*
 * Tests the complaints screen opened from the home drawer. It loads a contact phone, a mail
 * address and a city list. Complaints go out through send, which returns the toast that follows.
 * The contacts open the dialer and a mail chooser. open waits for both the contacts and the
 * cities, so each test starts on a filled screen.
 */
package com.dravitix.markin

import android.Manifest
import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.dravitix.markin.view.ComplainsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ComplainsTest : AppTest() {
    private fun open(): ComplainsActivity {
        val screen = fromDrawer<ComplainsActivity>(R.id.complains)
        // Both the phone text and the city spinner's adapter must be present before the screen is
        // used.
        waitFor("the contacts and cities") { screen.text(R.id.phone).isNotEmpty() && screen.findViewById<Spinner>(R.id.city).adapter != null }
        return screen
    }

    private fun send(screen: ComplainsActivity, text: String): String {
        // Reset so waitForToast sees this send's toast rather than an earlier one.
        ShadowToast.reset()
        screen.findViewById<EditText>(R.id.complain).setText(text)
        screen.findViewById<TextView>(R.id.send).performClick()
        return waitForToast()
    }

    @Test
    fun aComplaintWithACityIsSentAndTheFieldCleared() {
        val screen = open()
        assertEquals("920000100", screen.text(R.id.phone))
        assertEquals("support@example.com", screen.text(R.id.mail))
        val city = screen.findViewById<Spinner>(R.id.city)
        // Position 0 counts as no city, as the second test shows; the cities proper start at 1.
        assertEquals(listOf("المدينة", "الرياض", "جدة", "الدمام", "مكة المكرمة"), (0 until city.count).map { city.getItemAtPosition(it).toString() })

        city.setSelection(2)
        assertEquals(app.getString(R.string.sent_complain), send(screen, "The shop was closed at noon"))
        // A sent complaint empties the field, while a refused one keeps its text, as the next test
        // checks.
        assertEquals("", screen.text(R.id.complain))
    }

    @Test
    fun anEmptyComplaintIsRefusedAndOneWithoutACityAnswers405() {
        val screen = open()
        // Empty text is refused first; text with the city left at position 0 is refused with
        // choose_city.
        assertEquals(app.getString(R.string.enter_complain), send(screen, ""))
        assertEquals(app.getString(R.string.choose_city), send(screen, "No city chosen"))
        assertEquals("No city chosen", screen.text(R.id.complain))
    }

    @Test
    fun theContactPhoneAndMailOpenTheDialerAndTheMailChooser() {
        val screen = open()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        screen.findViewById<TextView>(R.id.phone).performClick()
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:920000100", call.dataString)
        screen.findViewById<TextView>(R.id.mail).performClick()
        val mail = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@example.com", mail.dataString)
    }
}
