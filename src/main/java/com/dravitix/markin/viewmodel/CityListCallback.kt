/*
 * Handles the Retrofit reply listing cities: on status 200 it fills the view model's namesCity
 * map, builds the spinner's adapter from the map's keys and attaches CityItemSelectedListener,
 * which later reads the same map to set cityID. The progress dialog is dismissed once the call
 * ends, whether it fails, returns no body or returns a reply.
 */
package com.dravitix.markin.viewmodel

import android.widget.Spinner
import com.kaopiz.kprogresshud.KProgressHUD
import com.dravitix.markin.R
import com.dravitix.markin.webservice.response.CityResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CityListCallback(val vm: UpdateProfileCompanyVM,
                       private val dia: KProgressHUD?,
                       private val citySpinner: Spinner): Callback<CityResponse> {

    override fun onFailure(call: Call<CityResponse>?, t: Throwable?) {
        t!!.printStackTrace()
        dia!!.dismiss()
    }

    override fun onResponse(call: Call<CityResponse>?, response: Response<CityResponse>?) {
        // A reply without a body goes through onFailure and returns before any spinner setup.
        val resp: CityResponse = response?.body() ?: let {
            onFailure(call, Throwable())
            dia!!.dismiss()
            return
        }
        if (resp.status == 200) {
            // the company's current city, with id 0
            vm.namesCity[vm.company?.cityname!!] = 0
            // Entries are keyed by name, so a server city with the company's current city name
            // replaces its 0 with the server id.
            resp.cities?.forEach {
                vm.namesCity[it.name] = it.id
            }
            val adapter = CityDropDownAdapter(
                this,
                this.vm.mActivity, R.layout.item_spinner,
                vm.namesCity.keys.toTypedArray()
            )
            citySpinner.adapter = adapter
            citySpinner.onItemSelectedListener = CityItemSelectedListener(this)
        }
        dia!!.dismiss()
    }
}
