/*
 * Static helpers for the UI: Snackbars on the activity's content view, hiding the soft keyboard,
 * and a connectivity check.
 */
package com.dravitix.markin.helper

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.dravitix.markin.R

class Utils {

    companion object {
        /**
         * The error Snackbars are returned without being shown, so the caller must call show().
         * Their 8000 ms duration replaces LENGTH_SHORT.
         */
        @JvmStatic
        fun errorSnackbar(activity: Activity, @StringRes id: Int, action: View.OnClickListener): Snackbar {
            return Snackbar.make(activity.findViewById(android.R.id.content), id, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.retry, action).setActionTextColor(activity.resources.getColor(R.color.error)).setDuration(8000)
        }

        /**
         * The Context must be an Activity, or the cast throws ClassCastException, and the same
         * holds for the Context version of errorSnackbar.
         */
        fun snackbar(context: Context, @StringRes id: Int) {
            Snackbar.make((context as Activity).findViewById(android.R.id.content), id, Snackbar.LENGTH_SHORT)
                    .show()
        }


        /**
         * The keyboard is hidden through the window token of the given view, so that view must be
         * attached to a window.
         */
        fun hideKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun errorSnackbar(context: Context, @StringRes id: Int, action: View.OnClickListener): Snackbar {
            return Snackbar.make((context as Activity).findViewById(android.R.id.content), id, Snackbar.LENGTH_SHORT).setAction(R.string.retry, action).setActionTextColor(context.getResources().getColor(R.color.error)).setDuration(8000)
        }


        /**
         * Returns true as soon as any listed network is CONNECTED, and false when none is or the
         * list is empty.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (cm != null) {
                val netInfo = cm.allNetworkInfo
                if (netInfo != null) {
                    for (ni in netInfo) {
                        if (ni.state == NetworkInfo.State.CONNECTED) return true
                    }
                }
            }

            return false
        }
    }
}
