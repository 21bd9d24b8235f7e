/*
 * Backs the complaints screen. On creation it sends two parallel Retrofit requests, one for the
 * contact phone and email and one for the city list, and each shows its own progress dialog. Later
 * it posts a complaint made of the user's token, the chosen city id and the text. The city
 * callback fills namesCity and wires up the spinner, whose selection listener writes cityID.
 * complainWS reads cityID at send time, so a complaint sent before any city is picked carries 0.
 * The contact callback stores phone and email, which the call and email handlers then use.
 */
package com.dravitix.markin.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.UserData
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.request.ComplainRequest
import com.dravitix.markin.webservice.response.CityResponse
import com.dravitix.markin.webservice.response.ContactUsResponse
import java.util.LinkedHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The city spinner is taken in the constructor so that the cities callback can install its adapter
 * and listener on it later.
 */
class ComplainsVM(private val mActivity: Activity, val city: Spinner, val user: UserData) : BaseObservable() {
    /**
     * Bindable and refreshed through notifyChange in contactWS. Only that callback writes it, so
     * it stays empty until the contact request succeeds.
     */
    @get:Bindable
    var phone: String? = ""
        private set
    /**
     * Not marked bindable, but notifyChange still refreshes every binding whenever it is set.
     */
    var email: String? = ""
        private set
    /**
     * A runtime-generated id, used only as the request code for the CALL_PHONE permission prompt.
     */
    private val REQUEST_WRITE_PERMISSION = View.generateViewId()
    /**
     * Maps each city name to its id in spinner order, and the hint entry maps to 0. Keys are
     * names, so two cities with the same name collapse into one entry that holds the later id.
     */
    private val namesCity = LinkedHashMap<String, Int>()
    /**
     * Stays 0 until a non-hint spinner entry is selected.
     */
    private var cityID = 0

    init {

        // Without a network neither request is made, so the spinner gets no adapter and phone and
        // email stay empty.
        if (Utils.isNetworkAvailable(mActivity)) {
            contactWS()
            citiesWS(city)
        } else {
            Utils.snackbar(mActivity, R.string.internet_connection)
        }
    }

    fun onSendComplainClick(view: View, complain: TextView) {

        // Only an empty string is rejected here; whitespace-only text is still sent.
        if (complain.text.toString().length == 0) {
            Toast.makeText(mActivity, mActivity.getString(R.string.enter_complain), Toast.LENGTH_LONG).show()
        } else {

            if (Utils.isNetworkAvailable(mActivity)) {
                // The TextView itself is passed along so that the success callback can clear it.
                complainWS(complain.text.toString(), complain)
            } else {
                Utils.snackbar(mActivity, R.string.internet_connection)
            }
        }
    }

    fun onPhoneClick(view: View) {
        // When permission is missing, this tap only shows the prompt. The call starts on a later
        // tap, once permission is granted.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_WRITE_PERMISSION)
        } else {
            // ACTION_CALL dials straight away, which is why CALL_PHONE is checked first. While
            // phone is still empty the URI is just tel:.
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
            mActivity.startActivity(intent)
        }
    }

    fun onEmailClick(view: View) {
        // SENDTO with a mailto URI limits the chooser to mail apps, and the subject line is the
        // app name.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
        intent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, "send complain")
        mActivity.startActivity(Intent.createChooser(intent, "Chooser Title"))

    }

    private fun complainWS(complain: String, complainET: TextView) {

        val dia = CustomDialog.kProgressHUD(mActivity)
        // cityID is read here at send time, so it reflects the latest spinner selection.
        val call = RetrofitWebService.getService().createComplain(ComplainRequest(user.apiToken, cityID, complain))
        call.enqueue(object : Callback<StatusResponse> {
            override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {

                val res = response?.body()
                when {
                    res != null -> {
                        when {
                            // Status 200 clears the input and 405 shows the choose-city message.
                            // Any other status only closes the dialog.
                            res.status == 200 -> {
                                Toast.makeText(mActivity, mActivity.getString(R.string.sent_complain), Toast.LENGTH_LONG).show()
                                complainET.text = ""
                            }
                            res.status == 405 -> Toast.makeText(mActivity, mActivity.getString(R.string.choose_city), Toast.LENGTH_LONG).show()
                        }
                        dia?.dismiss()

                    }
                    else -> {
                        // A missing body, such as for an error HTTP status, goes through onFailure
                        // with an empty Throwable, so it is logged the same way as a transport
                        // failure.
                        onFailure(call, Throwable())
                        dia?.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                dia?.dismiss()
            }
        })

    }

    private fun contactWS() {
        val dia = CustomDialog.kProgressHUD(mActivity)
        val call = RetrofitWebService.getService().createContactUs()
        call.enqueue(object : Callback<ContactUsResponse> {
            override fun onResponse(call: Call<ContactUsResponse>?, response: Response<ContactUsResponse>?) {
                val res = response?.body()
                when {
                    res != null -> {
                        when {
                            res.status == 200 -> {
                                phone = res.contacts.phone
                                email = res.contacts.email

                                // notifyChange is used instead of a single property update, so
                                // every binding on this object re-reads its value.
                                notifyChange()
                            }
                        }
                        dia?.dismiss()
                    }
                    else -> {
                        onFailure(call, Throwable())
                        dia?.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<ContactUsResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                dia?.dismiss()
            }
        })
    }

    private fun citiesWS(citySpinner: Spinner) {
        val hud = CustomDialog.kProgressHUD(mActivity)
        val call = RetrofitWebService.getService().createCities(user.locale)
        call.enqueue(object : Callback<CityResponse> {
            override fun onResponse(call: Call<CityResponse>?, response: Response<CityResponse>?) {

                val res = response?.body()
                when {
                    res != null -> {

                        when {
                            res.status == 200 -> {
                                // The hint goes in first so it lands at position 0, which the
                                // adapter disables and the listener ignores.
                                namesCity.put(mActivity.getString(R.string.city), 0)
                                res.cities?.forEach { namesCity.put(it.name, it.id) }
                                // Keys are copied in insertion order, so spinner position n
                                // matches the n-th map entry. For example, cities Cairo (id 3) and
                                // Giza (id 7) give [hint, Cairo, Giza].
                                val os = namesCity.keys.toTypedArray<CharSequence>()
                                // Creating adapter for spinner
                                val aa = object : ArrayAdapter<CharSequence>(mActivity, R.layout.item_spinner, os) {


                                    // The first entry is the hint and cannot be chosen
                                    override fun isEnabled(position: Int): Boolean {
                                        return position != 0
                                    }

                                    override fun getDropDownView(position: Int, convertView: View?,
                                                                 parent: ViewGroup): View {
                                        // A fresh row is inflated on every call instead of reusing
                                        // convertView. Non-hint rows are recolored black, while
                                        // the hint row keeps the layout's color.
                                        val mView = super.getDropDownView(position, LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false), parent)
                                        if (position != 0) {
                                            val textView = mView as TextView
                                            textView.setTextColor(context.resources.getColorStateList(R.color.black))
                                        }
                                        return mView
                                    }
                                }
                                // Data to spinner
                                citySpinner.adapter = aa
                                citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                                        var selectedItemText = parent.getItemAtPosition(position).toString()
                                        // The selected text is looked up again in namesCity, so
                                        // picking Giza in the example above sets cityID to 7.
                                        // getChildAt(0) is the spinner's shown view, and it turns
                                        // black once a real city is chosen.
                                        if (position != 0) {
                                            (parent.getChildAt(0) as TextView).setTextColor(mActivity.resources.getColor(R.color.black))
                                            cityID = namesCity[selectedItemText]!!
                                        }

                                    }

                                    // Nothing happens here; cityID keeps its last value.
                                    override fun onNothingSelected(parent: AdapterView<*>) {

                                    }
                                }

                            }
                        }
                    }
                    else -> {
                        onFailure(call, Throwable())
                        hud?.dismiss()
                        // The return skips the dismiss that follows the when block.
                        return
                    }
                }
                // Reached for every non-null body, including non-200 statuses, which leave the
                // spinner without an adapter.
                hud?.dismiss()
            }

            override fun onFailure(call: Call<CityResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                hud?.dismiss()
            }
        })
    }
}
