/*
 * Supplies the app-wide objects Dagger hands out: the Application given to the constructor, the
 * stored user and company data built from it, and a configuration for the location manager
 * library. Each provider is marked @Singleton, so within one component each object is built on
 * first request and then shared. The user and company providers take the Application as a
 * parameter, which Dagger fills from provideApplicationContext, not from the constructor field.
 */
package com.dravitix.markin.dagger

import android.app.Application

import com.google.android.gms.location.LocationRequest
import com.dravitix.markin.R
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration
import com.yayandroid.locationmanager.configuration.LocationConfiguration
import com.yayandroid.locationmanager.configuration.PermissionConfiguration

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AndroidModule(private val app: Application) {
    @Provides
    @Singleton
    fun provideUser(app: Application): UserData {
        return UserData(app)
    }

    @Provides
    @Singleton
    fun provideCompany(app: Application): CompanyData {
        return CompanyData(app)
    }

    @Provides
    @Singleton
    fun provideApplicationContext(): Application {
        return app
    }

    @Provides
    @Singleton
    fun provideLocationConfiguration(): LocationConfiguration {
        // Permission prompts show a rationale string. Play services is tried first with a
        // high-accuracy request every 1000 ms, and no faster than 500 ms. With fallbackToDefault
        // on, the plain providers are used instead, with a 1000 time interval, a 10 distance
        // interval and an acceptable accuracy of 100.0f.
        return LocationConfiguration.Builder()
            .askForPermission(
                PermissionConfiguration.Builder()
                    .rationaleMessage(app.getString(R.string.location_rational))
                    .build()
            )
            .useGooglePlayServices(
                GooglePlayServicesConfiguration.Builder()
                    .fallbackToDefault(true)
                    .askForGooglePlayServices(true)
                    .locationRequest(
                        LocationRequest.create()
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            .setInterval(1000)
                            .setFastestInterval(500)
                    )
                    .askForSettingsApi(true)
                    .ignoreLastKnowLocation(false)
                    .build()
            )
            .useDefaultProviders(
                DefaultProviderConfiguration.Builder()
                    .requiredTimeInterval(1000)
                    .requiredDistanceInterval(10)
                    .acceptableAccuracy(100.0f)
                    .gpsMessage(app.getString(R.string.gps_rational))
                    .build()
            )
            .build()
    }
}
