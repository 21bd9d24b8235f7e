/*
 * Validates a change-password form and, once every check passes and a network is available, sends
 * the old and new password with the user's API token. The click handler stores the two passwords
 * in fields that the private request method reads afterwards, so the request can only be started
 * from a click. A 200 status opens HomeActivity, a 411 status shows a toast saying the old
 * password is incorrect, and any other status shows nothing. A companion binding adapter changes
 * the lock icons on three password fields when the first field's focus changes.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.request.UpdatePasswordRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordVM(
        val mActivity: Activity,
        val user: UserData)
    : BaseObservable() {

    /**
     * Both are assigned at the start of onChangePasswordClick, before updatePassword can read
     * them; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var oldPassword: String
    lateinit var password: String

    /**
     * Checks run in a fixed order and stop at the first failure: empty fields, shown as errors on
     * the field, then length, then match, shown as toasts. For example, "secret1" with
     * confirmation "secret2" passes the length check with 7 characters but fails the match check.
     */
    fun onChangePasswordClick(view: View, oldPasswordEt: EditText, passwordEt: EditText, confirmPassword: EditText) {
        oldPassword = oldPasswordEt.text.toString()
        password = passwordEt.text.toString()
        if (oldPassword.isEmpty()) {
            oldPasswordEt.error=mActivity.getString(R.string.enter_password)
        } else if (password.isEmpty()) {
            passwordEt.error=mActivity.getString(R.string.enter_password)
        } else if (confirmPassword.text.toString().isEmpty()) {
            confirmPassword.error=mActivity.getString(R.string.enter_confirm)
        } else if (password.length < 6) {
            Toast.makeText(mActivity, mActivity.getString(R.string.password_error), Toast.LENGTH_LONG).show()
        } else if (password != confirmPassword.text.toString()) {
            Toast.makeText(mActivity, mActivity.getString(R.string.password_matches), Toast.LENGTH_LONG).show()
        } else if (Utils.isNetworkAvailable(mActivity)) {
            updatePassword()
        } else {
            Utils.snackbar(mActivity, R.string.internet_connection)
        }
    }

    /**
     * The progress dialog is shown before the request is queued and dismissed in both callbacks.
     */
    private fun updatePassword() {
        val dia=CustomDialog.kProgressHUD(mActivity)
        RetrofitWebService.getService()
                .createUpdatePassword(UpdatePasswordRequest(user.apiToken!!, oldPassword, password))
                .enqueue(object : Callback<StatusResponse> {

                    override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
                        // Dismissing before the body check closes the dialog on every response,
                        // including one that is then passed to onFailure.
                        dia?.dismiss()
                        val baseMessage: StatusResponse? = response?.body()
                        if (baseMessage == null) {
                            onFailure(call, Throwable())
                            return
                        }
                        if (baseMessage.status == 200) {
                            // HomeActivity is started without finishing the current activity.
                            mActivity.startActivity(Intent(mActivity, HomeActivity::class.java))
                        } else if (baseMessage.status == 411) {
                            Toast.makeText(mActivity, mActivity.getString(R.string.oldPassword_not_correct), Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                        if (t == null) {
                            throw NullPointerException()
                        }
                        t.printStackTrace()
                        dia?.dismiss()
                    }
                })
    }

    companion object {

        /**
         * With data binding's default, the adapter runs only when all four attributes are set on
         * the same view.
         */
        @JvmStatic @BindingAdapter("TouchOne", "two", "key", "model")
        fun setTouch(ed1: EditText, ed2: EditText, ed3: EditText, key: Int, vm: ChangePasswordVM) {
            // The listener ignores hasFocus, so the icons are updated both when the first field
            // gains focus and when it loses focus.
            ed1.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                when(key){
                    1 ->{
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_locked_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_locked, 0)
                        ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_locked, 0)
                    }
                    2 ->{
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_locked_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_locked, 0)
                        ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_locked, 0)
                    }
                    3 ->{
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_locked_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_locked, 0)
                        ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_locked, 0)
                    }
                }
            }
        }
    }

}
