/*
 * Runs a company sign-up screen. It fills three spinners from the web service, lets the user pick
 * a logo, three photos and a map location, checks the form and posts it as one multipart request.
 * Construction starts the three list loads in parallel, and each load fills a name-to-id map that
 * its spinner listener reads back when the user chooses an entry. The hosting activity must
 * forward its onActivityResult calls here, because the image picker and the place picker both
 * report back through that method. onRegisterClick reads every field, stops at the first failing
 * check, and only then calls signUpCompany, whose success callback copies the form into the shared
 * CompanyData and opens the welcome screen.
 */
package com.dravitix.markin.viewmodel

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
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
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.WelComeActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.response.CityResponse
import com.dravitix.markin.webservice.response.DescriptionResponse
import com.dravitix.markin.webservice.response.IndustriesResponse

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the activity and the views it fills, so it should live no longer than that screen; the
 * company object passed in is written to after a successful registration.
 */
class SignUpCompanyVM(val mActivity: Activity,
                      val city: Spinner,
                      val section: Spinner,
                      val description: Spinner,
                      val code : EditText,
                      var user:UserData,
                      var company: CompanyData,
                      val rv: RecyclerView) : BaseObservable() {


    /**
     * Set from the form in onRegisterClick before signUpCompany reads them, so nothing may read
     * them before the first register click.
     */
    private lateinit var aboutCompany: String
    private lateinit var companyEmail: String
    /**
     * Stays zero until a place is picked; onActivityResult overwrites both together with the
     * chosen point.
     */
    private var companyLatitude : Double = 0.0
    private var companyLongitude : Double = 0.0
    private lateinit var companyName : String
    private lateinit var companyPhone : String
    private lateinit var companyType : String

    /**
     * Local file paths of the chosen pictures, kept for the preview getters and copied into the
     * company model after success.
     */
    private  var imgPath  : String?=null
    private  var imgPathFirst  : String?=null
    private  var imgPathSecond  : String?=null
    private  var imgPathThird  : String?=null
    /**
     * Slot that the next image picker result fills: 0 for the logo and 1 to 3 for the photos. It
     * is set by onChooseImage.
     */
    private var numberImage = 0
    /**
     * Request code for the image picker. It is raised to 2 while the place picker is open, because
     * the place picker also answers with code 1, and it goes back to 1 once a place is stored.
     */
    private var RESULT_LOAD = 1
    /**
     * Process-unique number used as the permission request code.
     */
    private val REQUEST_WRITE_PERMISSION = View.generateViewId()

    /**
     * Zero means the spinner placeholder is still chosen; validation refuses zero but lets a null
     * id through.
     */
    private var cityID: Int? = 0
    private var industryID: Int? = 0
    private var descriptionID: Int? = 0
    private var cityName: String = ""
    private var industryName: String = ""
    private var descriptionName: String = ""
    /**
     * Starts as the prompt text, and validation compares against that same text to tell that no
     * address has been found yet.
     */
    var addr: String = mActivity.getString(R.string.choose_address)
    /**
     * Search words read from the list rows on each register click, in row order.
     */
    var search: ArrayList<String> = ArrayList()
    /**
     * False while the image picker is open, so bound views can block a second tap.
     */
    private var isClickable: Boolean = true

    /**
     * Bound getter for the click flag; it is refreshed through notifyPropertyChanged when the
     * picker opens and closes.
     */
    @Bindable
    fun getIsClickable(): Boolean {
        return isClickable
    }
    /**
     * Index 0 holds the logo bytes and 1 to 3 hold the photos; a slot stays null until its
     * background resize has finished.
     */
    private val images: Array<ByteArray?> = Array(4) { null }
    /**
     * Insertion-ordered maps from shown name to server id, with the placeholder put first so it
     * lands at spinner position 0. A repeated name keeps a single entry holding the last id.
     */
    private val namesCity = mutableMapOf<String, Int?>()
    private val namesIndustry = mutableMapOf<String, Int?>()
    private val namesDescription = mutableMapOf<String, Int?>()


    /**
     * Each of the three loads shows its own progress dialog. Without a connection none of them
     * starts and the spinners get no adapter.
     */
    init {
        if (Utils.isNetworkAvailable(mActivity)) {
            citiesWS(city)
            descriptionWS(description)
            industryWS(section)
        } else {
            Utils.snackbar(mActivity, R.string.internet_connection)
        }
    }

    /**
     * Either the geocoded address line or the prompt text.
     */
    @Bindable
    fun getLoadAddress(): String? {
        return addr

    }


    /**
     * Reads all fields, then walks one chain of checks and shows a message only for the first that
     * fails, so fixing one error may reveal the next. For example, with every field filled, a
     * phone of "12345" stops at the length check with the phone error and nothing after it is
     * checked. The search words are reread from the row views on each call and replace the list.
     */
    fun onRegisterClick(view: View, companyNameEt: EditText, phoneNumber: EditText,
                        email: EditText, aboutCompanyEt: EditText,
                         radioGroup1: RadioGroup) {

        val selectedId = radioGroup1.checkedRadioButtonId


        companyName = companyNameEt.text.toString()
        companyPhone = phoneNumber.text.toString()
        companyEmail = email.text.toString()
        aboutCompany = aboutCompanyEt.text.toString()
        // Any selection other than that radio button, including no selection, becomes "Employee";
        // the no-selection case is refused later by the selectedId == -1 check.
        companyType = if (selectedId == R.id.ceoo) "CEO" else "Employee"
        if (!SearchWordsAdapter.searchWord.isNullOrEmpty()) {
            search.clear()
            for (i in 0 until SearchWordsAdapter.searchWord.size) {
                // Gets the row view for each word index through the layout manager and reads the
                // text of its input field.
                val v = rv.layoutManager!!.findViewByPosition(i) as View
                search.add(v.findViewById<EditText>(R.id.search_input).text.toString())
            }
        }
        when {
            companyName.isEmpty() ->
                companyNameEt.error = mActivity.getString(R.string.enter_name)
            companyPhone.isEmpty() ->
                phoneNumber.error = mActivity.getString(R.string.enter_phone)
            companyEmail.isEmpty() ->
                email.error = mActivity.getString(R.string.enter_email)
            aboutCompany.isEmpty() ->
                aboutCompanyEt.error = mActivity.getString(R.string.enter_description)
            companyPhone.length < 7 ->
                Toast.makeText(mActivity, mActivity.getString(R.string.phone_error), Toast.LENGTH_LONG).show()
            companyEmail.length < 6 ->
                Toast.makeText(mActivity, mActivity.getString(R.string.email_error), Toast.LENGTH_LONG).show()
            // The address check passes only after a geocoded line has replaced the prompt, so
            // picking a point whose lookup finds nothing keeps registration blocked. For the three
            // spinners, a null id passes and only zero, the placeholder, is refused.
            addr == mActivity.getString(R.string.choose_address) ->
                Toast.makeText(mActivity, mActivity.getString(R.string.choose_address), Toast.LENGTH_LONG).show()
            ((industryID != null) and (industryID == 0)) ->
                Toast.makeText(mActivity, mActivity.getString(R.string.choose_section), Toast.LENGTH_LONG).show()
            ((cityID != null) and (cityID == 0)) ->
                Toast.makeText(mActivity, mActivity.getString(R.string.choose_city), Toast.LENGTH_LONG).show()
            ((descriptionID != null) and (descriptionID == 0)) ->
                Toast.makeText(mActivity, mActivity.getString(R.string.choose_description), Toast.LENGTH_LONG).show()
            !isValidEmail(companyEmail) ->
                Toast.makeText(mActivity, mActivity.getString(R.string.valid_mail), Toast.LENGTH_LONG).show()
            selectedId == -1 ->
                Toast.makeText(mActivity, mActivity.getString(R.string.choose_type), Toast.LENGTH_LONG).show()
            // Image slots are filled asynchronously after each pick, so a tap right after choosing
            // a picture can still be refused until the resize writes its slot.
            images[0] == null ->
                Toast.makeText(mActivity, mActivity.getString(R.string.logo_company), Toast.LENGTH_LONG).show()
            images[1] == null ->
                Toast.makeText(mActivity, mActivity.getString(R.string.images_company), Toast.LENGTH_LONG).show()
            images[2] == null ->
                Toast.makeText(mActivity, mActivity.getString(R.string.images_company), Toast.LENGTH_LONG).show()
            images[3] == null ->
                Toast.makeText(mActivity, mActivity.getString(R.string.images_company), Toast.LENGTH_LONG).show()
            else -> {
                // Only this branch sends anything to the server.
                if (Utils.isNetworkAvailable(mActivity)) {
                    signUpCompany()
                } else {
                    Utils.snackbar(mActivity, R.string.internet_connection)
                }
            }
        }
    }


    /**
     * Uses the platform's e-mail address pattern; it runs only after the length checks have
     * passed.
     */
    private fun isValidEmail(target: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * Returns the logo path only while the last pick was for slot 0. A later pick for another slot
     * makes it return the placeholder string again.
     */
    @Bindable
    fun getLoadImage(): String? {
        return if (numberImage == 0 && imgPath!=null)  imgPath!! else "defaultt"

    }

    /**
     * Records the target slot, disables clicks, asks for storage permission on newer systems and
     * opens the gallery. The picker starts without waiting for the permission answer, and the
     * result comes back through onActivityResult with the RESULT_LOAD request code.
     */
    fun onChooseImage(view: View,number: Int){
        numberImage = number
        Log.d("Array", "Starting image picker for $numberImage")
        isClickable = false
        notifyPropertyChanged(35)
        requestPermission()
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        mActivity.startActivityForResult(i, RESULT_LOAD)
    }

    /**
     * Raising RESULT_LOAD to 2 keeps the place result, which arrives with code 1, out of the image
     * branch of onActivityResult. If the picker intent cannot be built, the exception is only
     * printed and nothing else changes.
     */
    fun onGetLocationClick(view: View) {
        RESULT_LOAD = 2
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
     * Request code of the place picker; it is initialised at construction, before any click can
     * use it.
     */
    private val PLACE_PICKER_REQUEST = 1

    /**
     * Handles the results of both pickers. The clickable flag comes back whenever the code matches
     * the image request, even on cancel. After that, a cancelled result (code 0) or missing data
     * is ignored, and any exception inside is only logged, so earlier state stays as it was.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == RESULT_LOAD){
            isClickable = true
            notifyPropertyChanged(35)
        }
        if (resultCode != 0 && data != null) {
            try {
                if (requestCode == RESULT_LOAD && resultCode == Activity.RESULT_OK) {
                    val selectedImage = data.data
                    // Asks the media provider for the file path column of the picked item, then
                    // reads it from the first row.
                    val filePath = arrayOf(MediaStore.Images.Media.DATA)
                    val c = mActivity.contentResolver.query(selectedImage, filePath,
                            null, null, null)
                    c.moveToFirst()
                    val columnIndex = c.getColumnIndex(filePath[0])
                    val picturePath = c.getString(columnIndex)
                    c.close()
                    // Starts the background shrink toward 480 by 480. The bytes land in the slot
                    // later on the main thread, while the path and preview below update at once.
                    picturePath.resizeBitmap(480, 480, numberImage) { idx, byteArray ->
                        images[idx] = byteArray
                        Log.d("Array", "images[$idx] is set")
                    }
                    // Stores the path for the slot; any number above 2 goes to the third photo.
                    when (numberImage) {
                        0 ->
                            imgPath = picturePath
                        1 ->
                            imgPathFirst = picturePath
                        2 ->
                            imgPathSecond = picturePath
                        else ->
                            imgPathThird = picturePath
                    }
                    // Each slot notifies its own bound property, so only that slot's preview
                    // refreshes.
                    when (numberImage) {
                        0 ->
                            notifyPropertyChanged(5)
                        1 ->
                            notifyPropertyChanged(11)
                        2 ->
                            notifyPropertyChanged(25)
                        else ->
                            notifyPropertyChanged(14)
                    }
                } else if (requestCode == PLACE_PICKER_REQUEST) {
                    if (resultCode == Activity.RESULT_OK) {
                        val place = PlacePicker.getPlace(mActivity, data)

                        // Reverse-geocodes in the user's locale and asks for at most one result.
                        // An I/O failure leaves the list null and the address unchanged.
                        val geocoder = Geocoder(mActivity, Locale(user.locale))
                        var addresses: List<Address>? = null
                        try {
                            addresses = geocoder.getFromLocation(
                                    place.latLng.latitude,
                                    place.latLng.longitude,
                                    1)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        if (!addresses.isNullOrEmpty()) {
                            addr = addresses[0].getAddressLine(0)
                        }
                        // This text is assembled but only the address is logged.
                        val toastMsg = StringBuilder()
                        val name = String.format("%s", place.name)
                        val latitude = java.lang.Double.toString(place.latLng.latitude)
                        val longitude = java.lang.Double.toString(place.latLng.longitude)
                        val address = String.format("%s", place.address)
                        toastMsg.append("Name: ").append(name).append("\n")
                                .append("Latitude: ").append(latitude).append("\n")
                                .append("Logitude: ").append(longitude).append("\n")
                                .append("Address: ").append(address)


                        Log.d("dlong", address)
                        // The coordinates are stored even when no address line was found.
                        companyLongitude= place.latLng.longitude
                        companyLatitude = place.latLng.latitude

                        notifyPropertyChanged(20)
                        // Puts the image request code back so the next gallery pick matches the
                        // image branch.
                        RESULT_LOAD = 1
                    }
                } else {
                    // Reached for any other request code that came back with a non-cancelled
                    // result.
                    Toast.makeText(mActivity, "Hey pick your image first", Toast.LENGTH_LONG)
                            .show()
                }
            } catch (e: Exception) {
                Log.e("error", "Something went Embarrassing")
            }

        }
    }

    companion object {
        /**
         * Binding adapter that takes four attributes. Whenever the first field gains or loses
         * focus, it sets the end icons of all three fields, with the red variant on the first. The
         * key picks which icon set is used, keys other than 1 to 3 change nothing, and the model
         * argument is not read.
         */
        @BindingAdapter("TouchOne", "two", "key" ,"model")
        @JvmStatic
        fun setTouch(ed1: EditText, ed2: EditText, ed3: EditText, key: Int, vm: SignUpCompanyVM) {
            ed1.setOnFocusChangeListener { view, mHasFocus ->
                when (key) {
                    1 -> {
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_avatar_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.smartphone, 0)
                        ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mail, 0)
                    }
                    2 -> {
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_phone_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_avatar, 0)
                        ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mail, 0)

                    }
                    3 -> {
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mail_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_avatar, 0)
                        ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.smartphone, 0)
                    }
                }
            }
        }

        /**
         * Decodes the image at this path in two passes, bounds first and then a subsampled bitmap.
         * It then PNG-encodes the bitmap and calls onFinish on the main thread with the index and
         * the bytes. The work runs in GlobalScope, so it is not tied to the screen's lifetime.
         */
        fun String.resizeBitmap(targetW: Int, targetH: Int, index: Int,onFinish : (Int,ByteArray)->Unit){
            GlobalScope.launch {

                val options = BitmapFactory.Options()
                // First decode with inJustDecodeBounds=true to check dimensions
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, only the width and height are filled in and no
                // pixels are loaded.
                BitmapFactory.decodeFile(this@resizeBitmap, options)

                val photoW = options.outWidth
                val photoH = options.outHeight
                // Determine how much to scale down the image

                var scaleFactor = 1

                if (targetW > 0 && targetH > 0) {
                    // Takes the smaller of the two integer ratios so that neither side drops far
                    // below its target. For a 2000 by 1500 photo and a 480 by 480 target, this
                    // gives min(4, 3) = 3. A photo smaller than the target gives 0, which the
                    // decoder treats like 1, so images are never enlarged.
                    scaleFactor = Math.min(photoW / targetW, photoH / targetH)
                }
                // Decode the image file into a scaled-down Bitmap
                options.inJustDecodeBounds = false
                options.inSampleSize = scaleFactor

                // A file that can't be decoded leaves the slot empty, so registration is refused.
                val bitmap = BitmapFactory.decodeFile(this@resizeBitmap, options) ?: return@launch

                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, stream)
                val byteArray = stream.toByteArray()
                // The bitmap is freed once its bytes have been copied out.
                bitmap.recycle()

                // Hand the result back on the main thread
                withContext(Dispatchers.Main){
                    // Running the callback on the main thread keeps writes to the image array on
                    // the same thread that validation reads it from.
                    onFinish(index,byteArray)
                }

            }


        }
    }

    /**
     * Runtime permissions are requested only on API 23 and later, and the answer is not handled
     * here.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mActivity.requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_PERMISSION)
        }
    }


    /**
     * Same rule as getLoadImage for slot 3: the path is shown only while the last pick was for
     * that slot.
     */
    @Bindable
    fun getLoadImageCompanyThird(): String? {
        return if (numberImage == 3 && imgPathThird!=null){
            imgPathThird!!
        }else{
            "default"
        }
    }

    /**
     * Same rule for slot 1.
     */
    @Bindable
    fun getLoadImageCompanyFirst(): String? {
        return if (numberImage == 1 && imgPathFirst!=null){
            imgPathFirst!!
        }else{
            "default"
        }
    }

    /**
     * Same rule for slot 2.
     */
    @Bindable
    fun getLoadImageCompanySecond(): String? {
        return if (numberImage == 2 && imgPathSecond!=null){
            imgPathSecond!!
        }else{
            "default"

        }
    }

    /**
     * Loads industries for the user's locale and turns them into the section spinner. The three
     * loader methods share this shape: a null body is routed to onFailure, a non-200 status leaves
     * the spinner without an adapter, and the progress dialog is dismissed on every path.
     */
    private fun industryWS(industrySpinner: Spinner) {
        val hud = CustomDialog.kProgressHUD(mActivity)

        RetrofitWebService
                .getService()
                .createIndustries(user.locale)
                .enqueue(object : Callback<IndustriesResponse> {

                    override fun onResponse(call: Call<IndustriesResponse>?, response: Response<IndustriesResponse>?) {
                        val responseSettings = response?.body()
                        if (responseSettings == null) {
                            onFailure(call, Throwable())
                            hud?.dismiss()
                            return
                        }
                        if (responseSettings.status == 200) {
                            // The placeholder goes in first with id 0, so it sits at position 0
                            // and matches the zero check in onRegisterClick.
                            namesIndustry[mActivity.getString(R.string.industry)] = 0
                            responseSettings.industries?.forEach { namesIndustry[it.name] = it.id }

                            // The adapter is built from the map keys, so the list order is the
                            // map's insertion order.
                            val o = object : ArrayAdapter<CharSequence>(mActivity, R.layout.item_spinner, namesIndustry.keys.toTypedArray()) {
                                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                                    // A fresh row is inflated on every call instead of reusing
                                    // convertView, and only non-placeholder rows are set to black.
                                    val view = super.getDropDownView(position, LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false), parent)
                                    if (position != 0) {
                                        (view as TextView).setTextColor(context.resources.getColorStateList(R.color.black))
                                    }
                                    return view
                                }

                                // Position 0 cannot be picked from the drop-down.
                                override fun isEnabled(position: Int): Boolean {
                                    return position != 0
                                }
                            }

                            industrySpinner.adapter = o
                            industrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                                // The initial selection of position 0, fired when the adapter is
                                // set, also arrives here and is ignored. A real choice turns the
                                // shown text black and looks up its id by name.
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                                    val selected = parent!!.getItemAtPosition(pos).toString()
                                    if (pos != 0) {
                                        val colorSpinnertext = parent.getChildAt(0) as TextView
                                        colorSpinnertext.setTextColor(mActivity.resources.getColor(R.color.black))
                                        industryID = namesIndustry[selected]
                                        industryName = selected
                                    }

                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                }
                            }
                        }
                        hud?.dismiss()
                    }

                    // Also called directly with an empty Throwable when the body is null.
                    override fun onFailure(call: Call<IndustriesResponse>?, t: Throwable?) {
                        t!!.printStackTrace()
                        hud?.dismiss()
                    }
                })
    }

    /**
     * Same flow as industryWS for cities; the chosen id and name feed the city check and the
     * company model.
     */
    private fun citiesWS(citySpinner: Spinner) {
        val hud = CustomDialog.kProgressHUD(mActivity)

        RetrofitWebService
                .getService()
                .createCities(user.locale)
                .enqueue(object : Callback<CityResponse> {

                    override fun onResponse(call: Call<CityResponse>?, response: Response<CityResponse>?) {
                        val responseSettings = response?.body()
                        if (responseSettings == null) {
                            onFailure(call, Throwable())
                            hud?.dismiss()
                            return
                        }
                        if (responseSettings.status == 200) {
                            // The placeholder goes in first with id 0 so it stays at position 0.
                            namesCity[mActivity.getString(R.string.city)] = 0
                            responseSettings.cities?.forEach { namesCity[it.name] = it.id }

                            val o = object : ArrayAdapter<CharSequence>(mActivity, R.layout.item_spinner, namesCity.keys.toTypedArray()) {
                                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                                    val view = super.getDropDownView(position, LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false), parent)
                                    if (position != 0) {
                                        (view as TextView).setTextColor(context.resources.getColorStateList(R.color.black))
                                    }
                                    return view
                                }

                                override fun isEnabled(position: Int): Boolean {
                                    return position != 0
                                }
                            }

                            citySpinner.adapter = o
                            citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                                // Position 0 is skipped; any other choice sets the city id and
                                // name used at registration.
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                                    val selected = parent!!.getItemAtPosition(pos).toString()
                                    if (pos != 0) {
                                        val colorSpinnertext = parent.getChildAt(0) as TextView
                                        colorSpinnertext.setTextColor(mActivity.resources.getColor(R.color.black))
                                        cityID = namesCity[selected]
                                        cityName = selected
                                    }

                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                }
                            }
                        }
                        hud?.dismiss()
                    }

                    override fun onFailure(call: Call<CityResponse>?, t: Throwable?) {
                        t!!.printStackTrace()
                        hud?.dismiss()
                    }
                })
    }

    /**
     * Same flow as industryWS for descriptions.
     */
    private fun descriptionWS(descriptionSpinner: Spinner) {
        val hud = CustomDialog.kProgressHUD(mActivity)

        RetrofitWebService
                .getService()
                .createDescription(user.locale)
                .enqueue(object : Callback<DescriptionResponse> {

                    override fun onResponse(call: Call<DescriptionResponse>?, response: Response<DescriptionResponse>?) {
                        val responseSettings = response?.body()
                        if (responseSettings == null) {
                            onFailure(call, Throwable())
                            hud?.dismiss()
                            return
                        }
                        if (responseSettings.status == 200) {
                            // The placeholder goes in first with id 0 so it stays at position 0.
                            namesDescription[mActivity.getString(R.string.description)] = 0
                            responseSettings.descriptions?.forEach { namesDescription[it.name] = it.id }

                            val o = object : ArrayAdapter<CharSequence>(mActivity, R.layout.item_spinner, namesDescription.keys.toTypedArray()) {
                                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                                    val view = super.getDropDownView(position, LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false), parent)
                                    if (position != 0) {
                                        (view as TextView).setTextColor(context.resources.getColorStateList(R.color.black))
                                    }
                                    return view
                                }

                                override fun isEnabled(position: Int): Boolean {
                                    return position != 0
                                }
                            }

                            descriptionSpinner.adapter = o
                            descriptionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                                // Position 0 is skipped; any other choice sets the description id
                                // and name.
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                                    val selected = parent!!.getItemAtPosition(pos).toString()
                                    if (pos != 0) {
                                        val colorSpinnertext = parent.getChildAt(0) as TextView
                                        colorSpinnertext.setTextColor(mActivity.resources.getColor(R.color.black))
                                        descriptionID = namesDescription[selected]
                                        descriptionName = selected
                                    }

                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                }
                            }
                        }
                        hud?.dismiss()
                    }

                    override fun onFailure(call: Call<DescriptionResponse>?, t: Throwable?) {
                        t!!.printStackTrace()
                        hud?.dismiss()
                    }
                })
    }

    /**
     * Builds the multipart request from the checked fields and posts it. It relies on
     * onRegisterClick having confirmed that all four image slots are filled and the form strings
     * are set.
     */
    private fun signUpCompany() {
        Log.d("phone", companyPhone)
        Log.d("longitude",companyLatitude.toString())
        Log.d("latitude",companyLongitude.toString())

        val imagesArr:ArrayList<MultipartBody.Part> = ArrayList()
        val logoFile = RequestBody.create(MediaType.parse("image/*"), images[0]!!)
        val uuid = UUID.randomUUID()
        // The file name comes from the low bits of a fresh random UUID, so repeated uploads get
        // different names.
        val logoBody = MultipartBody.Part.createFormData("logo", uuid.leastSignificantBits.toString() + ".jpg", logoFile)

        val apiToken = RequestBody.create(MediaType.parse("text/plain"), user.apiToken)
        val name = RequestBody.create(MediaType.parse("text/plain"), companyName)
        val phone = RequestBody.create(MediaType.parse("text/plain"), companyPhone)
        val email = RequestBody.create(MediaType.parse("text/plain"), companyEmail)
        val type = RequestBody.create(MediaType.parse("text/plain"), companyType)
        val latitude = RequestBody.create(MediaType.parse("text/plain"), companyLatitude.toString())
        val longitude = RequestBody.create(MediaType.parse("text/plain"), companyLongitude.toString())
        val about = RequestBody.create(MediaType.parse("text/plain"), aboutCompany)
        // Nullable ids are sent as their text form, so a null id is sent as "null".
        val cityId = RequestBody.create(MediaType.parse("text/plain"), cityID.toString())
        val sectionId = RequestBody.create(MediaType.parse("text/plain"), industryID.toString())
        val descriptionId =
                RequestBody.create(MediaType.parse("text/plain"), descriptionID.toString())
                // With no words, or with more than five, none of the branches below runs and all
                // five parts stay null.
                var keyword1 : RequestBody? = null
                var keyword2 : RequestBody? = null
                var keyword3 : RequestBody? = null
                var keyword4 : RequestBody? = null
                var keyword5 : RequestBody? = null
        // Search words fill keyword1 onward in order, one part per word for one to five words.
        // Slots without a word stay null.
        if (search.size==1) {
             keyword1 = RequestBody.create(MediaType.parse("text/plain"), search[0])
        }else if (search.size==2) {
             keyword1 = RequestBody.create(MediaType.parse("text/plain"), search[0])
             keyword2 = RequestBody.create(MediaType.parse("text/plain"), search[1])

        }else if (search.size==3) {
             keyword1 = RequestBody.create(MediaType.parse("text/plain"), search[0])
             keyword2 = RequestBody.create(MediaType.parse("text/plain"), search[1])
             keyword3 = RequestBody.create(MediaType.parse("text/plain"), search[2])
        }
        else if (search.size==4) {
             keyword1 = RequestBody.create(MediaType.parse("text/plain"), search[0])
             keyword2 = RequestBody.create(MediaType.parse("text/plain"), search[1])
             keyword3 = RequestBody.create(MediaType.parse("text/plain"), search[2])
             keyword4 = RequestBody.create(MediaType.parse("text/plain"), search[3])
        }
        else if (search.size==5) {
             keyword1 = RequestBody.create(MediaType.parse("text/plain"), search[0])
             keyword2 = RequestBody.create(MediaType.parse("text/plain"), search[1])
             keyword3 = RequestBody.create(MediaType.parse("text/plain"), search[2])
             keyword4 = RequestBody.create(MediaType.parse("text/plain"), search[3])
             keyword5 = RequestBody.create(MediaType.parse("text/plain"), search[4])
        }

        // Photos 1 to 3 go into images[] in slot order; the !! relies on validation having seen
        // every slot filled.
        var indx = 0
        for (img in images) { // the logo at index 0 is sent separately
            when (indx++) {
                0 -> continue
            }
            val imagePhoto = RequestBody.create(MediaType.parse("image/*"), img!!)
            val uuidPhoto = UUID.randomUUID()
            val imageBody = MultipartBody.Part.createFormData("images[]", uuidPhoto.leastSignificantBits.toString() + ".jpg", imagePhoto)
            imagesArr.add(imageBody)

        }
        // The progress dialog stays up until the registration call answers.
        val dia = CustomDialog.kProgressHUD(mActivity)

        RetrofitWebService
                .getService()
                .createCompanyRegistration(apiToken,logoBody,name,phone,email,type,latitude,longitude,about,cityId,sectionId,descriptionId,keyword1,keyword2,keyword3,keyword4,keyword5,imagesArr)
                .enqueue(object : Callback<StatusResponse> {

                    // Every image slot is cleared on any server answer, before the status is read.
                    // After a rejected status, the user must pick every image again before
                    // validation allows another send.
                    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
                        val responseSettings = response.body()
                        for (i in 0 until images.size)
                            images[i] = null
                        if (responseSettings == null) {
                            onFailure(call, Throwable())
                            dia?.dismiss()
                            return
                        }
                        // On success the form values are copied into the shared company model,
                        // which is marked as waiting with zero views, and the welcome screen
                        // opens.
                        if (responseSettings.status == 200) {
                            company.logoUrl = imgPath
                            company.image1 = imgPathFirst
                            company.image2 = imgPathSecond
                            company.image3 = imgPathThird
                            company.email = companyEmail
                            company.phone = companyPhone
                            company.name = companyName
                            company.acceptanceStatus = "waiting"
                            company.nViews = 0
                            company.about = aboutCompany
                            company.industryname = industryName
                            company.descriptionname = descriptionName
                            company.cityname = cityName
                            company.latitude = companyLatitude.toString()
                            company.longitude = companyLongitude.toString()


                            mActivity.startActivity(Intent(mActivity, WelComeActivity::class.java))
                            Toast.makeText(mActivity , "تم أضافة منشأة سيتم مراجعة طلبكم",Toast.LENGTH_LONG).show()

                        } else if (responseSettings.status == 406) {
                            // Statuses 406, 407 and 408 each report a field that is already taken;
                            // any other status only closes the dialog.
                            Toast.makeText(mActivity , R.string.email_already_stored,Toast.LENGTH_LONG).show()
                        } else if (responseSettings.status == 407) {
                            Toast.makeText(mActivity , R.string.phone_already_stored,Toast.LENGTH_LONG).show()
                        } else if (responseSettings.status == 408) {
                            Toast.makeText(mActivity , R.string.name_already_stored,Toast.LENGTH_LONG).show()
                        }
                        dia?.dismiss()
                    }

                    // A network failure keeps the image slots filled, so the user can tap register
                    // again without picking the images again.
                    override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
                        t.printStackTrace()
                        dia?.dismiss()
                    }
                })
    }

}
