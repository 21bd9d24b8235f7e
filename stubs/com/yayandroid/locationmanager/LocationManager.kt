// Stand-in for the LocationManager library (not served here): one fix from the platform's GPS and network providers.
package com.yayandroid.locationmanager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.yayandroid.locationmanager.configuration.LocationConfiguration
import com.yayandroid.locationmanager.listener.LocationListener
import android.location.LocationManager as PlatformLocationManager

class LocationManager private constructor(private val context: Context, private val activity: Activity?,
        private val configuration: LocationConfiguration, private val listener: LocationListener?) {

    class Builder(private val context: Context) {
        private var activity: Activity? = null
        private var configuration: LocationConfiguration? = null
        private var listener: LocationListener? = null

        fun activity(activity: Activity) = apply { this.activity = activity }
        fun configuration(configuration: LocationConfiguration) = apply { this.configuration = configuration }
        fun notify(listener: LocationListener) = apply { this.listener = listener }
        fun build() = LocationManager(context, activity,
                configuration ?: throw IllegalStateException("configuration is required"), listener)
    }

    private val platform = context.getSystemService(Context.LOCATION_SERVICE) as PlatformLocationManager
    private var updates: android.location.LocationListener? = null

    /** Asks for the permission if needed, then reports one fix (or a failure) to the listener. */
    fun get() {
        if (PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            fetch()
            return
        }
        val a = activity
        val permission = configuration.permissionConfiguration
        if (a == null || permission == null) {
            listener?.onLocationFailed(FAIL_PERMISSION_DENIED)
            return
        }
        val rationale = permission.rationaleMessage
        if (rationale != null && ActivityCompat.shouldShowRequestPermissionRationale(a, PERMISSIONS[0])) {
            AlertDialog.Builder(a).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok) { _, _ -> ActivityCompat.requestPermissions(a, PERMISSIONS, PERMISSION_REQUEST_CODE) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onLocationFailed(FAIL_PERMISSION_DENIED) }
                    .show()
        } else {
            ActivityCompat.requestPermissions(a, PERMISSIONS, PERMISSION_REQUEST_CODE)
        }
    }

    /** The activity forwards its onRequestPermissionsResult here. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != PERMISSION_REQUEST_CODE) return
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) fetch()
        else listener?.onLocationFailed(FAIL_PERMISSION_DENIED)
    }

    /** Stops waiting for a fix. */
    fun cancel() {
        updates?.let { platform.removeUpdates(it) }
        updates = null
    }

    @SuppressLint("MissingPermission")
    private fun fetch() {
        val providers = listOf(PlatformLocationManager.GPS_PROVIDER, PlatformLocationManager.NETWORK_PROVIDER)
        val defaults = configuration.defaultProviderConfiguration
        try {
            if (configuration.googlePlayServicesConfiguration?.ignoreLastKnowLocation != true) {
                // A cached fix here is judged only by accuracy and never by age, so an old one can
                // be returned; the library also rejects a cached fix older than its configured
                // time period.
                val last = providers.mapNotNull { platform.getLastKnownLocation(it) }.maxByOrNull { it.time }
                if (last != null && (!last.hasAccuracy() || last.accuracy <= (defaults?.acceptableAccuracy ?: Float.MAX_VALUE))) {
                    listener?.onLocationChanged(last)
                    return
                }
            }
            val enabled = providers.filter { platform.isProviderEnabled(it) }
            if (enabled.isEmpty()) {
                val message = defaults?.gpsMessage
                if (activity != null && message != null) {
                    AlertDialog.Builder(activity).setMessage(message)
                            .setPositiveButton(android.R.string.ok) { _, _ -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                }
                listener?.onLocationFailed(FAIL_NO_PROVIDER)
                return
            }
            cancel()
            val l = object : android.location.LocationListener {
                override fun onLocationChanged(location: Location) {
                    cancel()
                    listener?.onLocationChanged(location)
                }
                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }
            updates = l
            // Each enabled provider stays registered until the first fix from any of them, and no
            // timer runs, so the listener hears nothing until a fix comes or cancel runs; the
            // library instead fails with a timeout once its wait period ends.
            for (p in enabled) {
                platform.requestLocationUpdates(p, defaults?.requiredTimeInterval ?: 0L,
                        (defaults?.requiredDistanceInterval ?: 0L).toFloat(), l, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            listener?.onLocationFailed(FAIL_PERMISSION_DENIED)
        }
    }

    companion object {
        const val FAIL_PERMISSION_DENIED = 1
        const val FAIL_NO_PROVIDER = 2
        const val PERMISSION_REQUEST_CODE = 23
        private val PERMISSIONS = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
