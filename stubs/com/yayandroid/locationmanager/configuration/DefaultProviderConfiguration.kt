// Stand-in for the LocationManager library (not served here): settings for the platform GPS and network providers.
package com.yayandroid.locationmanager.configuration

class DefaultProviderConfiguration private constructor(
        val requiredTimeInterval: Long, val requiredDistanceInterval: Long,
        val acceptableAccuracy: Float, val gpsMessage: String?) {

    class Builder {
        private var requiredTimeInterval = 0L
        private var requiredDistanceInterval = 0L
        private var acceptableAccuracy = Float.MAX_VALUE
        private var gpsMessage: String? = null

        /**
         * A negative interval or accuracy is kept as given in this stub, while the library's
         * builder throws IllegalArgumentException for it.
         */
        fun requiredTimeInterval(ms: Long) = apply { requiredTimeInterval = ms }
        fun requiredDistanceInterval(meters: Long) = apply { requiredDistanceInterval = meters }
        fun acceptableAccuracy(meters: Float) = apply { acceptableAccuracy = meters }
        fun gpsMessage(message: String) = apply { gpsMessage = message }
        fun build() = DefaultProviderConfiguration(requiredTimeInterval, requiredDistanceInterval,
                acceptableAccuracy, gpsMessage)
    }
}
