// Stand-in for the LocationManager library (not served here): how the location permission is asked for.
package com.yayandroid.locationmanager.configuration

class PermissionConfiguration private constructor(val rationaleMessage: String?) {
    class Builder {
        private var rationaleMessage: String? = null
        fun rationaleMessage(message: String) = apply { rationaleMessage = message }
        fun build() = PermissionConfiguration(rationaleMessage)
    }
}
