/*
 * Handles the Retrofit reply listing descriptions: on status 200 it fills namesDescription, builds
 * the spinner's adapter from the map's keys and attaches DescriptionItemSelectedListener, which
 * later reads the same map to set descriptionID. The progress dialog is dismissed after a failure,
 * an empty body or a reply.
 */
package com.dravitix.markin.viewmodel

import android.widget.Spinner
import com.kaopiz.kprogresshud.KProgressHUD
import com.dravitix.markin.R
import com.dravitix.markin.webservice.response.DescriptionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DescriptionListCallback(val vm: UpdateProfileCompanyVM,
                       private val dia: KProgressHUD?,
                       private val descriptionSpinner: Spinner): Callback<DescriptionResponse>{

    override fun onFailure(call: Call<DescriptionResponse>?, t: Throwable?) {
        t!!.printStackTrace()
        dia!!.dismiss()
    }

    override fun onResponse(call: Call<DescriptionResponse>?, response: Response<DescriptionResponse>?) {
        // With no body, handling goes through onFailure and returns before the spinner is touched.
        val resp: DescriptionResponse = response?.body() ?: let {
            onFailure(call, Throwable())
            dia!!.dismiss()
            return
        }
        if (resp.status == 200) {
            // the company's current description, with id 0
            vm.namesDescription[vm.company?.descriptionname!!] = 0
            // Keyed by name, so a server description sharing the company's current name replaces
            // its 0 with the server id.
            resp.descriptions?.forEach {
                vm.namesDescription[it.name] = it.id
            }
            val adapter = DescriptionDropDownAdapter(
                this,
                this.vm.mActivity, R.layout.item_spinner,
                vm.namesDescription.keys.toTypedArray()
            )
            descriptionSpinner.adapter = adapter
            descriptionSpinner.onItemSelectedListener = DescriptionItemSelectedListener(this)
        }
        dia!!.dismiss()
    }
}
