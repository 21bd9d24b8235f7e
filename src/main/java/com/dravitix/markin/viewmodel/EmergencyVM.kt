/*
 * Binds one Emergency entry's name and phone for display and opens the dialer on its number.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dravitix.markin.model.Emergency

class EmergencyVM(val mActivity: Activity,private val item: Emergency) : BaseObservable() {

    @get:Bindable
    val phone: String?
        get() =item.phone

    @get:Bindable
    val name: String?
        get() =item.name

    fun onCallClick(view:View){
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:"+ item.phone)
        mActivity.startActivity(callIntent)
    }
}
