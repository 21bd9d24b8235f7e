/*
 * Requests the terms text for the user's locale from the web service and puts it into the terms
 * view, showing a progress dialog while the request runs. The request is made only when a network
 * is available; otherwise a snackbar shows the internet_connection message and the text stays
 * empty.
 */
package com.dravitix.markin.view

import android.os.Bundle

import com.kaopiz.kprogresshud.KProgressHUD
import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.response.TermsResponse

import kotlinx.android.synthetic.main.activity_terms_conditions.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TermsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_terms_conditions)
        if (Utils.isNetworkAvailable(this)) {
            termWS()
        } else {
            Utils.snackbar(this, R.string.internet_connection)
        }
    }

    private fun termWS() {
        // The dialog is held as nullable, so every dismiss uses a safe call.
        val dia:KProgressHUD? = CustomDialog.kProgressHUD(this)
        RetrofitWebService.getService().createTerms(user.locale)
            .enqueue(object : Callback<TermsResponse> {
                override fun onResponse(call: Call<TermsResponse>?, response: Response<TermsResponse>?) {
                    val termsResponse = response?.body()
                    // A response without a body is routed through onFailure with a blank
                    // Throwable, so it is only logged; the dialog is dismissed on every path.
                    if (termsResponse == null) {
                        onFailure(call, Throwable())
                        dia?.dismiss()
                        return
                    } else {

                        // Any status other than 200 leaves the text unchanged and shows no
                        // message.
                        if (termsResponse.status == 200) {
                            terms.text=termsResponse.terms
                        }
                        dia?.dismiss()
                    }

                }

                override fun onFailure(call: Call<TermsResponse>?, t: Throwable?) {
                    t!!.printStackTrace()
                    dia?.dismiss()
                }
            })

    }
}
