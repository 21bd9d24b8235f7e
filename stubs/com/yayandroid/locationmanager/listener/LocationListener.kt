// Stand-in for the LocationManager library (not served here): what a LocationManager reports to.
package com.yayandroid.locationmanager.listener

import android.location.Location

interface LocationListener {
    fun onLocationChanged(location: Location)

    /** [type] is LocationManager.FAIL_PERMISSION_DENIED or LocationManager.FAIL_NO_PROVIDER. */
    fun onLocationFailed(type: Int)
}
