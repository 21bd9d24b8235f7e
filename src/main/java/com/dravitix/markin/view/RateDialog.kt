/*
 * Shows a star-rating dialog for one company and sends the chosen rating to the web service. The
 * rating bar's listener keeps the latest value in rateStatus. The rate button checks the network,
 * refuses a zero rating, and for visitors first makes sure the phone state permission is held and
 * reads ANDROID_ID into deviceId. Only then does rateCompanyWS send companyId, the whole-star
 * rating, the user's apiToken and deviceId, showing a progress HUD until the callback handles the
 * returned status.
 */
package com.dravitix.markin.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.UserData
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.request.RateCompanyRequest

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mActivity is the dialog's context, the target of the permission request, and the activity
 * recreated after a successful rating.
 */
class RateDialog(val mActivity: Activity?, private val companyId: Int, private val userData: UserData) : Dialog(mActivity), View.OnClickListener {

    /**
     * Set only on the visitor path, so requests from signed-in users carry a null deviceId.
     */
    private var deviceId: String? = null
    /**
     * 0f means no stars chosen yet, and the rate button will not send while it stays 0f.
     */
    private var rateStatus = 0f
    /**
     * Request code for the permission prompt; the grant result goes to the activity passed to
     * requestPermissions, not to this dialog.
     */
    private var REQUEST_READ_PHONE_STATE = 123

    /**
     * Any view that uses this dialog as its click listener simply closes it.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    /**
     * The permission is checked at click time before ANDROID_ID is read, which is why these lint
     * checks are silenced here.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dailog_rate)

        val ratingBar = findViewById<MaterialRatingBar>(R.id.simpleRatingBar)

        // A half-star choice such as 3.5 is stored as 3.5f here and only truncated when the
        // request is built.
        ratingBar.onRatingChangeListener = MaterialRatingBar.OnRatingChangeListener { ratingBar, rating ->
            Log.e("rrrrr", rating.toString())
            rateStatus = rating
        }

        findViewById<Button>(R.id.rate).setOnClickListener {
            // The braceless ifs make the else below pair with this network check, so no connection
            // only shows a snackbar.
            if (Utils.isNetworkAvailable(context))
                if (userData.isVisitor) {
                    // Visitors are identified by the device id, which needs the phone state permission
                    if (ContextCompat.checkSelfPermission(mActivity!!.baseContext,
                                    Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {

                        // When the permission is missing, this tap ends after the prompt, and the
                        // user must tap rate again to send.
                        ActivityCompat.requestPermissions(mActivity,
                                arrayOf(Manifest.permission.READ_PHONE_STATE),
                                REQUEST_READ_PHONE_STATE)
                    } else {
                        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                        if (rateStatus == 0f) {
                            Toast.makeText(mActivity, mActivity.getString(R.string.should_add_rate), Toast.LENGTH_LONG).show()
                        } else {
                            rateCompanyWS()
                        }
                    }
                } else {
                    if (rateStatus == 0f) {
                        Toast.makeText(mActivity, mActivity!!.getString(R.string.should_add_rate), Toast.LENGTH_LONG).show()
                    } else {
                        rateCompanyWS()
                    }
                }
            else {
                Utils.snackbar(context, R.string.internet_connection)
            }
        }
    }



    private fun rateCompanyWS() {
        val dia = CustomDialog.kProgressHUD(mActivity)
        // toInt() truncates, so a 4.5 rating is sent as 4.
        RetrofitWebService.getService().createRateCompany(RateCompanyRequest(companyId, rateStatus.toInt(), userData.apiToken, deviceId)).enqueue(object : Callback<StatusResponse> {
            override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
                val bodyJSON = response?.body()
                if (bodyJSON != null) {
                    // On 200 the dialog closes and the activity is recreated so it reloads with
                    // the new rating; other known codes only show a toast, and unknown codes show
                    // nothing.
                    if (bodyJSON.status == 200) {
                        Toast.makeText(context, context.getString(R.string.rate_added), Toast.LENGTH_LONG).show()
                        dismiss()
                        mActivity!!.recreate()
                    } else if (bodyJSON.status == 403) {
                        Toast.makeText(context, context.getString(R.string.make_rate), Toast.LENGTH_LONG).show()
                    } else if (bodyJSON.status == 402) {
                        Toast.makeText(context, "account not active or not valid", Toast.LENGTH_LONG).show()
                    } else if (bodyJSON.status == 405) {
                        Toast.makeText(context, "some thing not exist like apiToken or company_id", Toast.LENGTH_LONG).show()
                    } else if (bodyJSON.status == 400) {
                        Toast.makeText(context, "required parameter not send", Toast.LENGTH_LONG).show()
                    }
                    dia?.dismiss()
                } else {
                    // A missing body is treated as a failure with an empty Throwable, so it is
                    // only logged.
                    onFailure(call, Throwable())
                    dia?.dismiss()
                }
            }

            // Failures give the user no message; the stack trace is printed and the HUD closed.
            override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                dia?.dismiss()
            }
        })
    }


}
