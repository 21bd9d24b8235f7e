/*
 * Exposes a City's name to data binding through a bindable getter, alongside the activity, tag
 * container and search view it is constructed with.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import androidx.appcompat.widget.SearchView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import co.lujun.androidtagview.TagContainerLayout
import com.dravitix.markin.model.City

class CityVM(
        val mActivity: Activity,
        var item: City,
        val tag: TagContainerLayout,
        val search: SearchView)
    :BaseObservable(){

    @Bindable
    fun getItemCity(): String {
       return item.name
    }


}
