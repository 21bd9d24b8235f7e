/*
 * Stores the chosen industry's id, found by its displayed name in namesIndustry, in the view
 * model's industryID, and tints the spinner's shown item black.
 */
package com.dravitix.markin.viewmodel

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.dravitix.markin.R

class IndustryItemSelectedListener(
        private val callback: IndustryListCallback): AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = parent?.getItemAtPosition(position)!!.toString()
        (parent.getChildAt(0) as TextView).setTextColor(
            callback.vm.mActivity.resources.getColor(R.color.black)
        )
        // Picking the company's saved industry, when one was added, stores 0.
        callback.vm.industryID = callback.vm.namesIndustry[item]!!
    }
}
