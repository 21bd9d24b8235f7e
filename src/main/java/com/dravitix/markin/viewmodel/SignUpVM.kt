/*
 * Runs a sign-up form and its registration request. onRegistrationClick copies five text fields
 * into private state and checks them in a fixed order. If every check passes and the network is
 * available, signUpWS posts that state through Retrofit. A 200 status copies the values into the
 * shared UserData and opens CodeActivity, while 406 and 407 show a toast. A companion binding
 * adapter swaps the end icons of five EditTexts when one of them changes focus. The constructor
 * only warns when the device is offline.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import android.content.Intent
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter

import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.CodeActivity
import com.dravitix.markin.view.TermsActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.request.RegistrationRequest

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Activity supplies strings, toasts, snackbars and navigation. The user object is written to
 * only after a successful registration response.
 */
class SignUpVM(
    private val mActivity: Activity,
    val code: EditText,
val user: UserData
) : BaseObservable() {
    /**
     * These fields hold the values read by the latest onRegistrationClick. signUpWS and its
     * callback read them later, so they must be filled before the request is sent.
     */
    private var phone = ""
    private var name = ""
    private var password = ""
    private var email = ""
    /**
     * signUpWS resets this to 10 before each request. The same value is sent in the request and
     * stored as the user's phoneCodeId on success.
     */
    private var codeId = 10
    private var codeID = 0
    private var confirmPassword = ""

    /**
     * Construction does not stop when offline; it only shows a snackbar. onRegistrationClick
     * checks the network again before sending.
     */
    init {
        if (!Utils.isNetworkAvailable(mActivity)) {
            Utils.snackbar(mActivity, R.string.internet_connection)
        }
    }

    /**
     * The clicked view is not used; the handler always opens TermsActivity.
     */
    fun onTermsClick(view: View) {
        mActivity.startActivity(Intent(mActivity, TermsActivity::class.java))
    }

    /**
     * The EditTexts and checkbox are passed in on each click rather than held by the view model,
     * so their current text is read at click time.
     */
    fun onRegistrationClick(
        view: View,
        nameEt: EditText,
        phoneEt: EditText,
        emailEt: EditText,
        passwordEt: EditText,
        confirmPasswordEt: EditText,
        checkbox: AppCompatCheckBox
    ) {
        // All five values are copied before validation so that signUpWS sends exactly what was
        // checked. They are not trimmed, so a single space counts as non-empty.
        name = nameEt.text.toString()
        phone = phoneEt.text.toString()
        email = emailEt.text.toString()
        password = passwordEt.text.toString()
        confirmPassword = confirmPasswordEt.text.toString()
        // Only the first failing branch runs, so the user sees one problem at a time. For example,
        // filled fields with phone "12345" (5 characters) stop at the phone-length toast, and the
        // email is never checked.
        when {
            name.isEmpty() -> nameEt.error = mActivity.getString(R.string.enter_name)
            phone.isEmpty() -> phoneEt.error = mActivity.getString(R.string.enter_phone)
            email.isEmpty() -> emailEt.error = mActivity.getString(R.string.enter_email)
            password.isEmpty() -> passwordEt.error = mActivity.getString(R.string.enter_password)
            confirmPassword.isEmpty() -> confirmPasswordEt.error =
                mActivity.getString(R.string.enter_confirm)
            // Empty fields set an inline error on their EditText; the length and format checks
            // below use a long toast instead.
            phone.length < 7 -> Toast.makeText(
                mActivity,
                mActivity.getString(R.string.phone_error),
                Toast.LENGTH_LONG
            ).show()
            email.length < 6 -> Toast.makeText(
                mActivity,
                mActivity.getString(R.string.email_error),
                Toast.LENGTH_LONG
            ).show()
            // This branch is reached only when the email has at least 6 characters.
            !isValidEmail(email) -> Toast.makeText(
                mActivity,
                mActivity.getString(R.string.valid_mail),
                Toast.LENGTH_LONG
            ).show()
            password.length < 6 -> Toast.makeText(
                mActivity,
                mActivity.getString(R.string.password_error),
                Toast.LENGTH_LONG
            ).show()
            // The comparison is exact and case-sensitive, so "Secret1" and "secret1" do not match.
            password != confirmPassword -> Toast.makeText(
                mActivity,
                mActivity.getString(R.string.password_matches),
                Toast.LENGTH_LONG
            ).show()
            // The terms checkbox is checked last, after all text checks have passed.
            !checkbox.isChecked -> Toast.makeText(
                mActivity,
                mActivity.getString(R.string.you_should_terms),
                Toast.LENGTH_LONG
            ).show()
            // Connectivity is checked at submit time. Only this branch starts a request; the else
            // branch just shows the offline snackbar.
            Utils.isNetworkAvailable(mActivity) -> signUpWS()
            else -> Utils.snackbar(mActivity, R.string.internet_connection)
        }
    }

    /**
     * Uses the platform's EMAIL_ADDRESS pattern, and the whole input must match.
     */
    private fun isValidEmail(target: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * Sends the current field values and handles the result in callbacks. It returns at once, so
     * nothing after the enqueue call can rely on the response.
     */
    private fun signUpWS() {
        codeId = 10
        // The dialog handle may be null, hence the safe calls. Both callbacks dismiss it once the
        // request ends.
        val dia = CustomDialog.kProgressHUD(mActivity)
        // Argument order follows the RegistrationRequest constructor: name, codeId, phone, email,
        // password. The confirmation value is not sent.
        RetrofitWebService.getService().createRegister(RegistrationRequest(name, codeId, phone, email, password))
            .enqueue(object : Callback<StatusResponse> {

                // Called for transport errors. onResponse also calls it directly when the body is
                // missing.
                override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                    t!!.printStackTrace()
                    dia?.dismiss()
                }

                // The local response shadows the parameter and holds the parsed StatusResponse
                // body, which is null when there is no parsable body.
                override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
                    val response = response?.body()
                    // onFailure is given a fresh Throwable only so that the shared failure path
                    // runs; then the handler returns without checking any status.
                    if (response == null) {
                        onFailure(call, Throwable())
                        dia?.dismiss()
                        return
                    }
                    // The status field inside the body decides the outcome, not the HTTP code.
                    if (response.status == 200) {
                        // Inside apply, bare names refer to the UserData properties. The
                        // this@SignUpVM labels pull the submitted values from the view model.
                        user.apply {
                            userWelcom = this@SignUpVM.name
                            name = this@SignUpVM.name
                            phone = this@SignUpVM.phone
                            email = this@SignUpVM.email
                            phoneCodeId = this@SignUpVM.codeId
                        }
                        // CodeActivity receives type "signUp" and the submitted phone as extras.
                        val intent = Intent(mActivity, CodeActivity::class.java)
                        intent.putExtra("type", "signUp")
                        intent.putExtra("phone", phone)
                        mActivity.startActivity(intent)
                    } else if (response.status == 406) {
                        Toast.makeText(mActivity, R.string.email_already_stored, Toast.LENGTH_LONG)
                            .show()
                    } else if (response.status == 407) {
                        Toast.makeText(mActivity, R.string.phone_already_stored, Toast.LENGTH_LONG)
                            .show()
                    }
                    dia?.dismiss()
                }
            }
            )
    }

    companion object {
        /**
         * Data binding passes the view that carries these attributes as ed1. The six attributes
         * then map in order to ed2 through ed5, key and vm.
         */
        @BindingAdapter("TouchOne", "two", "three", "four", "key","model")
        @JvmStatic
        fun setTouch(
            ed1: EditText,
            ed2: EditText,
            ed3: EditText,
            ed4: EditText,
            ed5: EditText,
            key: Int,
            vm: SignUpVM
        ) {
            // Replaces any earlier focus listener on ed1. It runs on both gaining and losing focus
            // because b is not read, so the icons are set again on every change.
            ed1.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, b: Boolean) {
                    // key picks which red icon ed1 shows and which default icons go on the other
                    // four fields. Values outside 1 to 5 match no branch and leave the icons
                    // unchanged.
                    when (key) {
                        // In every branch, only the end (right in left-to-right layouts) drawable
                        // is set. Passing 0 for the other sides removes any start, top or bottom
                        // drawable.
                        1 -> {
                            ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_avatar_red,
                                0
                            )
                            ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.smartphone,
                                0
                            )
                            ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_mail,
                                0
                            )
                            ed4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                               R.drawable.ic_locked,
                                0
                            )
                            ed5.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_locked,
                                0
                            )
                        }
                        2 -> {
                            ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_phone_red,
                                0
                            )
                            ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_avatar,
                                0
                            )
                            ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_mail,
                                0
                            )
                            ed4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_locked,
                                0
                            )
                            ed5.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_locked,
                                0
                            )
                        }
                        3 -> {
                            ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_mail_red,
                                0
                            )
                            ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_avatar,
                                0
                            )
                            ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.smartphone,
                                0
                            )
                            ed4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_locked,
                                0
                            )
                            ed5.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_locked,
                                0
                            )
                        }
                        // With key 4, ed1 gets ic_locked_red, ed4 gets ic_mail and ed5 keeps
                        // ic_locked.
                        4 -> {
                            ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_locked_red,
                                0
                            )
                            ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_avatar,
                                0
                            )
                            ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.smartphone,
                                0
                            )
                            ed4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                               R.drawable.ic_mail,
                                0
                            )
                            ed5.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_locked,
                                0
                            )
                        }
                        // Key 5 sets exactly the same icons as key 4.
                        5 -> {
                            ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_locked_red,
                                0
                            )
                            ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_avatar,
                                0
                            )
                            ed3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.smartphone,
                                0
                            )
                            ed4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_mail,
                                0
                            )
                            ed5.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_locked,
                                0
                            )
                        }
                    }
                }
            }
        }

    }

}
