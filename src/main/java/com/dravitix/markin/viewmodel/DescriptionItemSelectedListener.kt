/*
 * Records the chosen description by looking its displayed name up in the view model's
 * namesDescription map and storing the resulting id in descriptionID.
 */
package com.dravitix.markin.viewmodel

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.dravitix.markin.R

class DescriptionItemSelectedListener(
        private val callback: DescriptionListCallback): AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = parent?.getItemAtPosition(position)!!.toString()
        // Position 0, the current description, leaves the text colour unchanged.
        if(position != 0) {
            (parent.getChildAt(0) as TextView).setTextColor(
                callback.vm.mActivity.resources.getColor(R.color.black)
            )
        }
        // The first entry is the company's current description, so choosing it stores 0.
        callback.vm.descriptionID = callback.vm.namesDescription[item]!!
    }
}
