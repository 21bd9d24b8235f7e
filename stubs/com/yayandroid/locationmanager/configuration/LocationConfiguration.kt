// Stand-in for the LocationManager library (not served here): the settings that AndroidModule builds.
package com.yayandroid.locationmanager.configuration

class LocationConfiguration private constructor(
        val permissionConfiguration: PermissionConfiguration?,
        val googlePlayServicesConfiguration: GooglePlayServicesConfiguration?,
        val defaultProviderConfiguration: DefaultProviderConfiguration?) {

    class Builder {
        private var permission: PermissionConfiguration? = null
        private var playServices: GooglePlayServicesConfiguration? = null
        private var defaultProviders: DefaultProviderConfiguration? = null

        fun askForPermission(c: PermissionConfiguration) = apply { permission = c }
        fun useGooglePlayServices(c: GooglePlayServicesConfiguration) = apply { playServices = c }
        fun useDefaultProviders(c: DefaultProviderConfiguration) = apply { defaultProviders = c }
        /**
         * This stub builds even with neither provider configuration set, while the library's
         * builder throws IllegalStateException for that.
         */
        fun build() = LocationConfiguration(permission, playServices, defaultProviders)
    }
}
