/*
 * Turns a Spinner into a hint-style picker: the entries are the keys of names, and the first key
 * acts as a hint that cannot be chosen. Each selection writes the Int mapped to the chosen key
 * into the caller's own arrayWS. The list returned by spinnerHint is therefore the same list the
 * caller reads after the user picks.
 */
package com.dravitix.markin.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import com.dravitix.markin.R

class SpinnerHint(val mActivity: Activity, val spinner: Spinner, val arrayWS: ArrayList<Int>?, val names: Map<String, Int>) {
    var x = 0

    fun spinnerHint(): ArrayList<Int>? {

        val adapter = object : ArrayAdapter<String>(mActivity, R.layout.item_spinner, names.keys.toTypedArray()) {

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

                // A fresh row is inflated on every call instead of reusing convertView, so a black
                // colour set on an earlier row never carries over to row 0.
                val v = super.getDropDownView(position, LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false), parent)
                if (position != 0) {
                    (v as TextView).setTextColor(context.resources.getColorStateList(R.color.black))
                }
                return v
            }

            // the first entry is the hint and cannot be picked
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }
        }
        spinner.adapter = adapter

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Clearing first keeps arrayWS to at most one element: picking the hint leaves it
                // empty, and picking another key replaces the earlier value.
                arrayWS?.clear()

                val selectedItemName = parent!!.getItemAtPosition(position).toString()

                if (position != 0) {
                    // show the selected item in black instead of the hint color
                    (parent.getChildAt(0) as TextView).setTextColor(mActivity.resources.getColor(R.color.black))

                    // A key with no entry in names adds nothing, so the list stays empty.
                    val level=names[selectedItemName]

                    if (level!=null){
                        val whichOne= level

                        arrayWS?.add(whichOne)
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // This returns the caller's list itself, not a copy, and its contents change with every
        // selection made after this call.
        return arrayWS
    }
}
