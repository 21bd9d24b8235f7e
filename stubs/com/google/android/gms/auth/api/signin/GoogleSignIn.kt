// Stand-in for Google sign-in: the client's intent goes to the stand-in picker screen, which answers with the account from the settings.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.StandInPickerActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInAccount internal constructor(val id: String?, val idToken: String?, val email: String?, val displayName: String?)

class GoogleSignInOptions private constructor(internal val serverClientId: String?, internal val emailRequested: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var emailRequested = options.emailRequested

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun requestEmail() = apply { emailRequested = true }
        fun build() = GoogleSignInOptions(serverClientId, emailRequested)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInClient internal constructor(private val activity: Activity, private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(activity, StandInPickerActivity::class.java)
            .setAction(StandInPickerActivity.ACTION_SIGN_IN)
            .putExtra(StandInPickerActivity.EXTRA_EMAIL, options.emailRequested)
            .putExtra(StandInPickerActivity.EXTRA_CLIENT_ID, options.serverClientId)

    /** No account is cached between sign-ins here, so there is nothing to clear. */
    fun signOut(): Task<Void?> = Task.done(null)

    /**
     * Completes at once and revokes nothing, where the real client revokes the app's granted
     * access.
     */
    fun revokeAccess(): Task<Void?> = Task.done(null)
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        // A missing result fails with Activity.RESULT_CANCELED as the status code, where Google
        // sign-in reports its own sign-in-cancelled status code.
        val id = data?.getStringExtra(StandInPickerActivity.EXTRA_ID)
            ?: return Task.failed(ApiException(Activity.RESULT_CANCELED, "sign-in cancelled"))
        return Task.done(GoogleSignInAccount(id, data.getStringExtra(StandInPickerActivity.EXTRA_ID_TOKEN),
            data.getStringExtra(StandInPickerActivity.EXTRA_EMAIL), data.getStringExtra(StandInPickerActivity.EXTRA_NAME)))
    }
}
