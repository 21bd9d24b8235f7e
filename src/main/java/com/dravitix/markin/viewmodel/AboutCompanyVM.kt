/*
 * A data-binding view model for a company detail screen. When it is built, it checks the network
 * and, if the device is online, asks the web service for the company by id. It copies the reply
 * into plain string fields, then calls notifyChange so the layout reads every @Bindable getter
 * again. Click handlers bound from the layout use those same fields to open the map, the rating
 * dialog, an image dialog, the dialer and a mail chooser. Until the reply arrives, the fields keep
 * their defaults.
 */
package com.dravitix.markin.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.text.DecimalFormat
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.DialogImage
import com.dravitix.markin.view.MapActivity
import com.dravitix.markin.view.RateDialog
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.response.CompanyInfoResponse
import com.willy.ratingbar.ScaleRatingBar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The rating bar passed in is set directly when data arrives, because no bound getter drives it.
 */
class AboutCompanyVM(
    val mActivity: Activity,
    val company: CompanyData,
    val simpleRatingBar: ScaleRatingBar,
    private val companyId: Int,
    val user: UserData
) :BaseObservable(){
    var logo: String? = ""
    var image1: String? = ""
    var image2: String? = ""
    var image3: String? = ""
    var phone: String? = ""
    var email: String? = ""
    var name: String? = ""
    var description: String? = ""
    var nViews: String? = ""
    var city: String? = ""
    /**
     * The coordinates are kept as text and sent to the map screen as string extras, so "0.0" is
     * what gets sent if the location is tapped before the reply.
     */
    var lat: String? = "0.0"
    var lng: String? = "0.0"
    var about: String? = ""
    var rating = ""
    /**
     * View.generateViewId gives a positive int that is unique in this process; here it serves only
     * as the request code for the call permission.
     */
    private val REQUEST_PHONE_CALL = View.generateViewId()
    init {
        // The request runs once, at construction; when offline, a snackbar is shown and nothing
        // here retries.
        if(Utils.isNetworkAvailable(mActivity))companyInfoWS()
        else{
            Utils.snackbar(mActivity,R.string.internet_connection)
        }
    }
    /**
     * These getters only return their fields and never notify on their own; the layout sees new
     * values only after notifyChange in the reply handler.
     */
    @get:Bindable
    val nameCompany:String ?
        get() = name


    @get:Bindable
    val descriptionCompany:String ?
        get() = description

    @get:Bindable
    val nview:String ?
        get() = nViews

    @get:Bindable
    val aboutCompany:String ?
        get() = about

    @get:Bindable
    val phoneCompany:String ?
        get() = phone

    @get:Bindable
    val emailCompany:String ?
        get() = email

    @get:Bindable
    val rate:String ?
        get() = rating

    @get:Bindable
    val cityCompany:String ?
        get() = city

    @get:Bindable
    val loadImageThird:String ?
        get() = image3
    @get:Bindable
    val loadImageFirst:String ?
        get() = image1

    @get:Bindable
    val loadImageSecond:String ?
        get() = image2

    @get:Bindable
    val loadImageLogo:String ?
        get() = logo


    fun onLocationClick(view: View){
        var intent = Intent(mActivity,MapActivity::class.java)
        intent.putExtra("lat",lat)
        intent.putExtra("lng",lng)
        mActivity.startActivity(intent)
    }
    fun onAddRateClick(view: View){

        val dialog = RateDialog(mActivity,companyId, user)
        dialog.show()
    }

    /**
     * Only 1 to 3 open a dialog; any other number does nothing. An image that was never set passes
     * "", and a null one becomes the text "null".
     */
    fun onChooseImage(view: View,number :Int){
        when(number){
            1->
            {
                val dialogImage = DialogImage(mActivity, image1.toString())
                dialogImage.show()
            }
            2->
            {
                val dialogImage = DialogImage(mActivity, image2.toString())
                dialogImage.show()
            }
            3->
            {
                val dialogImage = DialogImage(mActivity, image3.toString())
                dialogImage.show()
            }

        }

    }

    fun onPhoneClick(view: View){
        // The number comes from the tapped view's displayed text, so the handler must be bound to
        // a TextView.
        val number = (view as TextView).text.toString()
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse( "tel:$number")
        // Without the permission, it only asks for it and places no call, so the user must tap
        // again after granting it.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED
        ) {

                ActivityCompat.requestPermissions(
                    mActivity,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    REQUEST_PHONE_CALL
                )

        }else mActivity.startActivity(intent)
    }
    fun onMailClick(view: View){
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
            "mailto",email, null))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
        intent.putExtra(Intent.EXTRA_TEXT, "Body")
        mActivity.startActivity(Intent.createChooser(intent, "Send email..."))
    }


    // Loads the company details and fills the bound fields
    private fun companyInfoWS() {
        // The progress dialog is dismissed on every path: failure, empty body, and after a reply
        // of any status.
        val dia = CustomDialog.kProgressHUD(mActivity)
        Log.e("nnnnn",companyId.toString())
        RetrofitWebService.getService().createCompanyInfo(companyId).enqueue(
            object : Callback<CompanyInfoResponse> {
                override fun onFailure(call: Call<CompanyInfoResponse>?, t: Throwable?) {

                    t!!.printStackTrace()
                    dia?.dismiss()
                }
                // The android.icu DecimalFormat used below needs API 24.
                @RequiresApi(Build.VERSION_CODES.N)
                override fun onResponse(
                    call: Call<CompanyInfoResponse>?,
                    response: Response<CompanyInfoResponse>?
                ) {
                    // A missing body is routed through onFailure with a blank Throwable, which
                    // prints it and dismisses the dialog.
                    val response = response?.body()
                    if (response == null) {
                        onFailure(call, Throwable())
                        dia?.dismiss()
                        return
                    }
                    // Any status other than 200 leaves every field as it was.
                    if (response.status == 200) {
                        logo = response.company?.logoUrl
                        phone = response.company?.phone
                        city = response.company?.city?.name
                        description = response.company?.description?.name
                        name = response.company?.name
                        // With 5 images, image1 to image3 take entries 0 to 2; with 2 images,
                        // image3 stays "".
                        if (response.company!!.companyImages!!.isNotEmpty()) {
                            // Only the first three images are shown
                            for (i in response.company!!.companyImages!!.indices) {
                                if (i == 0)
                                    image1 = response.company!!.companyImages!![i].img_url
                                if (i == 1)
                                    image2 = response.company!!.companyImages!![i].img_url
                                if (i == 2)
                                    image3 = response.company!!.companyImages!![i].img_url
                            }
                        }
                        lat = response.company!!.latitude.toString()
                        lng = response.company!!.longitude.toString()
                        email = response.company!!.email
                        about = response.company!!.about
                        nViews = response.company!!.nViews.toString()
                        // "#.##" keeps at most two decimals and drops trailing zeros, so 4.256
                        // gives "4.26" and 4.0 gives "4". The text then reads as the rating label
                        // followed by "(4.26)".
                        val df = DecimalFormat("#.##")
                        val res = df.format(response.company!!.rate)
                        rating = mActivity.getString(R.string.rating)+ "("+res.toString()+")"
                        simpleRatingBar.rating = response.company!!.rate!!.toFloat()

                        // A single notifyChange refreshes all bound properties at once.
                        notifyChange()
                    }
                    dia?.dismiss()
                }
            })

    }
}
