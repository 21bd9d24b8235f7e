/*
 * Lists a fixed set of entries in rows, each pairing a code string with a localized name from
 * string resources and bound through an EmergencyVM. The list is filled once in the constructor
 * and never changes afterwards. getItemCount and onBindViewHolder therefore read it directly, and
 * the adapter never calls a notify method.
 */
package com.dravitix.markin.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dravitix.markin.R
import com.dravitix.markin.databinding.ItemEmergencyBinding
import com.dravitix.markin.model.Emergency
import com.dravitix.markin.viewmodel.EmergencyVM

/**
 * Takes an Activity because it resolves strings here and is also handed to each view model.
 */
class EmergencyAdapter(private val mActivity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var arrayList = ArrayList<Emergency>()

    init {
        // Names are resolved once, so a locale change after construction is shown only by a newly
        // created adapter.
        var name = mActivity.getString(R.string.meteorological)
        // Rows appear in the order of these calls, not sorted by code.
        arrayList.add(Emergency("966", name))
        name = mActivity.getString(R.string.public_security)
        arrayList.add(Emergency("989", name))
        name = mActivity.getString(R.string.general_Investigation)
        arrayList.add(Emergency("990", name))
        name = mActivity.getString(R.string.passports)
        arrayList.add(Emergency("992", name))
        name = mActivity.getString(R.string.accidents)
        arrayList.add(Emergency("993", name))
        name = mActivity.getString(R.string.border_guards)
        arrayList.add(Emergency("994", name))
        name = mActivity.getString(R.string.anti_drug)
        arrayList.add(Emergency("995", name))
        name = mActivity.getString(R.string.as3af)
        arrayList.add(Emergency("997", name))
        name = mActivity.getString(R.string.international_calls)
        arrayList.add(Emergency("900", name))
        name = mActivity.getString(R.string.faults)
        arrayList.add(Emergency("904", name))
        name = mActivity.getString(R.string.queries)
        arrayList.add(Emergency("905", name))
        name = mActivity.getString(R.string.accident_star)
        arrayList.add(Emergency("920000560", name))
        name = mActivity.getString(R.string.telex)
        arrayList.add(Emergency("930", name))
        name = mActivity.getString(R.string.electricity_emergency)
        arrayList.add(Emergency("933", name))
        name = mActivity.getString(R.string.water_emergency)
        arrayList.add(Emergency("939", name))
        name = mActivity.getString(R.string.municipal_offenses)
        arrayList.add(Emergency("940", name))
        name = mActivity.getString(R.string.unified_number)
        arrayList.add(Emergency("911", name))
        name = mActivity.getString(R.string.roads_security)
        arrayList.add(Emergency("996", name))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemEmergencyBinding>(LayoutInflater.from(parent.context),
                R.layout.item_emergency, parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Each bind makes a new view model for the row's entry; the cast assumes the holder came from
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = (holder as VH<*>).b as ItemEmergencyBinding
        b.vm = EmergencyVM(mActivity, arrayList[position])
    }

    /**
     * Holder that keeps the binding so onBindViewHolder can set its vm.
     */
    class VH<out B : ViewDataBinding>(val b: B) : RecyclerView.ViewHolder(b.root)

}
