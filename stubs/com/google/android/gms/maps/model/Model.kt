// Stand-in for Google Maps' model classes: a position, a marker's options and a camera position.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng, val zoom: Float)

class MarkerOptions {
    var position: LatLng? = null
        private set
    var anchorU = 0.5f
        private set
    var anchorV = 1f
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}
