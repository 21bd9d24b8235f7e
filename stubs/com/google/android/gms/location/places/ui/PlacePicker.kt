// Stand-in for Google Play services' place picker: its intent goes to the stand-in picker screen, which answers with the place from the settings.
package com.google.android.gms.location.places.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.StandInPickerActivity
import com.google.android.gms.location.places.Place
import com.google.android.gms.maps.model.LatLng

object PlacePicker {
    class IntentBuilder {
        fun build(activity: Activity): Intent =
            Intent(activity, StandInPickerActivity::class.java).setAction(StandInPickerActivity.ACTION_PICK_PLACE)
    }

    @JvmStatic
    fun getPlace(context: Context, data: Intent): Place = Place(
        LatLng(data.getDoubleExtra(StandInPickerActivity.EXTRA_LAT, 0.0), data.getDoubleExtra(StandInPickerActivity.EXTRA_LNG, 0.0)),
        data.getStringExtra(StandInPickerActivity.EXTRA_NAME),
        data.getStringExtra(StandInPickerActivity.EXTRA_ADDRESS))
}
