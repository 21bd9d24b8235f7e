package com.dravitix.markin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.LoginRequest
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Base of the app's tests: a fresh backend stand-in on one loopback port per test (the app reads
 * its base URL once, from markin.baseUrl), and helpers that wait for answers and follow intents
 * the way the host does.
 */
abstract class AppTest {
    companion object {
        private var port = 0
        const val DEMO_PHONE = "0551234567"
        const val DEMO_PASSWORD = "demo123"
    }

    lateinit var backend: BackendServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = BackendServer.start(port)
        port = backend.port()
        System.setProperty("markin.baseUrl", backend.baseUrl())
    }

    @After
    fun stopBackend() = backend.stop()

    /** Restarts the backend on its port, seeded with what [edit] makes of the stand-in's seed. */
    fun reseed(edit: (JsonObject) -> Unit) {
        val seed = Gson().fromJson(File("stubs/backend/seed.json").readText(), JsonObject::class.java)
        edit(seed)
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        backend.stop()
        backend = BackendServer.start(port, file.toPath())
    }

    /** Reseeds with [n] more companies like company [id], under other names. */
    fun moreCompaniesLike(id: Int, n: Int) = reseed { seed ->
        val companies = seed.getAsJsonArray("companies")
        val like = companies.map { it.asJsonObject }.single { it["id"].asInt == id }
        for (i in 1..n) companies.add(like.deepCopy().apply {
            addProperty("id", 100 + i)
            addProperty("owner", 0)
            addProperty("name", "${like["name"].asString} $i")
        })
    }

    /** Runs the main looper until [done] holds, while the backend answers on other threads. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    fun waitForToast(): String {
        waitFor("a toast") { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Waits for [from] to start an activity and starts it, as the host would. */
    inline fun <reified T : Activity> follow(from: Activity): T {
        var next: Intent? = null
        waitFor("an activity started by ${from.javaClass.simpleName}") {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        assertTrue("expected ${T::class.java.simpleName}, got ${next!!.component}", next!!.component!!.className == T::class.java.name)
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }

    /** Opens the company screen [T] from the company link in [home]'s drawer header. */
    inline fun <reified T : Activity> companyScreen(home: HomeActivity = launch()): T {
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(home).nextStartedActivity != null) Unit
        home.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.companyProfile).performClick()
        return follow(home)
    }

    inline fun <reified T : Activity> launch(intent: Intent? = null): T =
            Robolectric.buildActivity(T::class.java, intent).setup().get()

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.tap(id: Int) { findViewById<View>(id).performClick() }

    /** Saves a logged-in demo member with remember-me, as LoginActivity leaves it. */
    fun signInDemo(): UserData {
        val user = UserData(app)
        user.isVisitor = false
        user.remmberMe = true
        user.apiToken = RetrofitWebService.getService()
                .createLogin(LoginRequest(DEMO_PHONE, DEMO_PASSWORD, null, null, null)).execute().body()!!.user.apiToken
        user.name = "Demo User"
        user.email = "demo@example.com"
        user.phone = DEMO_PHONE
        return user
    }
}
