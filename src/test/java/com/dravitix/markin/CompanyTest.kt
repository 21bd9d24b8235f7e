/*
 * Drives company registration through SignUpCompanyActivity and company editing through
 * UpdateProfileCompanyActivity against the backend. It then checks both the company the backend
 * returns and the copy saved in CompanyData. The helpers answer the screens' outgoing requests as
 * the host would. Pictures are written into the shadowed media store and returned as a pick
 * result. Places come from the picker activity built from the request, and LineGeocoder turns
 * coordinates into a line or fails on demand. Submitting is retried until the pictures are read,
 * and an edit ends at Home, at a code screen, or with an approval toast.
 */
package com.dravitix.markin

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dravitix.markin.databinding.ActivityCompanyProfileBinding
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.CodeActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.view.SignUpCompanyActivity
import com.dravitix.markin.view.UpdateProfileCompanyActivity
import com.dravitix.markin.view.WelComeActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.LoginRequest
import com.dravitix.markin.webservice.request.RegistrationRequest
import com.dravitix.markin.webservice.request.ValidateCodeRequest
import com.google.android.gms.common.StandInPickerActivity
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** The platform geocoder, answering a readable line for any point, or failing as without its service. */
@Implements(Geocoder::class)
class LineGeocoder {
    /**
     * A static flag shared by the shadow and the tests; geocoderBack clears it after each test so
     * a failing geocoder does not carry over.
     */
    companion object { var failing = false }

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            if (failing) throw IOException("no geocoder service")
            else listOf(Address(Locale.ROOT).apply { setAddressLine(0, "Street at %.3f, %.3f".format(Locale.ROOT, lat, lng)) })
}

/** Jobs 22 (register a company) and 24 (edit the company). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LineGeocoder::class])
class CompanyTest : AppTest() {
    /**
     * Counts picked pictures so each media insert gets a new display name: photo1.png, photo2.png,
     * and so on.
     */
    private var picks = 0
    private val service get() = RetrofitWebService.getService()

    /** A member signed up by phone, with no company yet, as the code screen leaves them. */
    private fun newMember(phone: String) {
        service.createRegister(RegistrationRequest("Sara", 1, phone, "$phone@example.com", "secret1")).execute()
        val user = UserData(app)
        user.isVisitor = false
        // Validating the issued code returns the api token; saving it with isVisitor false leaves
        // the member signed in without going through the screens.
        user.apiToken = service.createValidateCode(ValidateCodeRequest(phone, null, backend.lastCode(phone)!!)).execute().body()!!.apiToken
    }

    private fun login(): HomeActivity {
        val login = launch<LoginActivity>()
        login.type(R.id.phone, DEMO_PHONE)
        login.type(R.id.password, DEMO_PASSWORD)
        login.tap(R.id.login)
        return follow(login)
    }

    /** Picks a new picture, added to the device's media store, with the chooser [id]. */
    private fun Activity.pickImage(id: Int) {
        tap(id)
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity and requires exactly one ACTION_PICK among them; single
        // throws if there is none or more than one.
        val request = generateSequence { shadowOf(this).nextStartedActivity }.single { it.action == Intent.ACTION_PICK }
        val uri = contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "photo${++picks}.png")
            put(Media.MIME_TYPE, "image/png")
        })!!
        // The row's DATA column gives the file path behind the URI; its directories may not exist
        // yet, so they are made before writing.
        val file = File(contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })
        file.parentFile!!.mkdirs()
        // Writes a real 64 by 48 PNG so the app has an image it can decode when it reads the pick.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file)
        // Answers the pick request with RESULT_OK and the new URI.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    @After
    fun geocoderBack() { LineGeocoder.failing = false }

    /** Opens the place picker with [id] and hands its answer back, as the host does. */
    private fun Activity.pickPlace(id: Int = R.id.textInputLayout4) {
        // Set before the tap; these coordinates later show up in the address line and the saved
        // latitude.
        System.setProperty("stub.place.lat", "21.543")
        System.setProperty("stub.place.lng", "39.172")
        tap(id)
        val request = shadowOf(this).nextStartedActivity
        val picker = Robolectric.buildActivity(StandInPickerActivity::class.java, request).setup().get()
        // Returns the picker's own result code and intent, so the screen handles the place as it
        // would any picker result.
        shadowOf(this).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun Activity.choose(id: Int, position: Int) {
        val spinner = findViewById<Spinner>(id)
        // A spinner gets its adapter only once its choices have loaded, so the selection waits for
        // that.
        waitFor("the choices of $id") { spinner.adapter != null }
        spinner.setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps "next" until the screen stops asking for [pending] (pictures are read in the background). */
    private fun Activity.submit(vararg pending: Int = intArrayOf(R.string.logo_company, R.string.images_company)) =
            waitFor("the pictures to be read") {
                // Reset before each tap so an old toast is not taken for the current one; the loop
                // ends once the latest toast is none of pending.
                ShadowToast.reset()
                tap(R.id.next)
                ShadowToast.getTextOfLatestToast() !in pending.map(::getString)
            }

    private fun SignUpCompanyActivity.fillForm() {
        type(R.id.companyName, "Jeddah Books")
        type(R.id.phoneNumber, "0126665555")
        type(R.id.email, "books@jeddah.example")
        type(R.id.aboutCompany, "Books and stationery.")
        findViewById<RadioButton>(R.id.ceoo).isChecked = true
        pickPlace()
        choose(R.id.section, 3)
        choose(R.id.city, 2)
        choose(R.id.industry, 3)
    }

    /**
     * The logo first, then the three company photos.
     */
    private fun Activity.pickAllImages() = listOf(R.id.imageView2, R.id.ph1, R.id.ph2, R.id.photoThree).forEach { pickImage(it) }

    @Test
    fun memberRegistersACompanyThatWaitsForAcceptance() {
        newMember("0559000001")
        val screen = companyScreen<SignUpCompanyActivity>()
        screen.fillForm()
        // The address field shows LineGeocoder's line for the picked point.
        assertEquals("Street at 21.543, 39.172", screen.text(R.id.textInputLayout4))
        val words = screen.findViewById<RecyclerView>(R.id.recyclerView)
        words.getChildAt(0).findViewById<EditText>(R.id.search_input).setText("books")
        words.getChildAt(0).findViewById<View>(R.id.plus).performClick()
        // plus adds the row asynchronously, so the new row is awaited before typing into it.
        waitFor("a second word") { words.childCount == 2 }
        words.getChildAt(1).findViewById<EditText>(R.id.search_input).setText("pens")
        screen.pickAllImages()
        screen.submit()
        follow<WelComeActivity>(screen)

        val saved = CompanyData(app)
        // The spinner picks are stored crosswise: section into industryname, city into cityname,
        // and industry into descriptionname.
        assertEquals(listOf("waiting") + listOf(R.id.section, R.id.city, R.id.industry).map { screen.findViewById<Spinner>(it).selectedItem.toString() },
                listOf(saved.acceptanceStatus, saved.industryname, saved.cityname, saved.descriptionname))
        val company = service.createLogin(LoginRequest("0559000001", "secret1", null, null, null)).execute().body()!!.user.company!!
        // keyword3 is null because only two words were entered; city id 2 matches the position
        // picked in the city spinner; 3 images are the photos beside the logo.
        assertEquals(listOf("Jeddah Books", "waiting", "books", "pens", null, 2, 21.543, 3),
                listOf(company.name, company.acceptanceStatus, company.keyword1, company.keyword2, company.keyword3,
                        company.city!!.id, company.latitude, company.companyImages!!.size))
    }

    @Test
    fun registrationChecksRunInTheirOrder() {
        newMember("0559000002")
        val screen = companyScreen<SignUpCompanyActivity>()
        // With every field empty, the name is checked first and reported as a field error rather
        // than a toast.
        screen.tap(R.id.next)
        assertEquals(screen.getString(R.string.enter_name), screen.findViewById<EditText>(R.id.companyName).error)
        // Each call checks that the next check in order fails once every earlier one passes.
        fun refused(message: Int) {
            ShadowToast.reset()
            screen.tap(R.id.next)
            assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast())
        }
        screen.type(R.id.companyName, "Jeddah Books")
        screen.type(R.id.phoneNumber, "01266")
        screen.type(R.id.email, "b@x.c")
        screen.type(R.id.aboutCompany, "Books.")
        refused(R.string.phone_error)
        screen.type(R.id.phoneNumber, "0126665555")
        refused(R.string.email_error)
        screen.type(R.id.email, "not-an-email")
        refused(R.string.choose_address)
        screen.pickPlace()
        refused(R.string.choose_section)
        screen.choose(R.id.section, 1)
        refused(R.string.choose_city)
        screen.choose(R.id.city, 1)
        refused(R.string.choose_description)
        screen.choose(R.id.industry, 1)
        refused(R.string.valid_mail)
        screen.type(R.id.email, "books@jeddah.example")
        refused(R.string.choose_type)
        screen.findViewById<RadioButton>(R.id.employee).isChecked = true
        refused(R.string.logo_company)
        screen.pickImage(R.id.imageView2)
        // Waits only until logo_company stops showing; once the logo is read, the next refusal is
        // images_company.
        screen.submit(R.string.logo_company)
        assertEquals(screen.getString(R.string.images_company), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun takenEmailPhoneOrNameIsRefused() {
        newMember("0559000003")
        val screen = companyScreen<SignUpCompanyActivity>()
        screen.fillForm()
        // Each round types a value the seeded Najd Tech already holds, submits, expects that
        // field's message, and then restores the field's own value.
        for ((field, taken, message) in listOf(Triple(R.id.email, "info@najdtech.example", R.string.email_already_stored),
                Triple(R.id.phoneNumber, "0112345678", R.string.phone_already_stored),
                Triple(R.id.companyName, "Najd Tech", R.string.name_already_stored))) {
            val mine = screen.text(field)
            screen.type(field, taken)
            screen.pickAllImages()
            screen.submit()
            assertEquals(screen.getString(message), waitForToast())
            screen.type(field, mine)
        }
    }

    private fun editScreen(home: HomeActivity, name: String) = companyScreen<UpdateProfileCompanyActivity>(home).also {
        // The edit screen fills its fields in the background, so the name is awaited before
        // anything is read.
        waitFor("the company") { it.text(R.id.companyName) == name }
    }

    /** Saves the edits, which Home follows with no code screen. */
    private fun saveGoesHome(screen: Activity) {
        ShadowToast.reset()
        screen.tap(R.id.next)
        assertEquals(screen.getString(R.string.update_ok), waitForToast())
        follow<HomeActivity>(screen)
        // Drains the remaining started activities and requires that none of them is a
        // CodeActivity.
        assertTrue(generateSequence { shadowOf(screen).nextStartedActivity }.none { it.component?.className == CodeActivity::class.java.name })
    }

    /**
     * Reads company 1 straight from the backend, apart from the app's saved copy.
     */
    private fun serverCompany() = service.createCompanyInfo(1).execute().body()!!.company!!

    @Test
    fun ownerEditsTheCompanyAndTheSavedCompanyFollows() {
        login()
        app.onCreate() // the app starts again with the saved member
        val screen = editScreen(launch(), "Najd Tech")
        // Here R.id.city holds the industries, which are awaited until four entries have loaded.
        val industries = screen.findViewById<Spinner>(R.id.city)
        waitFor("the industries") { industries.adapter?.count == 4 }
        val words = screen.findViewById<RecyclerView>(R.id.rv)
        waitFor("the keywords") { words.childCount == 2 }
        fun word(i: Int) = words.getChildAt(i).findViewById<EditText>(R.id.search_input)
        // The address line is LineGeocoder's text for the seeded point; points is the your_points
        // text followed by 10.
        assertEquals(listOf("info@najdtech.example", "0112345678", "Software and networks for small businesses.", "accepted",
                screen.getString(R.string.your_points) + "10", "Street at 24.714, 46.675", "software", "networks"),
                listOf(R.id.email, R.id.phoneNumber, R.id.aboutCompany, R.id.activated, R.id.points, R.id.address).map { screen.text(it) }
                        + (0..1).map { word(it).text.toString() })

        // A malformed email is refused with valid_mail, and the screen stays open for the next
        // edits.
        screen.type(R.id.email, "info-najdtech")
        screen.tap(R.id.next)
        assertEquals(screen.getString(R.string.valid_mail), waitForToast())
        screen.type(R.id.email, "info@najdtech.example")
        screen.type(R.id.aboutCompany, "Now with cloud services.")
        // Moving to 2 and back to 0 fires selection changes while the company's own value stays in
        // place.
        screen.choose(R.id.industry, 2)
        screen.choose(R.id.industry, 0) // the company's own description again
        words.getChildAt(1).findViewById<View>(R.id.plus).performClick()
        waitFor("a third word") { words.childCount == 3 }
        word(2).setText("cloud")
        // The view model is reached through the data binding of the content view's root, so the
        // picture fields it holds can be watched.
        val vm = DataBindingUtil.getBinding<ActivityCompanyProfileBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.vm!!
        for ((id, picked) in listOf(R.id.edit3 to { vm.loadImageCompanyThird }, R.id.edit1 to { vm.loadImageCompanyFirst })) {
            screen.pickImage(id)
            // A picked picture first holds its .png path and is replaced once read; each pick is
            // awaited before the next.
            waitFor("the picture in Base64") { !picked()!!.endsWith(".png") }
        }
        saveGoesHome(screen)

        val company = serverCompany()
        val saved = CompanyData(app)
        // After saving, the status stays accepted, and CompanyData matches the backend: the logo,
        // the three image URLs, and keyword3 holding the new word.
        assertEquals(listOf("Now with cloud services.", "accepted", "cloud", company.logoUrl) + company.companyImages!!.map { it.img_url },
                listOf(company.about, company.acceptanceStatus, company.keyword3, saved.logoUrl, saved.image1, saved.image2, saved.image3))
    }

    @Test
    fun withoutTheGeocoderTheEditScreenOpensAndSavesAPickedPlace() {
        // With getFromLocation throwing, the screen still opens, and the picked place reaches the
        // backend.
        LineGeocoder.failing = true
        val screen = editScreen(login(), "Najd Tech")
        screen.pickPlace(R.id.address)
        screen.tap(R.id.next)
        // A new place is answered with approve_admin rather than update_ok, yet its latitude is
        // already stored on the backend.
        assertEquals(screen.getString(R.string.approve_admin), waitForToast())
        assertEquals(21.543, serverCompany().latitude)
    }

    @Test
    fun reviewedEditsWaitForTheAdministration() {
        var screen = editScreen(login(), "Najd Tech")
        // A rename is answered with approve_admin, and the reopened screen shows changes as its
        // status.
        screen.type(R.id.companyName, "Najd Tech Group")
        screen.tap(R.id.next)
        assertEquals(screen.getString(R.string.approve_admin), waitForToast())
        screen = editScreen(follow(screen), "Najd Tech Group")
        assertEquals("changes", screen.text(R.id.activated))

        screen.type(R.id.phoneNumber, "0113334444")
        screen.tap(R.id.next)
        // A new phone leads to the code screen with type home and that phone; once its code is
        // validated, the backend holds the new number.
        val code = follow<CodeActivity>(screen)
        assertEquals(listOf("home", "0113334444"), listOf(code.intent.getStringExtra("type"), code.intent.getStringExtra("phone")))
        code.type(R.id.code, backend.lastCode("0113334444")!!)
        // sendCodeClick is called directly with a new View, without tapping a button.
        code.sendCodeClick(View(code))
        screen = editScreen(follow(code), "Najd Tech Group")
        assertEquals("0113334444", serverCompany().phone)
        screen.type(R.id.aboutCompany, "Open on Fridays.")
        // After the rename and the phone change, an edit to the description alone still goes
        // straight Home.
        saveGoesHome(screen)
    }
}
