// Stand-in for Facebook's SDK core (a sign-in service not reachable here): the callback types and the me-request, answered from the signed-in stand-in account.
package com.facebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<T> {
    fun onSuccess(result: T?)
    fun onCancel()
    fun onError(error: FacebookException?)
}

/** The login button reports to its callback at once, so no activity result is ever routed here. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}

object FacebookSdk {
    @JvmStatic
    fun sdkInitialize(context: Context) {}
}

class GraphResponse internal constructor(val jsonObject: JSONObject?, val error: FacebookException?) {
    override fun toString() = "{Response: json: $jsonObject, error: $error}"
}

class GraphRequest private constructor(private val accessToken: AccessToken?, private val callback: GraphJSONObjectCallback?) {
    private var parameters = Bundle()

    interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject, response: GraphResponse?)
    }

    fun setParameters(parameters: Bundle) {
        this.parameters = parameters
    }

    /** Answers on the main thread with the requested fields the account has (email only if granted). */
    fun executeAsync() {
        val json = JSONObject()
        val account = accessToken?.account
        if (account != null) {
            val fields = parameters.getString("fields")?.split(",")?.map { it.trim() } ?: listOf("id", "name")
            if ("id" in fields) json.put("id", account.id)
            if ("name" in fields) json.put("name", account.name)
            if ("email" in fields && "email" in accessToken!!.permissions) json.put("email", account.email)
        }
        val response = GraphResponse(json, if (account == null) FacebookException("No access token") else null)
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(json, response) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(accessToken, callback)
    }
}
