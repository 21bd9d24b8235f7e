/*
 * Reacts to a city choice by tinting the spinner's shown item black and storing the chosen city's
 * id in the view model's cityID.
 */
package com.dravitix.markin.viewmodel

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.dravitix.markin.R

class CityItemSelectedListener(
        private val callback: CityListCallback): AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = parent?.getItemAtPosition(position)!!.toString()
        (parent.getChildAt(0) as TextView).setTextColor(callback.vm.mActivity.resources.getColor(R.color.black))
        // The id is looked up by the displayed name, so choosing the company's current city stores
        // 0.
        callback.vm.cityID = callback.vm.namesCity[item]!!
    }
}
