// Stand-in for Twitter's SDK core (a sign-in service not reachable here): the session store and the callback types of its login button.
package com.twitter.sdk.android.core

import android.content.Context
import com.google.android.gms.common.StandInAccount

object Twitter {
    @JvmStatic
    fun initialize(context: Context) {}
}

class TwitterException(message: String?) : RuntimeException(message)

class TwitterSession(val userId: Long, val userName: String) {
    companion object {
        /** A numeric account id is the user id as it is; any other id is turned into a number. */
        internal fun of(account: StandInAccount) =
            TwitterSession(account.id.toLongOrNull() ?: (account.id.hashCode().toLong() and 0xffffffffL), account.name)
    }
}

class Result<T>(@JvmField val data: T)

abstract class Callback<T> {
    abstract fun success(result: Result<T>)
    abstract fun failure(exception: TwitterException?)
}

class SessionManager<T> internal constructor() {
    var activeSession: T? = null
        internal set

    fun clearActiveSession() {
        activeSession = null
    }
}

class TwitterCore private constructor() {
    val sessionManager = SessionManager<TwitterSession>()

    companion object {
        private val instance = TwitterCore()

        @JvmStatic
        fun getInstance() = instance
    }
}
