/*
 * Shows text about the app fetched from a web service, and lets the user share a store link
 * through an app they pick. onCreate starts the fetch only when the network is available and
 * otherwise shows a snackbar. shareClick builds a plain-text send intent and lists the apps that
 * can handle it in a dialog. When an app is picked and the user's isVisitor flag is false, it also
 * reports the share to the server, then starts the chosen app. Each network call shows a progress
 * dialog, which is dismissed when the call fails or a response arrives.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils.Companion.isNetworkAvailable
import com.dravitix.markin.helper.Utils.Companion.snackbar
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.response.AboutUSResponse
import kotlinx.android.synthetic.main.activity_about_app.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutAppActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_app)
        avi.hide()
        if (isNetworkAvailable(this))
            aboutUsWS()
        else
            snackbar(this, R.string.internet_connection)
        title_view.text = getString(R.string.about_app)
        back_arrow.setOnClickListener { finish() }
    }

    /**
     * The View parameter is not used, so this method can serve as a click handler.
     */
    fun shareClick(view: View) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                "https://play.google.com/store/apps/details?id=com.dravitix.markin")
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.dravitix.markin")
        // The dialog items are built in the same order as this list, so a dialog index maps
        // straight back to an entry here.
        val resInfo = packageManager.queryIntentActivities(sharingIntent, 0)
        val intentList = ArrayList<String>()
        for (resolveInfo in resInfo) {
            intentList.add(resolveInfo.loadLabel(packageManager).toString())
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.share_using))
        builder.setIcon(R.drawable.com_facebook_button_icon)
        val title = intentList.toTypedArray<CharSequence>()
        // item is the index that was tapped; for example, the third label picks resInfo[2].
        builder.setItems(title) { dialog, item ->
            val info = resInfo[item]
            // The share is reported only for non-visitors, and the sharing below goes ahead even
            // when that report can't be sent.
            user.apply {
                if (!isVisitor) {
                    if (isNetworkAvailable(this@AboutAppActivity))
                        appShareWS()
                    else
                        snackbar(this@AboutAppActivity, R.string.internet_connection)
                }
            }
            // Restricting the intent to the chosen package keeps the chooser from offering other
            // apps.
            sharingIntent.setPackage(info.activityInfo.packageName)
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }
        builder.create().show()
    }

    private fun aboutUsWS() {
        val dia = CustomDialog.kProgressHUD(this)
        // The text is requested in the user's stored locale.
        RetrofitWebService.getService().createAboutUs(user.locale)
                .enqueue(object : Callback<AboutUSResponse> {
                    override fun onFailure(call: Call<AboutUSResponse>?, t: Throwable?) {
                        t!!.printStackTrace()
                        dia?.dismiss()

                    }

                    override fun onResponse(call: Call<AboutUSResponse>?, response: Response<AboutUSResponse>?) {
                        // A null body is sent to onFailure, and the early return keeps the text
                        // view unchanged.
                        val body = response?.body() ?: run {
                            onFailure(call, Throwable());dia?.dismiss()
                            return
                        }
                        // Any status other than 200 leaves the layout's existing text in place.
                        if (body.status==200) {
                            about_app.text=body.aboutUs
                        }
                        dia?.dismiss()
                    }
                })
    }


    private fun appShareWS() {
        val dia = CustomDialog.kProgressHUD(this)
        // apiToken must be non-null here; a null token throws before the request is made.
        RetrofitWebService.getService().createAppShare(user.apiToken!!)
                .enqueue(object : Callback<StatusResponse> {
                    override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                        t!!.printStackTrace()
                        dia?.dismiss()

                    }

                    override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
                        val body = response!!.body() ?: run {
                            onFailure(call, Throwable());dia?.dismiss()
                            return
                        }
                        // Success is only logged, and nothing on screen changes.
                        if (body.status==200) {
                            Log.e("ok","ok")
                        }
                        dia?.dismiss()
                    }
                })
    }

}
