// Stand-in for Google Play services' common classes and host app: availability, the sign-in button, and one screen that answers sign-in and place-picker intents.
package com.google.android.gms.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.util.Base64
import android.widget.FrameLayout
import org.json.JSONObject

class ConnectionResult(val errorCode: Int) {
    companion object {
        const val SUCCESS = 0
    }
}

class GooglePlayServicesNotAvailableException(val errorCode: Int) : Exception()

class GooglePlayServicesRepairableException(val connectionStatusCode: Int, message: String?) : Exception(message)

/** Play services are always present here. */
class GoogleApiAvailability private constructor() {
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    fun isUserResolvableError(errorCode: Int): Boolean = false

    fun getErrorDialog(activity: Activity, errorCode: Int, requestCode: Int): Dialog =
        AlertDialog.Builder(activity).setMessage("Google Play services error $errorCode").create()

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The Google sign-in button of a layout; the screen starts the sign-in itself. */
class SignInButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** The account the sign-in stand-ins (Google, Facebook, Twitter) sign in, read from the settings at each sign-in. */
class StandInAccount(val id: String, val name: String, val email: String) {
    companion object {
        @JvmStatic
        fun fromSettings() = StandInAccount(
            System.getProperty("stub.account.id", "1000001"),
            System.getProperty("stub.account.name", "Sample User"),
            System.getProperty("stub.account.email", "sample.user@example.com"))
    }
}

/**
 * Answers at once with the account (ACTION_SIGN_IN) or the place (ACTION_PICK_PLACE) from the settings:
 * stub.account.* as above, stub.place.lat, stub.place.lng, stub.place.name, stub.place.address.
 */
class StandInPickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = Intent()
        if (intent.action == ACTION_PICK_PLACE) {
            result.putExtra(EXTRA_LAT, System.getProperty("stub.place.lat", "24.7136").toDouble())
                .putExtra(EXTRA_LNG, System.getProperty("stub.place.lng", "46.6753").toDouble())
                .putExtra(EXTRA_NAME, System.getProperty("stub.place.name", "Sample Place"))
                .putExtra(EXTRA_ADDRESS, System.getProperty("stub.place.address", "Sample Street 1"))
        } else {
            val account = StandInAccount.fromSettings()
            val token = JSONObject().put("sub", account.id).put("name", account.name)
            result.putExtra(EXTRA_ID, account.id).putExtra(EXTRA_NAME, account.name)
            if (intent.getBooleanExtra(EXTRA_EMAIL, false)) {
                result.putExtra(EXTRA_EMAIL, account.email)
                token.put("email", account.email)
            }
            // The ID token is issued only to a client that asked for one, and names the account.
            intent.getStringExtra(EXTRA_CLIENT_ID)?.let {
                token.put("aud", it)
                result.putExtra(EXTRA_ID_TOKEN, Base64.encodeToString(token.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP))
            }
        }
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.common.STAND_IN_SIGN_IN"
        const val ACTION_PICK_PLACE = "com.google.android.gms.common.STAND_IN_PICK_PLACE"
        const val EXTRA_ID = "id"
        const val EXTRA_NAME = "name"
        const val EXTRA_EMAIL = "email"
        const val EXTRA_CLIENT_ID = "serverClientId"
        const val EXTRA_ID_TOKEN = "idToken"
        const val EXTRA_LAT = "lat"
        const val EXTRA_LNG = "lng"
        const val EXTRA_ADDRESS = "address"
    }
}
