// Stand-in for Facebook's app events logger: there is no analytics server to report an activation to.
package com.facebook.appevents

import android.content.Context

object AppEventsLogger {
    @JvmStatic
    fun activateApp(context: Context) {}
}
