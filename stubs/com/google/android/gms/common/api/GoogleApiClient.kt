// Stand-in for Google Play services' API client: it connects at once, as the services are always present here.
package com.google.android.gms.common.api

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult

class Api internal constructor(val name: String)

class ApiException(val statusCode: Int, message: String? = null) : Exception(message ?: "status $statusCode")

class GoogleApiClient private constructor(private val callbacks: List<ConnectionCallbacks>) {
    var isConnected = false
        private set

    fun connect() {
        if (isConnected) return
        isConnected = true
        callbacks.forEach { it.onConnected(null) }
    }

    fun disconnect() {
        isConnected = false
    }

    interface ConnectionCallbacks {
        fun onConnected(bundle: Bundle?)
        fun onConnectionSuspended(cause: Int)
    }

    interface OnConnectionFailedListener {
        fun onConnectionFailed(result: ConnectionResult)
    }

    class Builder(context: Context) {
        private val callbacks = mutableListOf<ConnectionCallbacks>()

        fun addApi(api: Api) = this

        fun addConnectionCallbacks(callback: ConnectionCallbacks) = apply { callbacks += callback }

        /** A connection never fails here, so the listener is never called. */
        fun enableAutoManage(activity: Activity, listener: OnConnectionFailedListener) = this

        fun build() = GoogleApiClient(callbacks)
    }
}
