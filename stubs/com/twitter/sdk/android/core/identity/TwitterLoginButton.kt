// Stand-in for Twitter's login button: a click signs in the account from the settings and hands the session to the callback.
package com.twitter.sdk.android.core.identity

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.google.android.gms.common.StandInAccount
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterSession

class TwitterLoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    var callback: Callback<TwitterSession>? = null

    override fun performClick(): Boolean {
        val session = TwitterSession.of(StandInAccount.fromSettings())
        TwitterCore.getInstance().sessionManager.activeSession = session
        callback?.success(Result(session))
        return super.performClick()
    }
}
