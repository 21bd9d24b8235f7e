/*
 * Lists industry names in the dropdown of the industry spinner, drawing each row from
 * item_spinner.
 */
package com.dravitix.markin.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dravitix.markin.R

class IndustryDropDownAdapter(
    private val callback: IndustryListCallback,
    context: Context, resource: Int,
    objects: Array<out CharSequence>
) : ArrayAdapter<CharSequence>(context, resource, objects) {

    /**
     * The base adapter fills a newly inflated item_spinner row with the name at position; rows
     * after position 0 get black text, while the first keeps the layout's colour.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, LayoutInflater.from(parent.context)
            .inflate(R.layout.item_spinner, parent, false), parent)
        if (position != 0)
            (view as TextView).setTextColor(context.resources.getColorStateList(R.color.black))
        return view
    }
}
