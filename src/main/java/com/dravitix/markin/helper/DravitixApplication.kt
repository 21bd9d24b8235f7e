/*
 * Sets up the process at start: MultiDex is installed when the base context is attached, then
 * onCreate initialises the Twitter SDK and builds the Dagger graph around this application.
 */
package com.dravitix.markin.helper

import android.content.Context

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.dravitix.markin.dagger.AndroidModule
import com.dravitix.markin.dagger.AppComponent
import com.dravitix.markin.dagger.DaggerAppComponent
import com.twitter.sdk.android.core.Twitter

class DravitixApplication : MultiDexApplication() {
    companion object {
        @JvmStatic
        lateinit var graph: AppComponent
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        Twitter.initialize(this)
        graph = DaggerAppComponent.builder()
            .androidModule(AndroidModule(this))
            .build()
        graph.inject(this)
    }
}
