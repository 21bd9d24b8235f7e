/*
 * Base activity shared by the app's screens. In onCreate it sets the default font, injects the
 * shared company and user data, applies the user's stored locale to the resources and colours the
 * status bar. Subclasses must call super.onCreate before they use user or company, because
 * injection happens there. setLocal stores a new locale and relaunches the activity so the new
 * locale takes effect.
 */
package com.dravitix.markin.view

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.dravitix.markin.R
import com.dravitix.markin.helper.DravitixApplication
import com.dravitix.markin.model.CompanyData
import com.dravitix.markin.model.UserData
import java.util.Locale
import javax.inject.Inject
import uk.co.chrisjenx.calligraphy.CalligraphyConfig

open class BaseActivity : AppCompatActivity() {
    private var mLang: String? = null

    /**
     * These lateinit fields are filled by graph.inject in onCreate; reading them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var company: CompanyData

    @Inject
    lateinit var user: UserData


    override fun onCreate(savedInstanceState: Bundle?) {
        // enable calligraphy
        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Cairo-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build())

        super.onCreate(savedInstanceState)
        DravitixApplication.graph.inject(this)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        // This depends on the inject call above, because it reads user.locale.
        conf.setLocale(Locale(this.user.locale))
        res.updateConfiguration(conf, dm)
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Window.statusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ActivityCompat.getColor(this, R.color.navigation_background)
        }
    }

    protected fun setLocaleNoRestart(locale: String) {
        val conf = resources.configuration
        user.locale = locale
        conf.setLocale(Locale(locale))
        conf.setLayoutDirection(Locale(locale))
        applicationContext.createConfigurationContext(conf)
    }

    /**
     * Stores the locale, then finishes and restarts with the same intent so that onCreate applies
     * user.locale again.
     */
    protected fun setLocal(locale: String) {
        setLocaleNoRestart(locale)
        finish()
        startActivity(intent)
    }

    /**
     * Returns "ar" only when the device language's display name is Arabic written in Arabic; any
     * other value gives "en".
     */
    private fun checkDeviceLang():String{
        val locale = Locale.getDefault()
        val lang = locale.displayLanguage
        return if (lang == "العربية")
            "ar"
        else "en"
    }

}
