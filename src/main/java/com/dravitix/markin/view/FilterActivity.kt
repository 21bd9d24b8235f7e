/*
 * Shows the filter form bound to a FilterVM and feeds that vm the device position. onCreate binds
 * the layout, wires the included toolbar, then builds a location manager with this activity as its
 * listener and starts a request. Each fix goes to the vm, permission results are passed on to the
 * manager, and onDestroy cancels the manager.
 */
package com.dravitix.markin.view

import android.location.Location
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dravitix.markin.R
import com.dravitix.markin.dagger.AndroidModule
import com.dravitix.markin.dagger.AndroidModule_ProvideLocationConfigurationFactory
import com.dravitix.markin.databinding.ActivityFilterBinding
import com.dravitix.markin.viewmodel.FilterVM
import com.yayandroid.locationmanager.LocationManager
import com.yayandroid.locationmanager.listener.LocationListener

/**
 * Filters companies by city, most viewed and nearness. The device's position comes from the
 * location manager configured by AndroidModule and is handed to FilterVM.
 */
class FilterActivity : BaseActivity(), LocationListener {
    private lateinit var vm: FilterVM
    private lateinit var locationManager: LocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFilterBinding>(this, R.layout.activity_filter)
        // The toolbar comes from an included layout, so its views are looked up by id rather than
        // through the binding.
        findViewById<TextView>(R.id.titleTest).text = getString(R.string.filter)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        vm = FilterVM(this, findViewById(R.id.city), user)
        binding.vm = vm

        // The configuration comes from calling the module's provider factory directly on a new
        // AndroidModule, not from injection.
        locationManager = LocationManager.Builder(applicationContext).activity(this)
                .configuration(AndroidModule_ProvideLocationConfigurationFactory.create(AndroidModule(application)).get())
                .notify(this).build()
        locationManager.get()
    }

    override fun onLocationChanged(location: Location) = vm.setPosition(location.latitude, location.longitude)

    override fun onLocationFailed(type: Int) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // The manager is cancelled before super so that no location update reaches the vm after
        // the activity is gone.
        locationManager.cancel()
        super.onDestroy()
    }
}
