// Stand-in for the LocationManager library (not served here): Play services settings, kept as given (fixes come from the platform providers).
package com.yayandroid.locationmanager.configuration

import com.google.android.gms.location.LocationRequest

/**
 * Only ignoreLastKnowLocation is read here, by LocationManager.fetch; the other four values are
 * stored but never used, whereas the library uses them to request fixes through Play services.
 */
class GooglePlayServicesConfiguration private constructor(
        val locationRequest: LocationRequest?, val fallbackToDefault: Boolean, val askForGooglePlayServices: Boolean,
        val askForSettingsApi: Boolean, val ignoreLastKnowLocation: Boolean) {

    class Builder {
        private var locationRequest: LocationRequest? = null
        private var fallbackToDefault = true
        private var askForGooglePlayServices = false
        private var askForSettingsApi = true
        private var ignoreLastKnowLocation = false

        fun locationRequest(request: LocationRequest) = apply { locationRequest = request }
        fun fallbackToDefault(b: Boolean) = apply { fallbackToDefault = b }
        fun askForGooglePlayServices(b: Boolean) = apply { askForGooglePlayServices = b }
        fun askForSettingsApi(b: Boolean) = apply { askForSettingsApi = b }
        fun ignoreLastKnowLocation(b: Boolean) = apply { ignoreLastKnowLocation = b }
        fun build() = GooglePlayServicesConfiguration(locationRequest, fallbackToDefault,
                askForGooglePlayServices, askForSettingsApi, ignoreLastKnowLocation)
    }
}
