/*
 * A data-binding view model for editing a company profile. When the network is available at
 * construction, it starts four Retrofit requests (company info, cities, descriptions, industries)
 * and geocodes the passed company's coordinates into a bindable address. The company-info callback
 * fills the private fields, calls notifyChange so every bound getter re-reads them, and paints the
 * status label. Picked images and places come back through onActivityResult, which the host
 * activity must forward. onRegisterClick validates the form, gathers search words and changed
 * images, then calls updateProfileCompanyWs, which starts UpdateProfileCompanyWsBg inside an anko
 * bg block.
 */
package com.dravitix.markin.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.ui.PlacePicker
import com.dravitix.markin.R
import com.dravitix.markin.adapter.SearchWordsAdapter
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.helper.toSmallBase64Image
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.Images
import com.dravitix.markin.model.UserData
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.response.CompanyInfoResponse

import java.io.IOException
import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

import org.jetbrains.anko.coroutines.experimental.bg

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view model holds the passed spinners, status label and RecyclerView for its whole life.
 * company must be non-null whenever the network is available, because init and companyInfoWS
 * dereference it with !!.
 */
class UpdateProfileCompanyVM(
    val mActivity: Activity,
    val city: Spinner,
    val section: Spinner,
    val description: Spinner,
    val user: UserData,
    val company: CompanyData?,
    private val activated: TextView,
    radioGroup: RadioGroup,
    val rv: RecyclerView
) : BaseObservable() {

    /**
     * Filled by companyInfoWS and read only by showStatus.
     */
    private var acceptanceStatus: String? = null
    /**
     * Logo URL from the server, shown by loadImage until a new logo is picked.
     */
    private var logo: String? = null
    /**
     * Slots one to three hold null until the user picks an image, then a file path, then whatever
     * toSmallBase64Image hands its callback; null means the slot is left out of arrayImg.
     */
    private var imgPathFirst: String? = null
    private var imgPathSecond: String? = null
    private var imgPathThird: String? = null
    /**
     * Server image URLs for slots one to three, shown by the slot getters while no local pick
     * overrides them.
     */
    private var imageCompanyOne: String? = null
    private var imageCompanyTwo: String? = null
    private var imageCompanyThird: String? = null

    /**
     * Copied from company in onRegisterClick only for slots the user picked, so each new image
     * travels with that slot's existing id.
     */
    private var companyImageIdFrist: Int? = null
    private var companyImageIdSecond: Int? = null
    private var companyImageIdTheard: Int? = null

    /**
     * Slot zero, the logo; set only when onActivityResult runs with numberImage 0.
     */
    private var imgPath: String? = null

    /**
     * Written by companyInfoWS from the server and by onRegisterClick from the form; the setter
     * does not notify, so views refresh only on notifyChange.
     */
    @get:Bindable
    var companyName: String? = null
        private set

    /**
     * Backing value for companyEmail, overwritten from the form on each register click.
     */
    internal var email: String? = null

    internal var phone: String? = null

    internal var about: String? = null

    /**
     * These bindable getters only read the internal fields, so a change shows on screen only after
     * a notify call.
     */
    @get:Bindable
    val companyEmail: String?
        get() = email

    @get:Bindable
    val companyPhone: String?
        get() = phone

    @get:Bindable
    val companyAbout: String?
        get() = about

    /**
     * Set from the loaded company in companyInfoWS; the list callbacks receive this instance along
     * with their spinner.
     */
    internal var industryID = 0
    internal var userType: String? = null
    internal var descriptionID: Int = 0
    internal var cityID: Int = 0
    /**
     * Slot selector: 0 is the logo, 1 to 3 are company images, and any other value falls to the
     * third slot in onActivityResult. onChooseImage sets it; onActivityResult and the loadImage
     * getters read it.
     */
    var numberImage: Int = 0

    /**
     * Each branch in onRegisterClick sets this to "update" before the Images entries are built.
     */
    var action: String? = null

    /**
     * Gallery request code. It starts at 1, onGetLocationClick sets it to 2, and a place result
     * sets it back to 1. Because PLACE_PICKER_REQUEST is also 1, a place result arriving while
     * this is 2 skips the gallery branch and reaches the place branch.
     */
    private var RESULT_LOAD = 1
    /**
     * Generated once per instance with View.generateViewId and passed as the permission request
     * code.
     */
    private val REQUEST_WRITE_PERMISSION = View.generateViewId()

    /**
     * LinkedHashMap keeps names in insertion order, so iterating a map yields entries in the order
     * they were put.
     */
    internal val namesCity: MutableMap<String, Int> = LinkedHashMap()
    internal val namesIndustry: MutableMap<String, Int> = LinkedHashMap()
    internal val namesDescription: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Loaded from the server, then replaced by any place the user picks.
     */
    internal var companyLatitude :Double?=null
    internal var companyLongitude : Double?=null

    /**
     * Empty until geocoding finds an address; companyAddress returns it as is.
     */
    private var addr: String = ""

    @get:Bindable
    val companyAddress: String?
        get() = addr

    /**
     * Set as the string form of the server's view count; empty until company info loads.
     */
    private var nViews : String = ""

    @get:Bindable
    val followNumber: String?
        get() = nViews

    /**
     * Points count as text; setPoints appends it to a localized label.
     */
    private var nPoints : String = ""

    /**
     * Offline, no request or geocoding runs and every bound value stays at its default.
     */
    init {
        if (Utils.isNetworkAvailable(mActivity)) {
            companyInfoWS(radioGroup)
            citiesWS(city)
            descriptionWS(description)
            industryWS(section)
            // Geocodes the coordinates of the company passed in, not the ones fetched by
            // companyInfoWS, which arrive later through the callback.
            // Without the geocoder's service, the address stays empty.
            val geocoder = Geocoder(mActivity, Locale(user.locale))
            try {
                // Asks for at most one result. Only IOException is caught here.
                val addresses = geocoder.getFromLocation(company!!.latitude.toDouble(), company.longitude.toDouble(), 1)
                if (addresses.isNotEmpty()) {
                    addr = addresses[0].getAddressLine(0)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The same binding id is raised again after a place pick, when addr changes.
            notifyPropertyChanged(31)

        } else {
            Utils.snackbar(mActivity, R.string.internet_connection)
        }
    }

    /** Shows the acceptance status that companyInfoWS loaded. */
    private fun showStatus() {
        // A null or unknown status falls to the red branch. The "changes" branch sets no text
        // color, so it keeps whatever color the label had before.
        when (acceptanceStatus) {
            "accepted" -> {
                activated.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_circular_shape_silhouette, 0)
                activated.setTextColor(mActivity.resources.getColor(R.color.green))
                activated.text = acceptanceStatus
            }
            "changes" -> {
                activated.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_circular_red, 0)
                activated.text = acceptanceStatus
            }
            "waiting" -> {
                activated.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_circular_yellow, 0)
                activated.setTextColor(mActivity.resources.getColor(R.color.yellow))
                activated.text = acceptanceStatus
            }
            else -> {
                activated.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_circular_red, 0)
                activated.setTextColor(mActivity.resources.getColor(R.color.red))
                activated.text = acceptanceStatus
            }

        }
    }

    fun onRegisterClick(view: View, companyNameEt: EditText, phoneNumber: EditText,
                        emailEt: EditText, aboutCompany: EditText, radioGroup1: RadioGroup) {

        val checkedRadioButton = radioGroup1.checkedRadioButtonId
        // A fresh list on each click keeps entries from an earlier submission out of this one.
        arrayImg = ArrayList()
        arrayImg?.clear()
        companyName = companyNameEt.text.toString()
        phone = phoneNumber.text.toString()
        email = emailEt.text.toString()
        about = aboutCompany.text.toString()
        // Any checked button other than ceoo, including none, counts as "Employee".
        userType = if (checkedRadioButton == R.id.ceoo) {
            "CEO"
        } else {
            "Employee"
        }
        if (companyName!!.isEmpty()) {
            companyNameEt.error = mActivity.getString(R.string.enter_name)
        } else if (phone!!.isEmpty()) {
            phoneNumber.error = mActivity.getString(R.string.enter_phone)
        } else if (email!!.isEmpty()) {
            emailEt.error = mActivity.getString(R.string.enter_email)
        } else if (aboutCompany.text.toString().isEmpty()) {
            aboutCompany.error = mActivity.getString(R.string.enter_description)
        } else if (phone!!.length < 7) {
            Toast.makeText(mActivity, mActivity.getString(R.string.phone_error), Toast.LENGTH_LONG).show()
        } else if (email!!.length < 6) {
            Toast.makeText(mActivity, mActivity.getString(R.string.email_error), Toast.LENGTH_LONG).show()
        } else if (!isValidEmail(email!!)) {
            Toast.makeText(mActivity, mActivity.getString(R.string.valid_mail), Toast.LENGTH_LONG).show()
        } else {
            // A picked slot takes its image id from company, so company must be non-null here when
            // any slot was picked.
            if (imgPathFirst == null) {
                imgPathFirst = null
                action = "update"
            } else {
                companyImageIdFrist = company!!.companyImageIdFrist
                action = "update"
            }

            if (imgPathSecond == null) {
                imgPathSecond = null
                action = "update"
            } else {
                companyImageIdSecond = company!!.companyImageIdSecond
                action = "update"
            }
            if (imgPathThird == null) {
                imgPathThird = null
                action = "update"
            } else {
                companyImageIdTheard = company!!.companyImageIdTheard
                action = "update"
            }
            // imgPathbase follows imgPath and is null when no logo was picked.
            if (imgPath == null) {
                imgPathbase = null
            } else if (imgPath == imgPathbase) {
                // nothing
            } else {
                imgPathbase = imgPath
            }


            // search
            if (!SearchWordsAdapter.searchWord.isNullOrEmpty()) {
                search.clear()
                for (x in 0 until SearchWordsAdapter.searchWord.size) {
                    val view = rv.layoutManager!!.findViewByPosition(x) as View
                    search.add(view.findViewById<EditText>(R.id.search_input).text.toString())
                }
            }

            // check how many images will update
            when {
                imgPathFirst == null && imgPathSecond == null && imgPathThird == null -> {
                    arrayImg = null
                }
                imgPathFirst != null && imgPathSecond != null && imgPathThird != null -> {

                    arrayImg?.clear()
                    arrayImg?.add(Images(companyImageIdFrist,imgPathFirst,action))
                    arrayImg?.add(Images(companyImageIdSecond, imgPathSecond,action))
                    arrayImg?.add(Images(companyImageIdTheard, imgPathThird,action))
                }
                else -> {
                    if (imgPathFirst == null) {
                        arrayImg?.clear()
                        arrayImg?.add(Images(companyImageIdSecond, imgPathSecond,action))
                        arrayImg?.add(Images(companyImageIdTheard, imgPathThird,action))
                    }
                    if (imgPathSecond == null) {
                        arrayImg?.clear()
                        arrayImg?.add(Images(companyImageIdFrist,imgPathFirst,action))
                        arrayImg?.add(Images(companyImageIdTheard,imgPathThird,action))
                    }
                    if (imgPathThird == null) {
                        arrayImg?.clear()
                        arrayImg?.add(Images(companyImageIdFrist,imgPathFirst,action))
                        arrayImg?.add(Images(companyImageIdSecond,imgPathSecond,action))
                    }
                    if (imgPathFirst == null && imgPathSecond == null) {
                        arrayImg?.clear()
                        arrayImg?.add(Images(companyImageIdTheard,imgPathThird,action))
                    }
                    if (imgPathFirst == null && imgPathThird == null) {
                        arrayImg?.clear()
                        arrayImg?.add(Images(companyImageIdSecond, imgPathSecond,action))
                    }
                    if (imgPathSecond == null && imgPathThird == null) {
                        arrayImg?.clear()
                        arrayImg?.add(Images(companyImageIdFrist, imgPathFirst,action))
                    }
                }
            }

            // The network is checked again at submit time, since it may have dropped after init.
            if (Utils.isNetworkAvailable(mActivity)) {
                updateProfileCompanyWs()
            } else {
                Utils.snackbar(mActivity, R.string.internet_connection)
            }
        }

    }

    /*****
     * check email validation
     */
    private fun isValidEmail(target: CharSequence): Boolean {
        // Uses the Android email pattern on the whole input, so surrounding spaces fail the match.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * The permission request does not wait for an answer; the picker opens straight away with
     * RESULT_LOAD as its code.
     */
    fun onChooseImage(view: View, number: Int) {
        numberImage = number
        requestPermission()
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        mActivity.startActivityForResult(intent, RESULT_LOAD)
    }

    /**
     * Gallery results need RESULT_OK and data; a cancelled gallery pick with code 1 falls into the
     * place branch and returns there, so nothing is shown.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (requestCode == RESULT_LOAD && resultCode == Activity.RESULT_OK && data != null) {
                val selectedImage = data.data
                val filePath = arrayOf(MediaStore.Images.Media.DATA)
                // Reads the file path from the DATA column of the picked image's row.
                val c = mActivity.contentResolver.query(selectedImage, filePath, null, null, null)
                c!!.moveToFirst()
                val columnIndex = c.getColumnIndex(filePath[0])

                when (numberImage) {
                    0 -> {
                        imgPath = c.getString(columnIndex)
                        // The raw path is stored first, so loadImage can show it until the
                        // callback replaces it with the converted string.
                        imgPath!!.toSmallBase64Image(480, 480, numberImage) { _, it -> imgPath = it }

                    }

                    1 -> {
                        imgPathFirst = c.getString(columnIndex)
                        imgPathFirst!!.toSmallBase64Image(480, 480, numberImage) { _, it -> imgPathFirst = it }
                        // remove takes the element here, not the index, so each slot appears once
                        // and moves to the end. Picking slot two, then one, then two gives [0, 1].
                        photoIndices.remove(0)
                        photoIndices.add(0)

                    }

                    2 -> {
                        imgPathSecond = c.getString(columnIndex)
                        imgPathSecond!!.toSmallBase64Image(480, 480, numberImage) { _, it -> imgPathSecond = it }
                        photoIndices.remove(1)
                        photoIndices.add(1)

                    }

                    else -> {

                        imgPathThird = c.getString(columnIndex)
                        imgPathThird!!.toSmallBase64Image(480, 480, numberImage) { _, it -> imgPathThird = it }
                        photoIndices.remove(2)
                        photoIndices.add(2)
                    }
                }

                // The cursor is closed only on this path; an exception before it skips the close
                // and goes to the toast.
                c.close()

                // Each slot raises its own binding id so that only its image view re-reads.
                when (numberImage) {
                    0 -> notifyPropertyChanged(5)
                    1 -> notifyPropertyChanged(11)
                    2 -> notifyPropertyChanged(25)
                    else -> notifyPropertyChanged(14)
                }
            }
           else if (requestCode == PLACE_PICKER_REQUEST) {
                if (data == null) {
                    return
                }

                if (resultCode == Activity.RESULT_OK) {

                    val place = PlacePicker.getPlace(mActivity, data)

                    val geocoder = Geocoder(mActivity, Locale(user.locale))
                    var addresses: MutableList<Address>? = null
                    val stringBuilder = StringBuilder()
                    try {
                        addresses = geocoder.getFromLocation(place.latLng.latitude,
                                place.latLng.longitude, 1)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // When the geocoder fails or finds nothing, the previous address is kept.
                    if (!addresses.isNullOrEmpty()) {
                        addr = addresses[0].getAddressLine(0)

                    }


                    val name = String.format("%s", place.name)
                    val latitude = place.latLng.latitude.toString()
                    val longitude = place.latLng.longitude.toString()
                    val address = String.format("%s", place.address)
                    stringBuilder.append("Name: ").append(name).append("\n").append("Latitude: ").append(latitude).append("\n").append("Logitude: ").append(longitude).append("\n").append("Address: ").append(address)
                    Log.d("dlong", address)
                    // The place's coordinates replace the server's, even when no address was
                    // found.
                    companyLongitude = place.latLng.longitude
                    companyLatitude = place.latLng.latitude
                    notifyPropertyChanged(31)
                    // Resets the gallery code so the next image pick matches the first branch
                    // again.
                    RESULT_LOAD = 1
                }
            }

            else {
                Toast.makeText(mActivity, "Hey pick your image first", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // Any exception in either branch, such as a null cursor, ends in this generic toast.
            Toast.makeText(mActivity, "Something went embrassing", Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Runtime permission requests exist only from API 23 on; older devices skip the request.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            mActivity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_WRITE_PERMISSION)
        }
    }

    @get:Bindable
    val loadImage: String?
        get() {
            // The picked logo shows only while numberImage is 0. After a company slot is picked,
            // this getter returns logo again even if imgPath is set.
            return if (numberImage == 0 && imgPath != null) imgPath
            else logo
        }

    private fun industryWS(section: Spinner) {

        // Each list request gets its own progress dialog, which the callback receives together
        // with this instance and the target spinner.
        val hud = CustomDialog.kProgressHUD(mActivity)
        RetrofitWebService.getService()
                .createIndustries(user.locale)
        .enqueue(IndustryListCallback(this, hud, section))

    }


    private fun citiesWS(city: Spinner) {

        val hud = CustomDialog.kProgressHUD(mActivity)
        RetrofitWebService.getService()
                .createCities(user.locale)
                .enqueue(CityListCallback(this, hud, city))

    }


    @get:Bindable
    val loadImageCompanyThird: String?
        get() {
            // The third slot's local image wins only while numberImage is exactly 3.
            return if (numberImage == 3 && imgPathThird != null) imgPathThird
            else imageCompanyThird
        }

    @get:Bindable
    val loadImageCompanyFirst: String?
        get() {
            return if (numberImage == 1 && imgPathFirst != null) imgPathFirst
            else imageCompanyOne
        }

    @get:Bindable
    val loadImageCompanySecond: String?
        get() {
            return if (numberImage == 2 && imgPathSecond != null) imgPathSecond
            else imageCompanyTwo
        }

    /**
     * Null tells the update that no image changed; otherwise it holds one to three Images entries.
     */
    internal var arrayImg: ArrayList<Images>? = ArrayList()

    internal var imgPathbase: String? = null

    /**
     * Filled from the RecyclerView rows in onRegisterClick and split into up to five words in
     * updateProfileCompanyWs.
     */
    var search: ArrayList<String> = ArrayList()

    /**
     * Shares the value 1 with RESULT_LOAD's starting value; see RESULT_LOAD for how the two are
     * told apart.
     */
    private val PLACE_PICKER_REQUEST = 1

    /**
     * Setting RESULT_LOAD to 2 first keeps the place result out of the gallery branch. When Play
     * services are missing or need repair, only a stack trace is printed and no picker opens.
     */
    fun onGetLocationClick(view: View) {
        RESULT_LOAD=2
        val builder = PlacePicker.IntentBuilder()
        try {
            mActivity.startActivityForResult(builder.build(mActivity), PLACE_PICKER_REQUEST)

        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

    }

    /**
     * Reads nPoints on each call, so it shows just the label until company info loads and
     * notifyChange runs.
     */
    @get:Bindable
    val setPoints: String?
        get() = mActivity.getString(R.string.your_points) + nPoints

    /********
     * Loads the company descriptions into the given spinner
     */
    private fun descriptionWS(description: Spinner) {
        val hud = CustomDialog.kProgressHUD(mActivity)
        RetrofitWebService.getService()
                .createDescription(user.locale)
                .enqueue(DescriptionListCallback(this, hud, description))

    }

    /**
     * Base64.DEFAULT inserts line breaks into long output.
     */
    private fun ByteArray.getBase64(): String = Base64.encodeToString(this, Base64.DEFAULT)

    /**
     * Slot indices zero to two in the order they were last picked, each held once.
     */
    internal val photoIndices: MutableList<Int> = ArrayList()


    /**
     * Only sizes one to five fill the words, in order. A list of six matches no branch, so all
     * five stay null, as they do for an empty list.
     */
    private fun updateProfileCompanyWs() {

        val hud = CustomDialog.kProgressHUD(mActivity)
        // search initial
        var searchFirst: String? = null
        var searchSecond: String? = null
        var searchThird: String? = null
        var searchForth: String? = null
        var searchFifth: String? = null
        if (search.size == 1) {
            searchFirst = search[0]
        } else if (search.size == 2) {
            searchFirst = search[0]
            searchSecond = search[1]
        } else if (search.size == 3) {
            searchFirst = search[0]
            searchSecond = search[1]
            searchThird = search[2]
        } else if (search.size == 4) {
            searchFirst = search[0]
            searchSecond = search[1]
            searchThird = search[2]
            searchForth = search[3]
        } else if (search.size == 5) {
            searchFirst = search[0]
            searchSecond = search[1]
            searchThird = search[2]
            searchForth = search[3]
            searchFifth = search[4]
        }
        // The request is started off the main thread; UpdateProfileCompanyCallback dismisses the
        // progress dialog when the server answers.
        fun ref(word: String?) = Ref.ObjectRef<String?>().also { it.element = word }
        bg {
            UpdateProfileCompanyWsBg(this, ref(searchFirst), ref(searchSecond), ref(searchThird),
                    ref(searchForth), ref(searchFifth), hud).start()
        }
    }

    companion object {
        /**
         * Data binding calls this for views that set all three attributes. It replaces ed1's focus
         * listener with one built from the key and the three fields.
         */
        @BindingAdapter("TouchOne", "two", "key")
        @JvmStatic
        fun setTouch(ed1: EditText, ed2: EditText, ed3: EditText, key: Int) {
            ed1.onFocusChangeListener =
                    FocusDrawableListener(key, ed1, ed2, ed3)

        }
    }

    /* company info web service */
    private fun companyInfoWS(radioGroup: RadioGroup) {
        val progressHud = CustomDialog.kProgressHUD(mActivity)
        // The call is asynchronous, so these fields are filled after init has already geocoded
        // company's own coordinates.
        RetrofitWebService.getService().createCompanyInfo(company!!.id).enqueue(object : Callback<CompanyInfoResponse> {
            override fun onResponse(call: Call<CompanyInfoResponse>?, response: Response<CompanyInfoResponse>?) {
                val companyInfo = response?.body()
                // A missing body is routed to onFailure with an empty Throwable, which prints it
                // and dismisses the dialog.
                if (companyInfo == null) onFailure(call, Throwable())
                else {

                    // Any other status dismisses the dialog and leaves every field unchanged.
                    if (companyInfo.status == 200) {
                        logo = companyInfo.company?.logoUrl
                        phone = companyInfo.company?.phone
                        // saved as loaded, so a save asks for a code only when this screen changed it
                        company!!.phone = phone
                        // The response must carry a company with city, description, industry and
                        // an image list; a missing one throws inside this callback before the
                        // dialog is dismissed.
                        cityID = companyInfo.company?.city!!.id
                        descriptionID = companyInfo.company!!.description!!.id
                        industryID = companyInfo.company!!.industry!!.id
                        companyName = companyInfo.company!!.name
                        companyLatitude = companyInfo.company!!.latitude
                        companyLongitude = companyInfo.company!!.longitude
                        acceptanceStatus = companyInfo.company!!.acceptanceStatus
                        // type radio group
                        if (companyInfo.company!!.type == "CEO") {
                            radioGroup.check(R.id.ceoo)
                        } else {
                            radioGroup.check(R.id.employee)
                        }
                        // company images all
                        val imagesInfo = companyInfo.company!!.companyImages
                        // images cover
                        if (imagesInfo!!.isNotEmpty()) {
                            // Only the first three images fill slots; extra ones are ignored, and
                            // fewer leave later slots null.
                            for (count in 0 until imagesInfo.size) {
                                if (count == 0) {
                                    imageCompanyOne = imagesInfo[count].img_url
                                }
                                if (count == 1) {
                                    imageCompanyTwo = imagesInfo[count].img_url
                                }
                                if (count == 2) {
                                    imageCompanyThird = imagesInfo[count].img_url
                                }
                            }

                        }

                        email = companyInfo.company!!.email
                        about = companyInfo.company!!.about
                        nViews=companyInfo.company!!.nViews.toString()
                        nPoints=companyInfo.company!!.nPoints.toString()
                        // notifyChange refreshes every bound getter at once, and the status label
                        // is then painted from the new acceptanceStatus.
                        notifyChange()
                        showStatus()
                    }
                }
                progressHud?.dismiss()
            }

            // t is non-null both from Retrofit and from the empty-body path above.
            override fun onFailure(call: Call<CompanyInfoResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                progressHud?.dismiss()
            }
        })
    }

}
