// Stand-in for Firebase Instance ID: a random token made once per install and kept in the app's preferences.
package com.google.firebase.iid

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.UUID

class FirebaseInstanceId private constructor() {
    /**
     * Made locally as a random UUID, where Firebase gets the token from its servers and may give
     * null until one is issued.
     */
    val token: String?
        get() {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
            val prefs = app.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE)
            return prefs.getString("token", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
        }

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}

open class FirebaseInstanceIdService : Service() {
    open fun onTokenRefresh() {}

    override fun onBind(intent: Intent?): IBinder? = null
}
