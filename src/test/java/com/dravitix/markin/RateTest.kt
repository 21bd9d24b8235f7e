/*
 * Rates companies from the details screen against the backend's rateCompany endpoint. details
 * opens AboutCompany for one company id and waits for its title, openRate taps next and takes the
 * dialog that appears, and tapRate sets the stars and taps rate. The mean shown on screen comes
 * from companyJson, which averages every stored rating of the company.
 */
package com.dravitix.markin

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.AboutCompany
import com.dravitix.markin.view.RateDialog
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RateTest : AppTest() {
    /** The details screen as ItemCompanyVM opens it; the controller follows the screen's recreate(). */
    private fun details(id: Int, name: String): ActivityController<AboutCompany> {
        // setup() takes the activity through create, start and resume, so its views can be read
        // and tapped.
        val c = Robolectric.buildActivity(AboutCompany::class.java, Intent(app, AboutCompany::class.java).putExtra("companyId", id)).setup()
        waitFor("the details") { c.get().text(R.id.titleText) == name }
        return c
    }

    private fun openRate(c: ActivityController<AboutCompany>): RateDialog {
        c.get().findViewById<View>(R.id.next).performClick()
        return ShadowDialog.getLatestDialog() as RateDialog
    }

    private fun tapRate(dialog: RateDialog, stars: Float) {
        // Clears earlier toasts so that a toast from a previous tap cannot be read as the answer
        // to this one.
        ShadowToast.reset()
        dialog.findViewById<MaterialRatingBar>(R.id.simpleRatingBar).rating = stars
        dialog.findViewById<Button>(R.id.rate).performClick()
    }

    @Test
    fun aMemberRatesACompanyAndTheDetailsShowTheNewMean() {
        signInDemo()
        val c = details(1, "Najd Tech")
        val dialog = openRate(c)
        tapRate(dialog, 3f)
        assertEquals(app.getString(R.string.rate_added), waitForToast())
        waitFor("the new mean") { c.get().ratingText() == "التقييم(4)" }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun noRatingIsRefusedAndASecondRatingAnswers403() {
        signInDemo()
        val c = details(2, "Olaya Grill")
        var dialog = openRate(c)
        // Zero stars must give should_add_rate, and the dialog stays open for the next tap.
        tapRate(dialog, 0f)
        assertEquals(app.getString(R.string.should_add_rate), waitForToast())
        tapRate(dialog, 5f)
        waitFor("the new mean") { c.get().ratingText() == "التقييم(4)" }
        // The same member rating a second time is already in the company's raters set, so
        // rateCompany answers 403. The app shows make_rate and keeps the dialog open.
        dialog = openRate(c)
        tapRate(dialog, 1f)
        assertEquals(app.getString(R.string.make_rate), waitForToast())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aVisitorRatesByDeviceIdOnceThePhoneStatePermissionIsGranted() {
        // As a visitor the request carries no apiToken, so rateCompany counts the rater by
        // deviceId; ANDROID_ID is set so that the device has a fixed id.
        UserData(app).isVisitor = true
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "visitor-device")
        val c = details(6, "Gulf Devices")
        val dialog = openRate(c)
        tapRate(dialog, 2f)
        // Without the permission, the first tap only requests READ_PHONE_STATE; the rating goes
        // through on the second tap, after the grant.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(c.get()).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        tapRate(dialog, 2f)
        assertEquals(app.getString(R.string.rate_added), waitForToast())
        waitFor("the new mean") { c.get().ratingText() == "التقييم(2)" }
    }
}
