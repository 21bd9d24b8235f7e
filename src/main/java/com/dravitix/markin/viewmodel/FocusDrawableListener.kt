/*
 * Swaps the end-side icons of three EditText fields when focus changes, with key choosing one of
 * three fixed icon sets. The listener ignores the view and hasFocus it is given, so every focus
 * change, gained or lost, applies the same set for its key.
 */
package com.dravitix.markin.viewmodel

import android.view.View
import android.widget.EditText
import com.dravitix.markin.R

internal class FocusDrawableListener(
    private val key: Int,
    private val ed1: EditText,
    private val ed2: EditText,
    private val ed3: EditText
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Key 1, 2 or 3 puts a red icon on ed1 and plain icons on ed2 and ed3; any other key
        // leaves all three unchanged.
        when (key) {
            1 -> {
                ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_avatar_red, 0)
                ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.smartphone, 0)
                ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mail, 0)
            }
            2 -> {
                ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_phone_red, 0)
                ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_avatar, 0)
                ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mail, 0)
            }
            3 -> {
                ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mail_red, 0)
                ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_avatar, 0)
                ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.smartphone, 0)
            }
        }
    }
}
