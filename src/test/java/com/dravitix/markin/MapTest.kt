/*
 * Checks the map opened from a company's about screen. mapOf opens the company, taps add, finds
 * the SupportMapFragment in MapActivity and waits for a marker to appear. The tests then read the
 * marker, the camera and the my-location state.
 */
package com.dravitix.markin

import android.Manifest
import android.view.View
import com.dravitix.markin.view.MapActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapTest : AppTest() {
    private fun mapOf(company: String): GoogleMap {
        val about = openCompany(company)
        about.findViewById<View>(R.id.add).performClick()
        val map = (follow<MapActivity>(about).supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).googleMap
        // The marker is added asynchronously, so the map is returned only once one exists.
        waitFor("the marker") { map.markers.isNotEmpty() }
        return map
    }

    @Test
    fun theCompanysLocationOpensTheMapWithItsMarkerAndCamera() {
        val map = mapOf("Najd Tech")
        val najd = LatLng(24.7136, 46.6753)
        assertEquals(listOf(najd), map.markers.map { it.position })
        // The camera is centred on the marker at zoom 12.
        assertEquals(CameraPosition(najd, 12f), map.cameraPosition)
        // Without location permissions, the map does not enable my-location.
        assertEquals(false, map.isMyLocationEnabled)
    }

    @Test
    fun withBothLocationPermissionsTheMapShowsMyLocation() {
        // The map enables my-location only when both the fine and coarse permissions are granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val map = mapOf("Olaya Grill")
        assertEquals(LatLng(24.6905, 46.6853), map.cameraPosition.target)
        assertEquals(true, map.isMyLocationEnabled)
    }
}
