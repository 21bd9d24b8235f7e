/*
 * Lists city names in the dropdown of a spinner, drawing each row from item_spinner with black
 * text.
 */
package com.dravitix.markin.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dravitix.markin.R

class CityDropDownAdapter(
    private val callback: CityListCallback,
    context: Context, resource: Int,
    objects: Array<out CharSequence>
) : ArrayAdapter<CharSequence>(context, resource, objects) {

    /**
     * Hands the base adapter a newly inflated item_spinner row as the view to fill with the name
     * at position; the cast needs that layout's root to be a TextView.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, LayoutInflater.from(parent.context)
            .inflate(R.layout.item_spinner, parent, false), parent)
        (view as TextView).setTextColor(context.resources.getColorStateList(R.color.black))
        return view
    }
}
