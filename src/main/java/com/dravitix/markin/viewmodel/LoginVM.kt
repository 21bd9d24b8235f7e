/*
 * Drives the login screen: a click checks the phone and password fields and, when they pass and a
 * network is available, sends a Retrofit login request. A successful response writes the account
 * into the UserData and CompanyData given to the constructor, then opens HomeActivity. Other
 * statuses show a message or open code verification. A companion binding adapter swaps edit-text
 * drawables when focus changes.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import com.dravitix.markin.R
import com.dravitix.markin.firebaseNotification.FirebaseInstanceIDService
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.CodeActivity
import com.dravitix.markin.view.ForgetPasswordOneActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.LoginRequest
import com.dravitix.markin.webservice.response.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * user and company are updated in place, so any other holder of these same objects sees the
 * logged-in data.
 */
class LoginVM(private val mActivity: Activity, val user: UserData, var company: CompanyData) : BaseObservable() {

    /**
     * Set by onLoginClick before loginWS runs; the request and the 203 branch read them, so they
     * must not be read earlier.
     */
    lateinit var phone: String
    lateinit var password: String

    /**
     * Checks stop at the first failure, in this order: empty phone, empty password, phone under 7
     * characters, password under 6. For example phone "12345" with password "secret1" passes the
     * empty checks but shows the phone_error toast; empty fields get an inline error instead.
     */
    fun onLoginClick(view: View, phoneEt: EditText, passwordEt: EditText, checkbox: CheckBox) {
        phone = phoneEt.text.toString()
        password = passwordEt.text.toString()

        if (phone.isEmpty()) {
            phoneEt.error = mActivity.getString(R.string.enter_phone)
        } else if (password.isEmpty()) {
            passwordEt.error = mActivity.getString(R.string.enter_password)
        } else if (phone.length < 7) {
            Toast.makeText(mActivity, mActivity.getString(R.string.phone_error), Toast.LENGTH_LONG).show()
        } else if (password.length < 6) {
            Toast.makeText(mActivity, mActivity.getString(R.string.password_error), Toast.LENGTH_LONG).show()
        } else {
            // Without a network only a snackbar is shown and no request is sent.
            if (Utils.isNetworkAvailable(mActivity)) {
                loginWS(checkbox)
            } else {
                Utils.snackbar(mActivity, R.string.internet_connection)
            }
        }
    }

    fun onForgettenPasswordClick(view: View) {
        val intent = Intent(mActivity, ForgetPasswordOneActivity::class.java)
        mActivity.startActivity(intent)
    }

    /**
     * The checkbox is read when the response arrives, so its state at that moment decides
     * remember-me.
     */
    private fun loginWS(checkbox: CheckBox) {

        val dia = CustomDialog.kProgressHUD(mActivity)
        val service = RetrofitWebService.getService()

        service.createLogin(LoginRequest(phone, password, null, null, null)).enqueue(object :
            Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>?, response: Response<LoginResponse>?) {
                val data = response?.body()
                if (data != null) {

                    if (data.status == 200) {
                        user.isVisitor = false
                        user.apiToken = data.user.apiToken
                        user.email = data.user.email!!
                        user.phone = data.user.phone!!
                        user.name = data.user.name!!
                        // An empty phone code id is stored as 0; any other value goes through
                        // toInt, so "20" becomes 20.
                        if (data.user.phoneCodeId == "") {
                            user.phoneCodeId = 0
                        } else {
                            user.phoneCodeId = data.user.phoneCodeId.toInt()
                        }
                        // Without a company in the response, CompanyData keeps whatever it held
                        // before.
                        if (data.user.company != null) {
                            company.about = data.user.company!!.about
                            company.acceptanceStatus = data.user.company!!.acceptanceStatus
                            company.description = data.user.company!!.description
                            company.industry = data.user.company!!.industry
                            company.id = data.user.company!!.id
                            // The !! here require coordinates, view and point counts, city,
                            // industry and description to be present; a missing one throws
                            // NullPointerException inside the callback.
                            company.latitude = data.user.company!!.latitude!!.toString()
                            company.longitude = data.user.company!!.longitude!!.toString()
                            company.nViews = data.user.company!!.nViews!!
                            company.nPoints = data.user.company!!.nPoints!!
                            company.city = data.user.company!!.city!!
                            company.cityname = data.user.company!!.city!!.name
                            company.industryname = data.user.company!!.industry!!.name
                            company.descriptionname = data.user.company!!.description!!.name
                            company.cityname = data.user.company!!.city!!.name
                            if (data.user.company!!.companyImages != null) {
                                // A non-empty image list is read at indexes 0 to 2; a missing
                                // second or third image leaves its slot empty.
                                if (!data.user.company!!.companyImages?.isEmpty()!!) {
                                    company.companyImageIdFrist = data.user.company!!.companyImages!![0].id
                                    company.companyImageIdSecond = data.user.company!!.companyImages!!.getOrNull(1)?.id ?: 0
                                    company.companyImageIdTheard = data.user.company!!.companyImages!!.getOrNull(2)?.id ?: 0
                                    company.image1 = data.user.company!!.companyImages!![0].img_url
                                    company.image2 = data.user.company!!.companyImages!!.getOrNull(1)?.img_url
                                    company.image3 = data.user.company!!.companyImages!!.getOrNull(2)?.img_url
                                }
                            }
                            company.name = data.user.company!!.name!!
                            company.phone = data.user.company!!.phone
                            company.email = data.user.company!!.email
                            company.logoUrl = data.user.company!!.logoUrl
                        }
                        // Only ever sets true; an unchecked box leaves the stored remember-me
                        // value unchanged.
                        if (checkbox.isChecked) {
                            user.remmberMe = true
                        }
                        // HomeActivity starts before the token is registered for notifications;
                        // finish then drops the login screen so back does not return to it.
                        val intent = Intent(mActivity, HomeActivity::class.java)
                        mActivity.startActivity(intent)
                        FirebaseInstanceIDService.sendRegistrationToServer(data.user.apiToken, mActivity)
                        mActivity.finish()

                    } else if (data.status == 410) {
                        Toast.makeText(mActivity, mActivity.getString(R.string.phone_wrong), Toast.LENGTH_LONG).show()
                    } else if (data.status == 203) {
                        // Account not activated yet: go to code verification
                        Toast.makeText(mActivity, mActivity.getString(R.string.user_not_active), Toast.LENGTH_LONG).show()
                        // CodeActivity gets the entered phone and the "home" type; the login
                        // screen stays open underneath.
                        val intent = Intent(mActivity, CodeActivity::class.java)
                        intent.putExtra("type", "home")
                        intent.putExtra("phone", phone)
                        mActivity.startActivity(intent)
                    }
                    // Runs for every status, so a status matching no branch only closes the
                    // dialog.
                    dia!!.dismiss()
                } else {
                    // A missing body is handled like a network failure.
                    onFailure(call, Throwable())
                    dia!!.dismiss()
                }
            }

            // Prints the error and closes the dialog; the user sees no message.
            override fun onFailure(call: Call<LoginResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                dia!!.dismiss()
            }
        })

    }

    companion object {
        /**
         * In this multi-attribute adapter ed1 is the view carrying the attributes, ed2 comes from
         * TouchOne, key from key and vm from model.
         */
        @JvmStatic
        @BindingAdapter("TouchOne", "key", "model")
        fun setTouch(ed1: EditText, ed2: EditText, key: Int, vm: LoginVM) {
            // The listener ignores whether focus was gained or lost, so every focus change applies
            // it: key 1 puts the red phone icon at the end of ed1, key 2 the smartphone icon at
            // the end of ed2, and other keys do nothing.
            ed1.setOnFocusChangeListener { _, _ ->
                when (key) {
                    1 -> ed1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_phone_red, 0)

                    2 -> ed2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.smartphone, 0)


                }
            }
        }

    }
}
