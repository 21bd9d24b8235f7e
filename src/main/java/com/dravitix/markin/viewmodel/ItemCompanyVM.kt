/*
 * Adapts one company for a data-bound list item: layouts read its name and logo URL, and a click
 * opens AboutCompany with the company id as an extra.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dravitix.markin.model.Company
import com.dravitix.markin.view.AboutCompany

class ItemCompanyVM (private val mActivity: Activity, val item: Any) : BaseObservable() {

     /**
      * Cast once at construction, so an item that is not a Company throws ClassCastException here.
      */
     var company: Company = item as Company


    @Bindable
    fun getCompanyName(): String? {
        return company.name
    }

    fun onCompanyClick(view: View) {
        val intent = Intent(mActivity, AboutCompany::class.java)
        intent.putExtra("companyId", company.id)
        mActivity.startActivity(intent)
    }

    @Bindable
    fun getLoadImage(): String? {
        return company.logoUrl
    }

}
