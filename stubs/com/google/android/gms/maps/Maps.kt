// Stand-in for Google Maps (a renderer): a map fragment whose map keeps the markers and camera it is given, drawing nothing.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap?)
}

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))
}

class UiSettings internal constructor() {
    var isZoomControlsEnabled = false
    var isMyLocationButtonEnabled = true
}

class GoogleMap internal constructor() {
    private val markerList = mutableListOf<MarkerOptions>()
    /** The markers added, in order. */
    val markers: List<MarkerOptions>
        get() = markerList
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    val uiSettings = UiSettings()
    /**
     * A plain flag in this stub; the real setter throws SecurityException when location permission
     * has not been granted.
     */
    var isMyLocationEnabled = false

    /**
     * Returns nothing, where the real map returns the added Marker.
     */
    fun addMarker(options: MarkerOptions) {
        markerList += options
    }

    /**
     * Sets the camera position at once, with no animation.
     */
    fun animateCamera(update: CameraUpdate) {
        cameraPosition = update.position
    }
}

class SupportMapFragment : Fragment() {
    /** The fragment's map, the one getMapAsync hands over. */
    val googleMap = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(googleMap) }
    }
}
