/*
 * Hosts the company sign-up form and binds it to a SignUpCompanyVM built from the city, section
 * and industry spinners, the code field, the search-word list and the inherited user and company.
 * A GoogleApiClient with the Places APIs is built here and tied to the activity: it connects in
 * onStart and disconnects in onStop. Every activity result goes straight to the view model, so
 * screens it opens for a result report back there.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.places.Places
import com.dravitix.markin.R
import com.dravitix.markin.adapter.SearchWordsAdapter
import com.dravitix.markin.databinding.ActivityCompanySignUpBinding
import com.dravitix.markin.viewmodel.SignUpCompanyVM

class SignUpCompanyActivity : BaseActivity(), GoogleApiClient.OnConnectionFailedListener {

    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    /**
     * Set in onCreate; null before that.
     */
    var mBinding: ActivityCompanySignUpBinding? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mSignUpCompanyVM: SignUpCompanyVM? = null
    private val REQUEST_LOCATION = View.generateViewId()
    private var address = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_sign_up)

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        // The list starts with a SearchWordsAdapter built with a null second argument, and the
        // same RecyclerView is then passed to the view model.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = SearchWordsAdapter(this, null)

        // Must follow setContentView, because every view passed here is looked up in the inflated
        // layout.
        mSignUpCompanyVM = SignUpCompanyVM(this, findViewById<Spinner>(R.id.city), findViewById<Spinner>(R.id.section), findViewById<Spinner>(R.id.industry), findViewById<EditText>(R.id.code), user, company, findViewById<RecyclerView>(R.id.recyclerView))
        mBinding!!.vm = mSignUpCompanyVM
        findViewById<TextView>(R.id.titleTest).text = getString(R.string.sign_up_company)
        mBinding?.toolbar?.back?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_left_arrow))
        mBinding?.toolbar?.back?.setOnClickListener { onBackPressed() }
        // enableAutoManage(this, this) binds the client to this activity and sends connection
        // failures to onConnectionFailed.
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(p0: Bundle?) {

                    }

                    override fun onConnectionSuspended(p0: Int) {

                    }
                })
                .enableAutoManage(this, this).build()

    }


    override fun onStart() {
        super.onStart()
        mGoogleApiClient?.connect()

    }

    override fun onStop() {
        // The client is disconnected before super.onStop runs.
        mGoogleApiClient?.disconnect()
        super.onStop()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // super is not called, and the view model must already exist, which holds only after
        // onCreate.
        mSignUpCompanyVM!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConnectionFailed(result: ConnectionResult) {

    }

}
