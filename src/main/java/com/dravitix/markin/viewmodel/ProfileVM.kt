/*
 * Edits the user's name, email and phone, sending only changed fields to the profile-update
 * service and copying them into user once the server returns 200. The bindable getters read
 * straight from user, while name, email and phone hold the typed, then diffed, values between
 * onChangeClick and updateProfile's callback. onChangeClick validates, sets unchanged fields to
 * null and calls updateProfile, which reads those same fields; the code field passed in by the
 * caller can replace codeNumber. The binding adapter swaps field icons on focus, and the password
 * button opens ChangePasswordActivity.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import android.content.Intent
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.kaopiz.kprogresshud.KProgressHUD
import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.ChangePasswordActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.webservice.RetrofitService
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.request.UpdateProfileRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileVM(val mActivity: Activity, val user: UserData , val code:EditText) : BaseObservable() {

    /**
     * These start as the stored values and are overwritten from the form on each click; after
     * diffing, an unchanged field holds null. updateProfile sends them as they stand at that
     * point.
     */
    var name: String? = null
    private var codeNumber: String? = null
    var phone: String? = null
    var email: String? = null
    /**
     * These getters read user directly, so they show new values only after a status 200 has
     * written them into user.
     */
    @Bindable
    fun getUserName():String? {
        return user.name
    }
    @Bindable
    fun getEmailUser():String? {
        return user.email
    }

    @Bindable
    fun getPhoneUser():String? {
        return user.phone
    }
    init {
        name = user.name
        phone = user.phone
        email = user.email
        // This fixed value is sent as the code unless one is typed in the code field.
        codeNumber = "10"
        // This check only shows a snackbar; the form still opens, and onChangeClick checks again
        // before sending.
        if (!Utils.isNetworkAvailable(mActivity)) {
            Utils.snackbar(mActivity, R.string.internet_connection)
        }
    }

    fun onChangeClick(view: View, nameEt: EditText, emailEt: EditText, phoneEt: EditText) {

        name = nameEt.text.toString()
        phone = phoneEt.text.toString()
        email = emailEt.text.toString()
        // An empty code field keeps the previous codeNumber, which starts as the fixed value set
        // in init.
        if (code.text.isNotEmpty()) codeNumber = code.text.toString()

       when {
           name!!.isEmpty() -> nameEt.error = mActivity.getString(R.string.enter_name)
           phone!!.isEmpty() -> phoneEt.error = mActivity.getString(R.string.enter_phone)
           email!!.isEmpty() -> emailEt.error = mActivity.getString(R.string.enter_email)
           phone!!.length<7 ->  Toast.makeText(mActivity, mActivity.getString(R.string.phone_error), Toast.LENGTH_LONG).show()
           email!!.length<6 ->  Toast.makeText(mActivity, mActivity.getString(R.string.email_error), Toast.LENGTH_LONG).show()
           !isValidEmail(emailEt.text.toString())->Toast.makeText(mActivity, mActivity.getString(R.string.valid_mail), Toast.LENGTH_LONG).show()
           else -> {
               // A field equal to the stored value becomes null, so the request carries only
               // changed fields. A changed value is written into user once the server accepts it.
               if (user.email == email) {
                   email = null
               } else {
                   email = emailEt.text.toString()
               }
               if (user.phone == phone) {
                   phone = null
               } else {
                   phone = phoneEt.text.toString()
               }

               if (user.name == name) {
                   name = null
               } else {
                   name = nameEt.text.toString()
               }
               // If nothing differs from user, the click ends silently with no request and no
               // message.
               if (name == null && email == null && phone == null) {
                   return
               }
               if (Utils.isNetworkAvailable(mActivity)) {
                   updateProfile()
               } else {
                   Utils.snackbar(mActivity, R.string.internet_connection)
               }
           }
       }

    }

    // go to change password
    fun onChangePassword(view: View) {
        mActivity.startActivity(Intent(mActivity, ChangePasswordActivity::class.java))
    }

    companion object {
        @BindingAdapter("TouchOne" ,"two","key" , "model")
        @JvmStatic
        fun setTouch(ed1: EditText, ed2: EditText,ed3: EditText, key: Int, vm: ProfileVM) {
            // Runs on every focus change of ed1, gained or lost. Key 1 shows the red avatar on
            // ed1, key 2 the red mail and key 3 the red phone, while ed2 and ed3 get plain icons.
            // Any other key changes nothing.
            ed1.setOnFocusChangeListener { _: View, _: Boolean ->
                when (key) {
                    1 -> {
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_avatar_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mail, 0)
                        ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.smartphone, 0)
                    }
                    2 -> {
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mail_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_avatar, 0)
                        ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.smartphone, 0)
                    }
                    3 -> {
                        ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_phone_red, 0)
                        ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_avatar, 0)
                        ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_mail, 0)
                    }
                }
            }
        }
    }

    // valid email function
    private fun isValidEmail(target: CharSequence): Boolean {
        // Uses the platform's EMAIL_ADDRESS pattern, which must match the whole text, not just a
        // part of it.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }





    // update profile
    private fun updateProfile() {
        val d: KProgressHUD? = CustomDialog.kProgressHUD(mActivity)
        val service: RetrofitService = RetrofitWebService.getService()


        // apiToken must be set, since the !! throws before any request is sent when it is null.
        // Unchanged fields go as null.
        service.createUpdateProfile(UpdateProfileRequest( user.apiToken!!, name, email, codeNumber, phone))
                .enqueue(object : Callback<StatusResponse> {
                    override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
                        d?.dismiss()
                        val stat: StatusResponse? = response?.body()
                        if (stat != null) {
                       // Status 406 and 407 report that the email or phone is already stored and
                       // leave user untouched; any other status besides 200 shows nothing.
                       when{
                          stat.status==406 ->   Toast.makeText(mActivity,mActivity.getString(R.string.email_already_stored),Toast.LENGTH_LONG).show()
                           stat.status==407 ->   Toast.makeText(mActivity,mActivity.getString(R.string.phone_already_stored),Toast.LENGTH_LONG).show()
                           stat.status==200 -> {
                               // Only non-null, changed fields are written into user, and only
                               // here, so a rejected or failed request leaves the stored values as
                               // they were.
                               name?.let { user.name = it }
                               email?.let { user.email = it }
                               phone?.let { user.phone = it }
                               val intent = Intent(mActivity, HomeActivity::class.java)
                               intent.putExtra("fromProfile", "fromProfile")
                               mActivity.startActivity(intent)
                           }
                       }
                        }else {
                            // A missing body is handled like a network failure, which prints a
                            // trace and closes the progress dialog.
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
