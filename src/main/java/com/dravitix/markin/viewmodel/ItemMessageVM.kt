/*
 * Exposes one message to a data-bound row: time text, content, and an icon and colour chosen from
 * the seen flag. The injected UserData is filled in init, before any getter can run, and is handed
 * to the message's time formatting.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dravitix.markin.R
import com.dravitix.markin.helper.DravitixApplication
import com.dravitix.markin.model.Message
import com.dravitix.markin.model.UserData
import javax.inject.Inject

class ItemMessageVM (val mActivity: Activity, private val message: Message) : BaseObservable() {

    @Inject
    lateinit var user: UserData

    @Bindable
    fun getTime(): String? {
        return message.formateTime(user)
    }

    @Bindable
    fun getContent(): String? {
        return message.content
    }

    @Bindable
    fun getLoadStatus(): Int? {
        // Only isSeen equal to 1 counts as seen; 0 or any other value gives the red icon here and
        // the visitor colour below.
        if (message.isSeen == 1) {
           return R.drawable.ic_circular_shape_silhouette
        } else {
            return  R.drawable.ic_circular_red
        }
    }

    @Bindable
    fun getColorStatus(): Int? {
        if (message.isSeen == 1) {
            return mActivity.resources.getColor(R.color.navigation_background)
        }else{
            return  mActivity.resources.getColor(R.color.visitor)
        }
    }

    init {
        DravitixApplication.graph.inject(this)
    }
}
