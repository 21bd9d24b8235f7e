// Stand-in for Facebook's login button: a click signs in the account from the settings and reports to the registered callback.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    private var readPermissions: List<String> = listOf("public_profile")
    private var callback: FacebookCallback<LoginResult>? = null
    var authType: String? = null

    fun setReadPermissions(permissions: List<String>) {
        readPermissions = permissions
    }

    /**
     * The callbackManager is ignored, since this stub reports to the callback straight from the
     * click.
     */
    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    /**
     * Calls onSuccess at once with the settings' account; Facebook's button starts a login flow
     * instead and can also report cancel or error.
     */
    override fun performClick(): Boolean {
        val result = LoginManager.getInstance().logIn(readPermissions)
        callback?.onSuccess(result)
        return super.performClick()
    }
}
