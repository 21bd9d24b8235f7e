/*
 * Holds the filter screen's choices and hands them to FilterResultActivity when search is tapped.
 * The most-viewed and location toggles each flip a flag and swap the TextView's end icon. The
 * location toggle also reverse-geocodes the coordinates given through setPosition into the bound
 * address. On creation a cities request fills names, and SpinnerHint turns the spinner into
 * arrayWS, which the search sends along. setPosition must run before onLocationClick has any
 * effect.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dravitix.markin.BR
import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.DravitixApplication
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.FilterResultActivity
import com.dravitix.markin.view.SpinnerHint
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.response.CityResponse
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterVM(val mActivity: Activity, val city: Spinner, val user: UserData) : BaseObservable() {
    private var check: Boolean = false
    var checkLocation: Boolean =false
    private  var companyLatitude: Double?=null
    private  var companyLongitude: Double?=null
    var page:Int=0
    /**
     * Starts as the closest-location text and is replaced by the first geocoded address line.
     */
    var addr:String?=mActivity.getString(R.string.closest)
    private val names = LinkedHashMap<String, Int>()
    private var cityID: Int = 0
    /**
     * Replaced by whatever SpinnerHint returns once the cities load. Until then the search sends
     * the empty initial list.
     */
    private var arrayWS= ArrayList<Int>()

    init {
        DravitixApplication.graph.inject(this)
        if (Utils.isNetworkAvailable(mActivity)) {
            // The value returned is the id at call time, 0 here, because the request finishes
            // later.
            cityID = citiesWS(city)
        } else {
            Utils.snackbar(mActivity, R.string.internet_connection)
        }
    }

    fun setPosition(lat: Double?, lng: Double?){
        companyLatitude=lat
        companyLongitude=lng
    }
    private fun citiesWS(citySpinner: Spinner): Int {

        val dia = CustomDialog.kProgressHUD(mActivity)

        val call = RetrofitWebService.getService().createCities(user.locale)
        call.enqueue(object : Callback<CityResponse> {
            override fun onResponse(call: Call<CityResponse>?, response: Response<CityResponse>?) {
                // The dialog is closed before the body is checked, so every response path closes
                // it.
                dia?.dismiss()
                val res = response?.body()
                when {
                    res != null -> {
                        when {
                            res.status == 200 -> {
                                // The hint entry goes in first with id 0, so it sits at the top of
                                // the ordered map passed to SpinnerHint.
                                names.put(mActivity.getString(R.string.city), 0)
                                res.cities?.forEach { names.put(it.name, it.id) }
                                val spinner = SpinnerHint(mActivity,citySpinner,arrayWS,  names)
                                arrayWS= spinner.spinnerHint()!!
                            }
                        }
                    }
                    else -> {
                        onFailure(call, Throwable())
                    }
                }
            }

            override fun onFailure(call: Call<CityResponse>?, t: Throwable?) {
                t?.printStackTrace()
                dia?.dismiss()
            }
        })
        // The request runs asynchronously, so the current id is returned
        return cityID
    }

    fun onSearchClick(view: View) {
        val intent = Intent(mActivity, FilterResultActivity::class.java)
        intent.putExtra("filter","search")
        // A position that was never set is sent as the text null, because toString on a null
        // Double yields that string.
        intent.putExtra("lat",companyLatitude.toString())
        intent.putExtra("lng",companyLongitude.toString())
        intent.putExtra("check",check)
        intent.putExtra("checkLocation",checkLocation)
        // ArrayList is Serializable, so the list goes through the Serializable putExtra overload.
        intent.putExtra("array",arrayWS)
        mActivity.startActivity(intent)
    }

    @get:Bindable
    val address: String?
        get() = addr

    fun onMostViewClick(view: View) {
        if (!check) {
            (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_box, 0)
            check = true
        } else {
            (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_box_empty, 0)
            check = false
        }
    }

    fun onLocationClick(view: View) {
        // Without both coordinates the tap is ignored, and neither the icon nor the flag changes.
        if (companyLatitude != null && companyLongitude != null) {
            if (!checkLocation) {
                val geocoder = Geocoder(mActivity, Locale(user.locale))
                var list: List<Address>? = null
                try {

                    // At most one result is requested, and a network or service error leaves list
                    // null.
                    list = geocoder.getFromLocation(companyLatitude!!, companyLongitude!!, 1)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // When there is no result, addr keeps its previous value, yet the toggle still
                // switches on below.
                if (list != null && !list.isEmpty()) {
                    addr = list[0].getAddressLine(0)
                } else {
                    Toast.makeText(mActivity, "can not get location", Toast.LENGTH_LONG).show()
                }

                // Refreshes only the address binding, which reads addr.
                notifyPropertyChanged(BR.address)
                (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_location_red, 0)
                checkLocation = true

            } else {
                (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_location, 0)
                checkLocation = false
                // Switching off writes the closest text straight into the view, while addr itself
                // keeps the last geocoded line.
                view.setText(mActivity.getString(R.string.closest))

            }
        }
    }
}
