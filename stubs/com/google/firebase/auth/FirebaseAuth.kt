// Stand-in for Firebase Auth: signs in the account that a Google ID token of the sign-in stand-in names.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import org.json.JSONObject

class FirebaseUser internal constructor(val uid: String, val email: String?, val displayName: String?, val photoUrl: Uri?)

class AuthResult internal constructor(val user: FirebaseUser)

class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    /**
     * The accessToken argument is ignored here.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken)
}

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = try {
            // Reads the claims straight from the token, without checking any signature, and
            // completes at once; Firebase verifies the token on its servers.
            val claims = JSONObject(String(Base64.decode(credential.idToken ?: "", Base64.URL_SAFE)))
            FirebaseUser(claims.getString("sub"), claims.optString("email", null), claims.optString("name", null), null)
        } catch (e: Exception) {
            return Task.failed(IllegalArgumentException("invalid ID token", e))
        }
        currentUser = user
        return Task.done(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
