/*
 * Shows one marker on a Google map at a coordinate passed in as the "lat" and "lng" string extras.
 * onCreate first checks Play services, then reads the extras and asks the map fragment for the map
 * asynchronously; the map arrives later in onMapReady, which hands it to goToLocation.
 * goToLocation parses the two strings, places the marker, zooms the camera to it and turns on the
 * my-location layer only when location permissions are granted. If Play services are missing, no
 * layout is set and nothing else runs.
 */
package com.dravitix.markin.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dravitix.markin.R
import com.dravitix.markin.helper.Utils

import kotlinx.android.synthetic.main.activity_map.*

class MapActivity : BaseActivity(), OnMapReadyCallback {

    lateinit var lng: String
    lateinit var lat: String
    lateinit var map: SupportMapFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On failure googleServicesAvailable has already shown a dialog or toast, and the screen
        // is left without content.
        if (googleServicesAvailable()) {
            setContentView(R.layout.activity_map)
             lat = intent.getStringExtra("lat")
             lng = intent.getStringExtra("lng")
            Log.e("tetstete", lat)
            Log.e("tetstete", lng)
            map = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
            // The map callback comes later, so lat and lng must be assigned before this line, as
            // they are above.
            map.getMapAsync(this)

            if (!Utils.isNetworkAvailable(this)) {
                Utils.snackbar(this, R.string.internet_connection)
            }

            title_view.text = getString(R.string.sequence_company)
            back_arrow.setOnClickListener {
                finish()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        goToLocation(googleMap)
    }


    private fun goToLocation(map: GoogleMap?) {

        val location = LatLng(lat.toDouble(), lng.toDouble())
        val update = CameraUpdateFactory.newLatLngZoom(location, 12f)
        // An anchor of (0.0, 0.5) pins the marker image by its left edge at half its height, so
        // the icon sits to the right of the point.
        map?.addMarker(MarkerOptions().anchor(0.0f, 0.5f).position(location))
        map?.animateCamera(update)
        val mapSettings = map!!.uiSettings
        mapSettings.isZoomControlsEnabled = true
        // Both fine and coarse location must be granted before the my-location layer is switched
        // on, because enabling it without permission throws a SecurityException.
        if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            map.isMyLocationEnabled = true
            val mapUi = map.uiSettings
            mapUi?.isMyLocationButtonEnabled = true
        }
    }

    private fun googleServicesAvailable(): Boolean {
        val googleApi = GoogleApiAvailability.getInstance()
        val isAvailable = googleApi.isGooglePlayServicesAvailable(this)
        // Returns true only for SUCCESS; the other two branches both fall through to false.
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true
        } else if (googleApi.isUserResolvableError(isAvailable)) {
            // A resolvable error shows the Play services dialog with request code 0.
            val dialog = googleApi.getErrorDialog(this, isAvailable, 0)
            dialog.show()
        } else {
            Toast.makeText(this, getString(R.string.internet_connection), Toast.LENGTH_LONG).show()
        }
        return false
    }
}
