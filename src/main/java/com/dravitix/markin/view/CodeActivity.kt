/*
 * Screen where the user types the six-digit code sent to their phone, sends it for checking and is
 * routed onward according to the "type" extra. onCreate must run first, because it sets phone,
 * which both the validate and resend calls read. A broadcast receiver shows the countdown text
 * from TimerBroadCast. It is registered in onResume and removed in onPause, so it only updates
 * while the screen is in front. Resending calls its own endpoint and starts TimerBroadCast when no
 * instance is running. Both network calls open a progress dialog that either callback dismisses.
 */
package com.dravitix.markin.view

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.dravitix.markin.R
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.TimerBroadCast
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.request.ValidateCodeRequest
import com.dravitix.markin.webservice.response.ValidateCodeResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CodeActivity : BaseActivity() {

    /**
     * Picks the next screen after a successful validation: "signUp", "forget" and "home" have
     * their own branches, and any other value, including the empty default, opens
     * ChangePasswordActivity.
     */
    var typeActivity: String = ""
    /**
     * Set from the "phone" extra in onCreate and sent with both the resend and validate requests.
     */
    lateinit var phone: String
    /**
     * Filled by sendCodeClick just before validateCodeWs reads it, so it always holds the last
     * submitted text.
     */
    lateinit var codeNumber: String
    private var millisUntilFinished: String? = null
    /**
     * Receives TimerBroadCast.COUNTDOWN_BR broadcasts and copies their "countdown" extra onto the
     * resetCode label.
     */
    private val brr = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            millisUntilFinished = intent.getStringExtra("countdown")

            // "again" marks the end of the countdown: the label becomes a clickable try-again
            // prompt, and any other value is shown as it is.
            if (millisUntilFinished == "again")
            {
                findViewById<TextView>(R.id.resetCode).text = getString(R.string.try_again)
                findViewById<TextView>(R.id.resetCode).isClickable = true
            }
            else
                findViewById<TextView>(R.id.resetCode).text = millisUntilFinished

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_code)

        typeActivity = intent.getStringExtra("type")
        phone = intent.getStringExtra("phone")

        // The red lock icon is set on every focus change, both when the field gains focus and when
        // it loses it, because hasFocus is not checked.
        findViewById<EditText>(R.id.code).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            findViewById<EditText>(R.id.code).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_locked_red,0)

        }

        findViewById<TextView>(R.id.titleTest).text = getString(R.string.code_activation)
        findViewById<ImageView>(R.id.back).background = resources.getDrawable(R.drawable.ic_left_arrow)

        findViewById<ImageView>(R.id.back).setOnClickListener {

            finish()
        }
    }



    /**
     * Scans every running service and returns true on the first one whose class name equals the
     * given class's name, otherwise false.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Pairs with unregisterReceiver in onPause, so each resume registers the receiver exactly
        // once.
        registerReceiver(brr, IntentFilter(TimerBroadCast.COUNTDOWN_BR))


    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(brr)

    }

    override fun onStop() {
        try {
            unregisterReceiver(brr)
        } catch (e: Exception) {
            // Receiver was probably already stopped in onPause()
        }
        super.onStop()
    }


    /**
     * Checks run in order: an empty field gets an inline error, a length other than 6 (for example
     * "12345") gets a toast, and only a six-character code goes on to the network check and
     * validateCodeWs.
     */
    fun sendCodeClick(view: View){

        codeNumber = findViewById<EditText>(R.id.code).text.toString()

            if (codeNumber.isEmpty()){
                findViewById<EditText>(R.id.code).error = getString(R.string.empty_code)
            }else if (codeNumber.length != 6){

                Toast.makeText(this,getString(R.string.code_error),Toast.LENGTH_LONG).show()

            }else{

                if (Utils.isNetworkAvailable(this))
                    validateCodeWs()
                else
                    Utils.snackbar(this,R.string.internet_connection)

            }


    }

    /**
     * The timer service is started even when there is no network and no resend request is sent.
     */
    fun resendCode(view: View){
        if (Utils.isNetworkAvailable(this))
            resendCodeWS()
        else
            Utils.snackbar(this,R.string.internet_connection)
        if(!isMyServiceRunning(TimerBroadCast::class.java)) {
            startService(Intent(this, TimerBroadCast::class.java))}
    }

    private fun resendCodeWS(){

        // progress dialog
        val dia = CustomDialog.kProgressHUD(this)

        val retrofitService = RetrofitWebService.getService()

        retrofitService.createResendCode(phone).enqueue(object : Callback<StatusResponse> {
            override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
                dia?.dismiss()
                // Retrofit gives a null body for unsuccessful HTTP responses, so those are passed
                // to onFailure with a new Throwable, which prints it and dismisses the dialog
                // again.
                val data = response?.body() ?: return onFailure(call, Throwable())


                // Only status 200 produces feedback; any other status returns without telling the
                // user.
                if (data.status == 200){

                    Toast.makeText(this@CodeActivity,getString(R.string.code_send),Toast.LENGTH_LONG).show()

                }

            }

            override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                dia?.dismiss()
            }
        })

    }

    private fun validateCodeWs(){

        // progress dialog
        val dia = CustomDialog.kProgressHUD(this)

        val retrofitService = RetrofitWebService.getService()

        // The request carries the phone number, the user's current apiToken and the entered code.
        retrofitService.createValidateCode(ValidateCodeRequest(phone,user.apiToken,codeNumber)).enqueue(object : Callback<ValidateCodeResponse> {
            override fun onResponse(call: Call<ValidateCodeResponse>?, response: Response<ValidateCodeResponse>?) {
                dia?.dismiss()
                val data = response?.body() ?: return onFailure(call, Throwable())


                if (data.status == 200){


                    when(typeActivity){

                        "signUp" ->{
                            // when signUp company
                            startActivity(Intent(this@CodeActivity,SignUpCompanyActivity::class.java))

                            user.apiToken = data.apiToken
                        }

                        "forget" ->{
                            // when forget password

                            user.tmpApiToken = data.tmpApiToken

                            startActivity(Intent(this@CodeActivity,NewPasswordActivity::class.java))

                        }

                        "home" -> {

                            // A company id of 0 is treated as no company registered, so the user
                            // is sent to company sign-up instead of home.
                            if (company.id == 0){
                                // no company registered yet

                                startActivity(Intent(this@CodeActivity,SignUpCompanyActivity::class.java))

                                user.apiToken = data.apiToken

                            }else{

                                startActivity(Intent(this@CodeActivity,HomeActivity::class.java))

                                user.apiToken = data.apiToken


                            }

                        }else -> {

                        startActivity(Intent(this@CodeActivity, ChangePasswordActivity::class.java))


                    }


                    }



                }else if (data.status == 408 || data.status == 405 || data.status == 404){

                    // For status 408, 405 or 404 the timer is started and the toast is shown only
                    // if the timer is not already running; while a countdown is active the
                    // rejected code gets no message.
                    if(!isMyServiceRunning(TimerBroadCast::class.java)) {
                        startService(Intent(this@CodeActivity, TimerBroadCast::class.java))

                        Toast.makeText(this@CodeActivity,getString(R.string.code_not_correct),Toast.LENGTH_LONG).show()
                    }

                }

            }

            // Also reached from onResponse when the body is null.
            override fun onFailure(call: Call<ValidateCodeResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                dia?.dismiss()
              }
        })

    }

}
