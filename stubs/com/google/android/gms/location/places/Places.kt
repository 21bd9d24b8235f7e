// Stand-in for Google Play services' Places API: its API names and a picked place.
package com.google.android.gms.location.places

import com.google.android.gms.common.api.Api
import com.google.android.gms.maps.model.LatLng

object Places {
    @JvmField
    val GEO_DATA_API = Api("Places.GEO_DATA_API")
    @JvmField
    val PLACE_DETECTION_API = Api("Places.PLACE_DETECTION_API")
}

class Place(val latLng: LatLng, val name: CharSequence?, val address: CharSequence?)
