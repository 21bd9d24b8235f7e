package com.dravitix.markin.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.navigation.NavigationView
import com.dravitix.markin.R
import com.dravitix.markin.adapter.CityAdapter
import com.dravitix.markin.adapter.HomeAdapter
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.viewmodel.AdsVM
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.response.UnseenMessageResponse
import com.twitter.sdk.android.core.SessionManager
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterSession
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_home.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    private lateinit var mGoogleSignInClient: GoogleSignInClient

    var pastVisibleItems = 0
    var totalItemCount = 0
    var visibleItemCount = 0
    private var statusArrow = true
    var cityName: String = ""
    var unseenNumber: String = ""
    private var REQUEST_READ_PHONE_STATE = 123
    private var loading = true  //  gates loading of the next page while scrolling

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setSupportActionBar(toolbar)

        // in this part, we make sure that the user is firstly go to create profile if he wants to create a new profile ...

        if (company.id == 0 && intent.getStringExtra("fromLogin") == "fromLogin") {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

        if (Utils.isNetworkAvailable(this)) {

            if (!user.isVisitor) {
                unseenMessages()
            }
        } else {
            Utils.snackbar(this, R.string.internet_connection)
        }

        /////////////////// start show and hide city recycler /////////////////
        arrow.setOnClickListener {

            if (statusArrow) {
                recyclerCity.visibility = View.VISIBLE
                statusArrow = false
            } else {
                recyclerCity.visibility = View.GONE
                statusArrow = true
            }

        }
        /////////////////// end show and hide city recycler /////////////////


        /////////////////// start provide permission for call /////////////////////
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                REQUEST_READ_PHONE_STATE
            )
        }
        /////////////////// end provide permission for call /////////////////////


        /////////////////// start initialize twitter /////////////////
        Twitter.initialize(this)
        /////////////////// end initialize twitter /////////////////


        /////////////////// start configure google sign in client  /////////////////
        val options: GoogleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN

        val gso = GoogleSignInOptions.Builder(options)
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        /////////////////// end configure google sign in client  /////////////////

        val toggle = ActionBarDrawerToggle(
            this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()

        nav_view.setNavigationItemSelectedListener(this)

        if (user.isVisitor) {
            nav_view.menu.getItem(5).setTitle(R.string.login)
        } else {
            nav_view.menu.getItem(5).setTitle(R.string.log_out)
        }

        /////////////////// start navigate to filter Activity when user clicks on filter icon  /////////////////
        filter.setOnClickListener {

            startActivity(Intent(this, FilterActivity::class.java))
        }
        /////////////////// end navigate to filter Activity when user clicks on filter icon  /////////////////

        title_view.text = getString(R.string.home)

        val headerView = nav_view.getHeaderView(0)

        /////////////////// start load logo of company into header  /////////////////
        if (company.logoUrl == null) {
            Glide.with(this).load(R.mipmap.ic_launcher).into(headerView.findViewById<CircleImageView>(R.id.imageView))
        } else {
            Glide.with(this).load(company.logoUrl).into(headerView.findViewById<CircleImageView>(R.id.imageView))
        }
        /////////////////// end load logo of company into header  /////////////////


        if (!user.isVisitor) {

            /////////////////// start show name of user  /////////////////
            headerView.findViewById<TextView>(R.id.name).text = user.name
            /////////////////// end show name of user  /////////////////


            /////////////////// start show email of user  /////////////////
            headerView.findViewById<TextView>(R.id.email).visibility = View.VISIBLE

            headerView.findViewById<TextView>(R.id.email).text = user.email
            /////////////////// end show email of user  /////////////////


        } else {

            headerView.findViewById<TextView>(R.id.name).text = getString(R.string.visitor)
            headerView.findViewById<TextView>(R.id.email).visibility = View.GONE
        }


        /////////////////// start navigate to profile  when user clicks on name  /////////////////
        headerView.findViewById<TextView>(R.id.name).setOnClickListener {
            if (user.isVisitor) {
                Toast.makeText(this, getString(R.string.make_registration), Toast.LENGTH_LONG).show()
            } else {
                startActivity(Intent(this, ProfileActivity::class.java))
            }
        }
        /////////////////// end navigate to profile  when user clicks on name  /////////////////


        /////////////////// start navigate to profile  when user clicks on logo  /////////////////
        headerView.findViewById<CircleImageView>(R.id.imageView).setOnClickListener {
            if (user.isVisitor) {
                Toast.makeText(this, getString(R.string.make_registration), Toast.LENGTH_LONG).show()
            } else {
                startActivity(Intent(this, ProfileActivity::class.java))
            }
        }
        /////////////////// end navigate to profile  when user clicks on logo  /////////////////


        /////////////////// start navigate to profile  when user clicks on email  /////////////////
        headerView.findViewById<TextView>(R.id.email).setOnClickListener {
            if (user.isVisitor) {
                Toast.makeText(this, getString(R.string.make_registration), Toast.LENGTH_LONG).show()
            } else {
                startActivity(Intent(this, ProfileActivity::class.java))
            }
        }
        /////////////////// end navigate to profile  when user clicks on email  /////////////////

        headerView.findViewById<TextView>(R.id.companyProfile).setOnClickListener {

            if (user.isVisitor) {
                Toast.makeText(this, getString(R.string.make_registration), Toast.LENGTH_LONG).show()
            } else if (company.id == 0) {

                startActivity(Intent(this, SignUpCompanyActivity::class.java))

            } else {
                startActivity(Intent(this, UpdateProfileCompanyActivity::class.java))
            }
        }

        /////////////////// start initialized homeAdapter to recyclerview  /////////////////
        val homeAdapter = HomeAdapter(this, null, null, numberVisitor, avi, null)
        val gridLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = homeAdapter
        /////////////////// end initialized homeAdapter to recyclerview  /////////////////


        /////////////////// start make scroll  /////////////////
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {

                    visibleItemCount = gridLayoutManager.childCount
                    totalItemCount = gridLayoutManager.itemCount
                    pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition()

                    if (loading) {
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // cleared until the adapter shows the page asked for
                            loading = false
                            homeAdapter.page++ //  increase the page number to get it from server

                            homeAdapter.getCompanyWs()

                            avi.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        homeAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { loading = true }
        })
        /////////////////// end make scroll  /////////////////

        /////////////////// start notify adapter on update  /////////////////
        homeAdapter.notifyDataSetChanged()
        /////////////////// end notify adapter on update  /////////////////

        /////////////////// start initial the CityAdapter  /////////////////
        val cityAdapter = CityAdapter(this, user, tag, search, go, recyclerCity)
        /////////////////// end initial the CityAdapter  /////////////////

        /////////////////// start initialized CityAdapter to recyclerview  /////////////////
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerCity.layoutManager = linearLayoutManager
        recyclerCity.adapter = cityAdapter
        /////////////////// end initialized CityAdapter to recyclerview  /////////////////

        AdsVM(this@HomeActivity, flipper_layout)

        srl.setOnRefreshListener {
            recreate()
        }


    }

    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    private fun signOut() {
        mGoogleSignInClient.signOut()
            .addOnCompleteListener(this) {
            }
    }

    private fun revokeAccess() {
        mGoogleSignInClient.revokeAccess()
            .addOnCompleteListener(this) {
            }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.message -> {
                if (user.isVisitor) {
                    Toast.makeText(this, getString(R.string.make_registration), Toast.LENGTH_LONG).show()
                } else {
                    startActivity(Intent(this, MessageActivity::class.java))
                }
            }

            R.id.complains -> {
                startActivity(Intent(this, ComplainsActivity::class.java))
            }

            R.id.emergency -> {
                startActivity(Intent(this, EmergencyActivity::class.java))
            }

            R.id.aboutApp -> {
                startActivity(Intent(this, AboutAppActivity::class.java))
            }

            R.id.signUp -> {
                startActivity(Intent(this, SignUpActivity::class.java))
                finish()
            }

            R.id.lang -> {
                if (user.locale == "en") {
                    switchToArabic()
                } else {
                    switchToEnglish()
                }
            }

            R.id.logout -> {

                if (user.isVisitor) {

                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()

                } else {
                    signOut()
                    logoutTwitter()
                    LoginManager.getInstance().logOut()
                    user.remmberMe = false

                    user.clear()
                    company.clear()

                    startActivity(Intent(this, StartActivity::class.java))
                    finish()
                }
            }
        }

        drawer_layout.closeDrawer(GravityCompat.START)
        return false
    }

    private fun switchToArabic() {
        setLocal("ar")

    }

    private fun switchToEnglish() {
        setLocal("en")

    }

    private fun logoutTwitter() {
        val twitterCore = TwitterCore.getInstance()
        val sessionManager: SessionManager<TwitterSession> = twitterCore.sessionManager
        if (sessionManager.activeSession != null) {
            CookieSyncManager.createInstance(this)
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookie()
            TwitterCore.getInstance().sessionManager.clearActiveSession()
        }
    }

    /////////////////// start work with api unseen messages  /////////////////
    private fun unseenMessages() {

        val dia = CustomDialog.kProgressHUD(this)
        val service = RetrofitWebService.getService()
        service.createUnseenMessages(user.apiToken!!)
            .enqueue(object : Callback<UnseenMessageResponse> {

                override fun onResponse(call: Call<UnseenMessageResponse>?, response: Response<UnseenMessageResponse>?) {

                    dia?.dismiss()
                    val response = response?.body() ?: return onFailure(call, Throwable())

                    if (response.status == 200) {

                        unseenNumber = response.unseen
                        unSeen.text = getString(R.string.unSeen_Message) + "  " + response.unseen
                        if (unseenNumber.toInt() != 0) {
                            status.setImageDrawable(resources.getDrawable(R.drawable.ic_circular_red))
                        }

                    }
                }

                override fun onFailure(call: Call<UnseenMessageResponse>?, t: Throwable?) {
                    t?.printStackTrace()
                    dia?.dismiss()
                }
            })
    }
    /////////////////// end work with api unseen messages  /////////////////

}
