/*
 * Sends this device's Firebase push token to the server, paired with the user's apiToken, through
 * the Retrofit createFireBaseNotification call. Both token refresh and the public companion
 * functions end in the private two-argument sendRegistrationToServer, which returns early when
 * apiToken is null or empty. A null push token means the current one from FirebaseInstanceId is
 * used, while any other value, even an empty one, is sent as given. The request runs
 * asynchronously, and its outcome is only logged.
 */
package com.dravitix.markin.firebaseNotification

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.dravitix.markin.R
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.UserData
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.request.FirebaseNotificationRequest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirebaseInstanceIDService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        // Sent for the saved member; a visitor has no apiToken, so nothing is sent.
        sendRegistrationToServer(UserData(this).apiToken, null)
    }

    companion object {
        private val TAG = "MyFirebaseIIDService"

        /**
         * Falls back to an empty string when FirebaseInstanceId has no token yet, so the request
         * never carries a null token.
         */
        private val token: String
            get() {
                val instance = FirebaseInstanceId.getInstance()
                val token = instance.token
                return token ?: ""
            }

        /**
         * Checks connectivity through the activity first; when offline, it shows a snackbar and
         * nothing is sent.
         */
        fun sendRegistrationToServer(apiToken: String?, mActivity: Activity) {
            if (Utils.isNetworkAvailable(mActivity))
                sendRegistrationToServer(apiToken, null)
            else
                Utils.snackbar(mActivity, R.string.internet_connection)
        }

        private fun sendRegistrationToServer(apiToken: String?, token: String?) {
            if (TextUtils.isEmpty(apiToken)) {
                return
            }

            val firebaseTokenRequest = FirebaseNotificationRequest(apiToken, token ?: this.token)
            RetrofitWebService.getService().createFireBaseNotification(firebaseTokenRequest)
                .enqueue(object : Callback<StatusResponse> {
                    // Only a body whose status is 200 counts as success. A missing body or any
                    // other status is passed to onFailure with an empty-message Throwable, so both
                    // of those paths end in a printed stack trace.
                    override fun onResponse(
                        call: Call<StatusResponse>,
                        response: Response<StatusResponse>
                    ) {
                        val body = response.body()
                        if (body != null && 200 == body.status) {
                            if (body.status == 200)
                                Log.e("onResponse: ", "ok")
                        } else {
                            onFailure(call, Throwable(""))
                        }
                    }

                    override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
                        t.printStackTrace()
                    }
                })
        }

        // An empty push token replaces the device's token on the server.
        fun clearToken(token: String) =
            sendRegistrationToServer(token, "")

    }
}
