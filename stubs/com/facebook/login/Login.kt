// Stand-in for Facebook's login manager: signs in the account from the settings (stub.account.*) and out again.
package com.facebook.login

import com.facebook.AccessToken
import com.google.android.gms.common.StandInAccount

class LoginResult internal constructor(val accessToken: AccessToken)

class LoginManager private constructor() {
    /** Signs in the settings' account, granting the permissions asked for. */
    internal fun logIn(permissions: Collection<String>): LoginResult {
        AccessToken.setCurrentAccessToken(AccessToken(StandInAccount.fromSettings(), permissions.toSet()))
        return LoginResult(AccessToken.getCurrentAccessToken())
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
