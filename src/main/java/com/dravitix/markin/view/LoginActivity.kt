/*
 * Signs a user in through Facebook, Google or Twitter, then exchanges that social identity for a
 * session from the app's own login web service. Each provider's callback fills socialToken and
 * name (the Google path also fills email1), checks the network and calls loginWS. Google takes an
 * extra step: the sign-in intent result arrives in onActivityResult, becomes a Firebase credential
 * sign-in, and then goes to handleSignInResult. loginWS copies the returned account and company
 * into the user and company objects given to LoginVM, registers for push notifications and opens
 * HomeActivity. The click handlers forward to the providers' own login widgets, and every activity
 * result first passes through the Facebook callback manager.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.dravitix.markin.R
import com.dravitix.markin.databinding.ActivityLoginBinding
import com.dravitix.markin.firebaseNotification.FirebaseInstanceIDService
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.viewmodel.LoginVM
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.LoginRequest
import com.dravitix.markin.webservice.response.LoginResponse
import java.util.Arrays
import kotlinx.android.synthetic.main.activity_login.*
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : BaseActivity(), GoogleApiClient.OnConnectionFailedListener {
    /**
     * Read permissions requested by the Facebook login button; the Graph request in onSuccess
     * reads the name from the profile these allow.
     */
    private val EMAIL = "email"
    private val USER_POSTS = "public_profile"
    /**
     * Facebook auth type that makes the login dialog ask again for permissions the user declined
     * before.
     */
    private val AUTH_TYPE = "rerequest"

    /**
     * Set by whichever provider callback succeeds, and read by loginWS, so loginWS must only run
     * after one of those callbacks; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var socialToken: String
    lateinit var name: String
    /**
     * Nothing in this class changes it, so social logins send an empty phone value.
     */
    var phoneN: String = ""

    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Request code for the Google sign-in intent; onActivityResult handles only results carrying
     * this code as Google results.
     */
    var REQ_CODE = 9001
    lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Created in onCreate and dereferenced with !! in onActivityResult, so it must exist before
     * any activity result arrives.
     */
    private var callbackManager: CallbackManager? = null
    override fun onConnectionFailed(p0: ConnectionResult) {
        Log.d("failed", "failed")

    }

    private lateinit var mAuth: FirebaseAuth

    /**
     * Order matters here: the Facebook SDK is initialized before the layout is inflated because
     * the layout's Facebook login button needs it, and the Google client must exist before signOut
     * is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAuth = FirebaseAuth.getInstance()



        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        var binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)

        val tvHeader = findViewById<TextView>(R.id.titleTest)
        tvHeader.text = getString(R.string.login)

        binding.toolbar.back.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_left_arrow))
        binding.toolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })

        // The view model shares the same user and company objects that loginWS later fills.
        binding.vm = LoginVM(this, user, company)


        // The ID token is requested with the web client id because firebaseAuthWithGoogle builds
        // its Firebase credential from acct.idToken.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()

                .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)


        // Start without a cached Google account
        signOut()


        callbackManager = CallbackManager.Factory.create()
        login_button.setReadPermissions(Arrays.asList(EMAIL, USER_POSTS))

        login_button.authType = AUTH_TYPE
        // Callback registration
        login_button.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // The Graph call runs asynchronously, so socialToken and name are set only in
            // onCompleted, and loginWS waits for it. email1 is not read here, so it stays null
            // unless a Google login set it earlier.
            override fun onSuccess(loginResult: LoginResult?) {
                val request = GraphRequest.newMeRequest(
                        AccessToken.getCurrentAccessToken(),
                        object : GraphRequest.GraphJSONObjectCallback {
                            override fun onCompleted(
                                    expanded: JSONObject,
                                    response: GraphResponse?
                            ) {
                                Log.v("LoginActivity", response.toString())
                                // The Facebook user id, not the access token string, serves as the
                                // social token.
                                socialToken = AccessToken.getCurrentAccessToken().userId
                                name = expanded.getString("name")

                                if (Utils.isNetworkAvailable(this@LoginActivity)) {
                                    loginWS()
                                } else {
                                    Utils.snackbar(
                                            this@LoginActivity,
                                            R.string.internet_connection
                                    )
                                }

                            }

                        })
                // Limits the /me response to these fields; only "name" is read from them.
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email,gender,birthday")
                request.setParameters(parameters)
                request.executeAsync()
            }

            // Cancelling or failing the Facebook login leaves the screen unchanged.
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException?) {
            }
        })
        // Twitter supplies the numeric user id as text and the user name; no email is taken.
        twitter.callback = object : com.twitter.sdk.android.core.Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) {
                socialToken = result.data.userId.toString()
                name = result.data.userName
                if (Utils.isNetworkAvailable(this@LoginActivity)) {
                    loginWS()
                } else {
                    Utils.snackbar(this@LoginActivity, R.string.internet_connection)
                }
            }

            override fun failure(exception: TwitterException?) {
            }
        }

    }

    /**
     * super finishes this screen, and StartActivity is then opened in its place; the toolbar back
     * arrow also comes here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, StartActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwarded for every request code so the Facebook button's result reaches its registered
        // callback; the Google branch below runs independently.
        callbackManager!!.onActivityResult(
                requestCode, resultCode, data
        )

        if (requestCode == REQ_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult either returns the account or throws ApiException, which the catch
                // only logs, leaving the user on this screen.
                val account = task.getResult(ApiException::class.java)

                firebaseAuthWithGoogle(account!!)
            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                Log.w("ddd", "Google sign in failed", e)
            }

        }
    }

    /**
     * Acts only when the clicked view is the facebook view, and forwards the tap to the Facebook
     * login button so that button's registered callback fires.
     */
    fun facebookLogin(view: View) {

        when (view.id) {
            R.id.facebook -> {
                login_button.performClick()

            }
        }
    }

    /**
     * Besides clicking the Google sign-in button, this starts the sign-in intent itself through
     * signIn; the result comes back in onActivityResult with REQ_CODE.
     */
    fun googlePlusClick(view: View) {

        when (view.id) {
            R.id.google -> {
                sign_in_button.performClick()
                signIn()

            }
        }
    }

    /**
     * Forwards to the Twitter login button, whose callback was set in onCreate.
     */
    fun twitterLoginClick(view: View) {

        when (view.id) {
            R.id.twitter_login -> {
                twitter.performClick()

            }
        }
    }


    /**
     * Completion is ignored; onCreate calls this so the account chooser is shown again instead of
     * reusing a cached account.
     */
    private fun signOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this) {

                }
    }

    private fun signIn() {

        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, REQ_CODE)

    }




    /**
     * Both email and displayName are asserted non-null, so a Firebase user missing either throws
     * here before loginWS is reached.
     */
    private fun handleSignInResult(result: FirebaseUser) {
        email1 = result.email!!
        name= result.displayName!!
        socialToken = result.uid
        val imageUri = result.photoUrl
        if (Utils.isNetworkAvailable(this@LoginActivity)) {
            loginWS()
        } else {
            Utils.snackbar(this@LoginActivity, R.string.internet_connection)
        }


    }
    /**
     * Only the Google path assigns it; for Facebook and Twitter it is sent as null unless an
     * earlier Google attempt set it.
     */
    var email1: String? = null

    /**
     * The Facebook and Twitter paths never sign in to Firebase, so unless a Google login set a
     * current Firebase user, the Facebook session is cleared on each start and the Facebook button
     * asks again.
     */
    override fun onStart() {
        super.onStart()

        if (mAuth.currentUser == null) {
            LoginManager.getInstance().logOut();

        }
    }
    /**
     * The progress dialog is created before the request is queued and is dismissed on every
     * outcome: after any non-null body, or in onFailure.
     */
    fun loginWS()
    {
        val dialog = CustomDialog.kProgressHUD(this@LoginActivity)
        RetrofitWebService.getService().createLogin(
            LoginRequest(
                phoneN, null, socialToken, name,
                email1
            )
        ).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>?,
                response: Response<LoginResponse>?
            ) {
                // The body replaces the Response parameter under the same name; a missing body, as
                // with an unparsable or error reply, goes to onFailure.
                val response: LoginResponse? = response?.body()

                if (response != null) {
                    // Status 200 means a full login: the account is stored and, if there is a
                    // company, its details are stored too.
                    if (response.status == 200) {

                        user.isVisitor = false

                        // Only ever sets remember-me to true; an unchecked box leaves the stored
                        // value as it was.
                        if (rememberMe.isChecked) {
                            user.remmberMe = true
                        }
                        user.apiToken = response.user.apiToken
                        user.email= response.user.email
                        user.phone= response.user.phone
                        user.name= response.user.name
                        // An empty code becomes 0 and anything else is parsed, so "20" gives 20,
                        // while a non-numeric value would throw NumberFormatException.
                        if (response.user.phoneCodeId.equals("")) {
                            user.phoneCodeId = 0
                        } else {
                            user.phoneCodeId = response.user.phoneCodeId.toInt()
                        }

                        if (response.user.company != null) {
                            company.about = response.user.company.about
                            company.acceptanceStatus = response.user.company.acceptanceStatus
                            company.description = response.user.company.description
                            company.industry = response.user.company.industry
                            company.id = response.user.company.id
                            // These !! assertions throw a NullPointerException if the server omits
                            // coordinates, counts, city or name for a company.
                            company.latitude = response.user.company.latitude!!.toString()
                            company.longitude = response.user.company.longitude!!.toString()
                            company.nViews = response.user.company.nViews!!
                            company.nPoints= response.user.company.nPoints!!
                            company.city = response.user.company.city!!
                            // saved as the phone login saves them, for the company screen's lists
                            company.cityname = response.user.company.city!!.name
                            company.industryname = response.user.company.industry?.name
                            company.descriptionname = response.user.company.description?.name
                            // Missing images default safely: with two images, the third id becomes
                            // 0 and image3 stays null.
                            company.companyImageIdFrist = response.user.company.companyImages?.getOrNull(0)?.id ?: 0
                            company.companyImageIdSecond = response.user.company.companyImages?.getOrNull(1)?.id ?: 0
                            company.companyImageIdTheard = response.user.company.companyImages?.getOrNull(2)?.id ?: 0
                            company.image1 = response.user.company.companyImages?.getOrNull(0)?.img_url
                            company.image2 = response.user.company.companyImages?.getOrNull(1)?.img_url
                            company.image3 = response.user.company.companyImages?.getOrNull(2)?.img_url
                            company.name =  response.user.company.name!!
                            company.phone = response.user.company.phone
                            company.email = response.user.company.email
                            company.logoUrl = response.user.company.logoUrl
                        } else {

                            // Without a company, the user is still logged in and sent home, only
                            // warned to complete the profile.
                            Toast.makeText(
                                this@LoginActivity,
                                getString(R.string.should_complet),
                                Toast.LENGTH_LONG
                            ).show()
                        }


                        // finish removes this screen so back from home does not return to login;
                        // the push registration uses the new API token.
                        startActivity(Intent(this@LoginActivity, HomeActivity::class.java))
                        FirebaseInstanceIDService.sendRegistrationToServer(response.user.apiToken, this@LoginActivity)
                        finish()
                    } else if (response.status == 410) {
                        Toast.makeText(
                            this@LoginActivity,
                            getString(R.string.phone_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (response.status == 203) {

                        if (response.user.company == null) {
                            user.isVisitor = false
                            if (rememberMe.isChecked) {
                                user.remmberMe = true
                            }

                            user.apiToken = response.user.apiToken
                            user.email= response.user.email
                            user.phone= response.user.phone
                            user.name= response.user.name
                            Toast.makeText(
                                this@LoginActivity,
                                getString(R.string.should_complet),
                                Toast.LENGTH_LONG
                            ).show()


                            var i = Intent(this@LoginActivity, HomeActivity::class.java)
                            i.putExtra("fromLogin", "fromLogin")
                            startActivity(i)
                            FirebaseInstanceIDService.sendRegistrationToServer(response.user.apiToken, this@LoginActivity)
                            finish()

                        } else {
                            Toast.makeText(
                                this@LoginActivity,
                                getString(R.string.user_not_active),
                                Toast.LENGTH_LONG
                            ).show()
                        }


                    }
                    // Reached for every status, including unrecognised ones, which just close the
                    // dialog silently.
                    dialog!!.dismiss()
                } else {
                    onFailure(call, Throwable())
                }

            }


            // Also called directly with an empty Throwable when the body is null, so t is never
            // null on that path.
            override fun onFailure(call: Call<LoginResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                dialog!!.dismiss()
            }

        })
    }

    /**
     * The listener is tied to this activity, so the Tasks API drops it if the activity stops
     * before sign-in completes. On success the Firebase user goes to handleSignInResult, while a
     * failure is only logged.
     */
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        Log.d("ghj", "firebaseAuthWithGoogle:" + acct.id!!)

        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, object : OnCompleteListener<AuthResult> {
                    override fun onComplete(task: Task<AuthResult>) {
                        if (task.isSuccessful) {
                            // Sign in success, continue with the signed-in user
                            Log.d("ghj", "signInWithCredential:success")
                            val user = mAuth.currentUser
                            handleSignInResult(user!!)


                        } else {
                            // Sign in failed, only the reason is logged
                            Log.w("ghg", "signInWithCredential:failure", task.exception)

                        }


                    }

                })


    }


}
