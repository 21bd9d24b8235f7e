/*
 * Handles the Retrofit reply listing industries: on status 200 it fills namesIndustry, builds the
 * industry spinner's adapter from the map's keys and attaches IndustryItemSelectedListener, which
 * reads the same map to set industryID. The progress dialog is dismissed after a failure, an empty
 * body or a reply.
 */
package com.dravitix.markin.viewmodel

import android.widget.Spinner
import com.kaopiz.kprogresshud.KProgressHUD
import com.dravitix.markin.R
import com.dravitix.markin.webservice.response.IndustriesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IndustryListCallback(
    val vm: UpdateProfileCompanyVM,
    private val dia: KProgressHUD?,
    private val industrySpinner: Spinner
) : Callback<IndustriesResponse> {

    override fun onFailure(call: Call<IndustriesResponse>?, t: Throwable?) {
        t!!.printStackTrace()
        dia!!.dismiss()
    }

    override fun onResponse(call: Call<IndustriesResponse>?, response: Response<IndustriesResponse>?) {
        // A missing body goes through onFailure and returns before the spinner is set up.
        val resp: IndustriesResponse = response?.body() ?: let {
            onFailure(call, Throwable())
            dia!!.dismiss()
            return
        }
        if (resp.status == 200) {
            // the company's saved industry, if it has one, comes first
            if (vm.company!!.industryname != null) {
                vm.namesIndustry[vm.company?.industryname!!] = 0
            }
            // Keyed by name, so a server industry sharing the saved industry's name takes over its
            // 0 with the server id.
            resp.industries?.forEach {
                vm.namesIndustry[it.name] = it.id
            }
            val adapter = IndustryDropDownAdapter(
                this,
                this.vm.mActivity, R.layout.item_spinner,
                vm.namesIndustry.keys.toTypedArray()
            )
            industrySpinner.adapter = adapter
            industrySpinner.onItemSelectedListener = IndustryItemSelectedListener(this)
        }
        dia!!.dismiss()
    }
}
