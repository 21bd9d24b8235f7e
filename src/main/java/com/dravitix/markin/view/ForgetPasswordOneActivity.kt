/*
 * Runs the first step of password recovery. On creation it loads dial codes from the web service
 * into the `code` spinner, and the next button validates the phone number before asking the server
 * to start a reset. Both requests run asynchronously through Retrofit, each behind a progress
 * dialog that its callbacks dismiss. The codes fill `namesCode`, whose keys back the spinner with
 * an unselectable "966" entry first, and a pick from the list updates `codeNumber`.
 */
package com.dravitix.markin.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.response.PhoneCodesResponse

import kotlinx.android.synthetic.main.activity_forget_password.*

import retrofit2.Callback
import retrofit2.Response

class ForgetPasswordOneActivity : BaseActivity() {
    private var codeID: Int = 0
    /**
     * Starts as "966" and is replaced only when a spinner row other than the first is selected.
     */
    var codeNumber: String = "966"
    /**
     * Maps each dial code to its id; LinkedHashMap keeps insertion order, so the keys line up with
     * spinner positions and "966" stays at position 0. If the server also sends "966", its id
     * replaces 0 but the key keeps position 0.
     */
    val namesCode: MutableMap<String, Int> = LinkedHashMap()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
        titleTest.text = getString(R.string.change_password)
        back.setOnClickListener { onBackPressed() }

        // Without a connection the spinner is never given an adapter.
        if (Utils.isNetworkAvailable(this)) {
            codeWS(code)
        } else {
            Utils.snackbar(this, R.string.internet_connection)
        }

    }

    /**
     * Checks run in order: an empty field gets an inline error, and a number of 1 to 6 characters
     * (for example "12345") only shows a toast. Seven or more characters goes to the server if the
     * network is up.
     */
    fun nextClick(view: View) {
        if (phone.text.toString().length == 0) {
            phone.error = getString(R.string.enter_phone)
        } else if (phone.text.toString().length < 7) {
            Toast.makeText(this, getString(R.string.phone_error), Toast.LENGTH_LONG).show()
        } else {
            if (Utils.isNetworkAvailable(this)) {
                forgetPassword(phone.text.toString(),this)
            } else {
                Utils.snackbar(this, R.string.internet_connection)
            }


        }

    }
    /**
     * The activity is passed in because the callback's `this` is the Callback object, and it is
     * needed for the dialog, the Intent and the toasts.
     */
    private fun forgetPassword(phone: String, mActivity: Activity) {
        val dia = CustomDialog.kProgressHUD(mActivity)
        RetrofitWebService.getService().createForgetPassword(phone).enqueue(object : Callback<StatusResponse> {
            override fun onFailure(call: retrofit2.Call<StatusResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                dia?.dismiss()
            }

            override fun onResponse(call: retrofit2.Call<StatusResponse>?, response: Response<StatusResponse>?) {
                val response = response?.body()
                // A missing body is handed to onFailure with a new Throwable, so it is logged the
                // same way as a network failure.
                if (response == null) {
                    onFailure(call, Throwable())
                    dia?.dismiss()
                    return
                }

                // Status 200 opens CodeActivity with type "forget" and the entered phone. Status 0
                // shows a toast, and any other status only closes the dialog.
                if (response.status==200){
                    startActivity(Intent(mActivity, CodeActivity::class.java).putExtra("type","forget").putExtra("phone",phone))
                } else if(response.status==0) {
                    Toast.makeText(mActivity,getString(R.string.phone_not_correct), Toast.LENGTH_LONG).show()
                }

                dia?.dismiss()
            }
        })
    }

    /**
     * Receives the `code` spinner from onCreate and fills it once the code list arrives.
     */
    private fun codeWS(citySpinner: Spinner) {
        val hud = CustomDialog.kProgressHUD(this)
        RetrofitWebService.getService().createPhoneCodes()
                .enqueue(object : Callback<PhoneCodesResponse> {
                    override fun onFailure(call: retrofit2.Call<PhoneCodesResponse>?, t: Throwable?) {
                        t!!.printStackTrace()
                        hud?.dismiss()
                    }

                    override fun onResponse(call: retrofit2.Call<PhoneCodesResponse>?, response: Response<PhoneCodesResponse>?) {
                        val response = response?.body()
                        if (response == null) {
                            onFailure(call, Throwable())
                            hud?.dismiss()
                            return
                        }


                        if (response.status == 200) {

                            // The default code goes in first, with id 0, before any server
                            // entries.
                            namesCode.put("966",0)
                            for (item in response.codes.orEmpty()) {
                                namesCode.put(item.number,item.id)

                            }

                            // The first entry is the default code and cannot be picked from the list
                            val dataAdapter = object : ArrayAdapter<CharSequence>(this@ForgetPasswordOneActivity, R.layout.item_spinner, namesCode.keys.toTypedArray()) {
                                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                                    // Always inflates a fresh row rather than reusing the recycled
                                    // view.
                                    val view = super.getDropDownView(position, LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false), parent)

                                    // Only real codes are drawn black, so the first row keeps the
                                    // layout's default color.
                                    if (position != 0) {
                                        (view as TextView).setTextColor(context.resources.getColorStateList(R.color.black))
                                    }
                                    return view
                                }

                                // Disabling position 0 means the dropdown will not let the user
                                // pick the default entry.
                                override fun isEnabled(position: Int): Boolean {
                                    return position != 0
                                }
                            }

                            citySpinner.adapter = dataAdapter
                            citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                                    // The item is the map key, which is the dial code text.
                                    val itemValue = parent!!.getItemAtPosition(position).toString()


                                    // A selection at position 0, such as the spinner's initial
                                    // one, leaves codeNumber as it was.
                                    if (position != 0) {
                                        // Child 0 of the spinner is the view showing the current
                                        // selection.
                                        val tv = parent.getChildAt(0) as TextView
                                        tv.setTextColor(resources.getColor(R.color.black))
                                        // An empty key falls back to "966".
                                        codeNumber = if (itemValue.isNotEmpty()) itemValue else "966"
                                    }
                                }

                                override fun onNothingSelected(adapterView: AdapterView<*>?) {

                                }
                            }


                        } else if (response.status == 405) {

                            // Status 405 reuses the phone-not-correct message, and any other
                            // non-200 status gets the generic unknown message.
                            Toast.makeText(this@ForgetPasswordOneActivity, R.string.phone_not_correct, Toast.LENGTH_LONG).show()

                        } else {
                            Toast.makeText(this@ForgetPasswordOneActivity, getString(R.string.unknown), Toast.LENGTH_LONG).show()

                        }

                        // Reached for every non-null body, whatever its status.
                        hud?.dismiss()
                    }
                })

    }
}
