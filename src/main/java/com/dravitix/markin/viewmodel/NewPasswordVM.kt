/*
 * Checks a new password typed twice and, when it passes, sends it with the user's temporary token
 * to the change-password service, opening the login screen when the server answers with status
 * 200. onResetClick is the entry point; it stores the typed text in password, which
 * changePasswordWS later reads. The binding adapter in the companion only swaps lock icons on
 * focus and shares no state with the reset flow.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import com.kaopiz.kprogresshud.KProgressHUD
import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.webservice.RetrofitService
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.request.ChangePasswordRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewPasswordVM
(val mActivity: Activity,
 val user: UserData) : BaseObservable() {

    // Set at the start of each reset click, before any check, and read later by changePasswordWS;
    // reading it before the first click throws because it is lateinit.
    lateinit var password: String

    fun onResetClick(view: View, passwordEt: EditText, confirmPassword: EditText) {
        password = passwordEt.text.toString()
        // Checks run in order and only the first failing one is reported: empty password, empty
        // confirmation, fewer than 6 characters, then mismatch. For example "abc12" typed in both
        // fields passes the emptiness checks and stops at the length rule, so no request is made.
        when {
            password.isEmpty() -> passwordEt.error = mActivity.getString(R.string.enter_password)
            confirmPassword.text.toString().isEmpty() -> confirmPassword.error = mActivity.getString(R.string.enter_confirm)
            password.length<6 -> Toast.makeText(mActivity,mActivity.getString(R.string.password_error), Toast.LENGTH_LONG).show()
            password != confirmPassword.text.toString() -> Toast.makeText(mActivity,mActivity.getString(R.string.password_matches), Toast.LENGTH_LONG).show()
            else -> if (Utils.isNetworkAvailable(mActivity)) {
                changePasswordWS()
            } else {
                Utils.snackbar(mActivity, R.string.internet_connection)
            }
        }

    }

    companion object {
        // change image shape

        @BindingAdapter("TouchOne" ,"key" , "model")
        @JvmStatic
        fun setTouch(ed1: EditText, ed2: EditText, key: Int , vm: NewPasswordVM) {
            // Whenever ed1 gains or loses focus, key 1 and key 2 both set ed1's end icon to the
            // red lock and ed2's to the plain lock; any other key changes nothing.
            ed1.setOnFocusChangeListener { _: View, b: Boolean ->
                when (key) {
                    1 -> {
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_locked_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_locked, 0)
                    }
                    2 -> {
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_locked_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_locked, 0)
                    }
                }
            }
        }
    }

    // change password web service
    private fun changePasswordWS() {
        // The progress dialog is dismissed in both callbacks, and a null body is routed to
        // onFailure, so the dialog is closed on every outcome.
        val d: KProgressHUD? = CustomDialog.kProgressHUD(mActivity)
        val service: RetrofitService = RetrofitWebService.getService()

        service.createChangePassword(ChangePasswordRequest(user.tmpApiToken!!, password))
                .enqueue(object : Callback<StatusResponse> {
                    override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
                        d?.dismiss()
                        val stat: StatusResponse? = response?.body()
                        if (stat != null) {
                         // Only status 200 leads on to the login screen; any other status leaves
                         // the screen as it is, with the dialog closed.
                         if (stat.status==200){
                             mActivity.startActivity(Intent(mActivity, LoginActivity::class.java))
                         }
                        } else {
                            onFailure(call, Throwable())
                        }
                    }

                    override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                        t!!.printStackTrace()
                        d?.dismiss()

                    }
                })
    }
}
