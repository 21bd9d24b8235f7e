/*
 * Builds an advert carousel as soon as the object is created: it first injects the user, then, if
 * a network is available, fetches the advert list through Retrofit, otherwise it shows a snackbar.
 * Each advert's image and link URL are stored under the same index key in two maps, and those keys
 * drive one slider view per advert inside the SliderLayout. Tapping a slide opens its link in a
 * browser and, for users who are not visitors, reports the click to the server while a progress
 * dialog is shown.
 */
package com.dravitix.markin.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.BaseObservable
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.DravitixApplication
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.Ads
import com.dravitix.markin.model.UserData
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.response.AdsResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdsVM (
        val mActivity: Activity,
        val flipperLayout: SliderLayout
) :BaseObservable(){

    /**
     * Holds the adverts from the response in server order, and its positions supply the string
     * keys used by both maps.
     */
    internal val arrayList =ArrayList<Ads>()
    /**
     * Maps an index key such as "0" or "1" to the image URL of the advert at that position, paired
     * with linkMaps under the same key.
     */
    var urlMaps:HashMap<String,String?> = HashMap()
    var linkMaps:HashMap<String,String?> = HashMap()
    lateinit var textSliderView: DefaultSliderView
    /**
     * Slide interval in milliseconds; it stays 0 until a successful response converts changeTime
     * from seconds, for example 5 becomes 5000.
     */
    var time:Long = 0
    /**
     * Set by the dependency graph at the start of init, so it must not be read before that
     * injection call.
     */
    @Inject
    lateinit var user:UserData
    init {
        DravitixApplication.graph.inject(this)
        if (Utils.isNetworkAvailable(mActivity)){
            arrayList.clear()
            urlMaps.clear()
            adsWs()
        }else{
            Utils.snackbar(mActivity, R.string.internet_connection)

        }
    }

    fun onclick(view: View){

        Log.d("dfdfd","ggggggg")
    }
    /**
     * Runs asynchronously and only changes the slider when the body is non-null, the status is 200
     * and the advert list is non-empty; any other status does nothing.
     */
    private fun adsWs() {
        RetrofitWebService.getService().createAds().enqueue(object :Callback<AdsResponse>{

            override fun onResponse(call: Call<AdsResponse>?, response: Response<AdsResponse>?) {
                val baseMessage: AdsResponse? = response?.body()
                if (baseMessage == null) {
                    // A missing body is routed through the failure handler with a new Throwable,
                    // so it is logged the same way as a network error.
                    onFailure(call, Throwable())
                    return
                }
                if (baseMessage.status == 200) {
                    if (baseMessage.ads == null || baseMessage.ads.isEmpty()) {
                        return
                    }
                    arrayList.addAll(baseMessage.ads)
                    // The double-bang throws if changeTime is absent, so a 200 response must carry
                    // it.
                    time = baseMessage.changeTime!!.toLong() * 1000
                    val size = arrayList.size
                    for (i in 0 until size) {
                        urlMaps[i.toString()] = arrayList[i].imgUrl
                        linkMaps[i.toString()]= arrayList[i].linkUrl
                    }
                    // Clears any existing slides first, so each rebuild shows only the adverts
                    // from this response.
                    flipperLayout.removeAllSliders()
                    for (i in urlMaps.keys) {
                        val textSliderView = DefaultSliderView(mActivity)
                        textSliderView
                                .image(urlMaps[i])
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                        // The click handler reads linkMaps with the same key that selected the
                        // image, so each slide opens its own advert's link.
                        textSliderView.bundle(Bundle())
                                .setOnSliderClickListener {
                                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(linkMaps[i]))
                                    mActivity.startActivity(browserIntent)
                                    if (!user.isVisitor){
                                        onClickAdsWs()
                                    }
                                }
                        // This writes into the Bundle attached just above, storing the slide's
                        // index key under "extra".
                        textSliderView.bundle
                                .putString("extra", i)

                        flipperLayout.addSlider(textSliderView)
                    }
                    flipperLayout.setPresetTransformer(SliderLayout.Transformer.Accordion)
                    flipperLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
                    flipperLayout.setDuration(time.toLong())
                }
            }

            override fun onFailure(call: Call<AdsResponse>?, t: Throwable?) {
                if (t == null) {
                    throw NullPointerException()
                }
                t.printStackTrace()
            }
        })
    }

    /**
     * Requires a non-null apiToken, because the double-bang throws before the request is sent; the
     * progress dialog is dismissed on every response and on failure.
     */
    internal fun onClickAdsWs() {
        val dia=CustomDialog.kProgressHUD(mActivity)
        RetrofitWebService.getService().createAdClicked(user.apiToken!!).enqueue(object : Callback<StatusResponse>{

            override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
                dia?.dismiss()
                val baseMessage: StatusResponse? = response?.body()
                if (baseMessage == null) {
                    onFailure(call, Throwable())
                    return
                }
                if (baseMessage.status == 200){

                }
            }

            override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                if (t == null) {
                    throw NullPointerException()
                }
                t.printStackTrace()
                dia?.dismiss()
            }
        })
    }
}
