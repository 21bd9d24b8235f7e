/*
 * Creates and at once shows a cancellable spinning progress HUD labelled "Please wait" over the
 * activity, returning it for the caller to dismiss; a null activity throws at mActivity!!.
 */
package com.dravitix.markin.helper

import android.app.Activity

import com.kaopiz.kprogresshud.KProgressHUD
import com.dravitix.markin.R

class CustomDialog {
    companion object {
        @JvmStatic
        fun kProgressHUD(mActivity: Activity?): KProgressHUD? {
            return KProgressHUD.create(mActivity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setBackgroundColor(mActivity!!.resources.getColor(R.color.colorAccent))
                .setDimAmount(0.3f)
                .show()
        }
    }
}
