/*
 * Tests the messages screen and relative time formatting. The member test adds six older messages
 * to the seed, pages through 11 messages, swipes two away and clears the rest. It checks the
 * adapter, the clear-all counter and the server's count, fetched directly by serverCount. The
 * second test formats Message times in English and Arabic, and the third shows a visitor is
 * refused.
 */
package com.dravitix.markin

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravitix.markin.model.Message
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.MessageActivity
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.MessagesRequest
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest : AppTest() {

    private fun drawerMessages(home: HomeActivity) =
            home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.message, 0)

    /**
     * Fetches page 0 directly from the service and reads the total count, which confirms deletions
     * reached the backend.
     */
    private fun serverCount(token: String) = RetrofitWebService.getService().createMessages(MessagesRequest(token, 0)).execute().body()!!.count

    /** Drags a row across the list, as a finger does. */
    private fun swipe(rv: RecyclerView, row: View) {
        // Touches at the row's vertical centre, moving from x=5 across the list in ten steps of
        // width/10, 20 ms apart. It then lifts at the right edge after 220 ms.
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, dt: Long) = rv.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 5f, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 5f + i * rv.width / 10f, i * 20L)
        touch(MotionEvent.ACTION_UP, rv.width.toFloat(), 220)
        // Two seconds of looper time let the swipe animation and its callbacks finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun memberReadsPagesSwipesOneAwayAndClearsAll() {
        // Six messages aged 41 to 46 days are added to the first account's seed, bringing the
        // total to the 11 the clear-all label shows.
        reseed { seed ->
            val messages = seed.getAsJsonArray("accounts")[0].asJsonObject.getAsJsonArray("messages")
            for (day in 41..46) messages.add(JsonObject().apply { addProperty("content", "Day $day"); addProperty("ago", day * 86400) })
        }
        val user = signInDemo()
        user.locale = "en"
        val home = launch<HomeActivity>()
        drawerMessages(home)
        val messages = follow<MessageActivity>(home)
        val rv = messages.findViewById<RecyclerView>(R.id.recyclerView)
        val clearAll = messages.findViewById<TextView>(R.id.clearAll)
        waitFor("the first page") { rv.childCount == 4 }
        fun date(i: Int) = rv.getChildAt(i).findViewById<TextView>(R.id.date).text.toString()
        assertEquals(listOf("now", "2 hour ago", "3 day ago", "14 day ago"), (0..3).map(::date))
        assertEquals("مرحبا بك في التطبيق / Welcome to the app", rv.getChildAt(0).findViewById<TextView>(R.id.content).text.toString())
        fun mark(i: Int) = (rv.getChildAt(i).background as ColorDrawable).color
        // The first two rows use the visitor color and the third uses the navigation background.
        assertEquals(listOf(R.color.visitor, R.color.visitor, R.color.navigation_background).map { messages.getColor(it) }, (0..2).map(::mark))
        assertEquals(messages.getString(R.string.clearall) + "(11)", clearAll.text.toString())

        // Pages hold four messages, so scrolling loads 8 and then the remaining 3, making 11.
        for (count in listOf(8, 11)) {
            rv.scrollBy(0, 2000)
            waitFor("the next page") { rv.adapter!!.itemCount == count }
        }
        // Scrolls back to the top so child 0 is the first message again before swiping.
        rv.scrollBy(0, -100000)
        // Each swipe removes the top row and lowers the clear-all count: 11 → 10 → 9.
        for (count in listOf(10, 9)) {
            swipe(rv, rv.getChildAt(0))
            waitFor("the swiped message to go") { rv.adapter!!.itemCount == count }
            assertEquals(messages.getString(R.string.clearall) + "($count)", clearAll.text.toString())
        }
        assertEquals(9, serverCount(user.apiToken!!))
        // With the two newest messages gone, the top row is the one from 3 days ago.
        assertEquals("3 day ago", date(0))

        clearAll.performClick()
        waitFor("the list to clear") { rv.adapter!!.itemCount == 0 }
        assertEquals(0, serverCount(user.apiToken!!))
    }

    @Test
    fun relativeTimesInEnglishAndArabic() {
        val user = UserData(app)
        val now = System.currentTimeMillis() / 1000
        // Builds messages whose time is the given number of seconds before now and formats them
        // for the user's locale.
        fun ago(vararg seconds: Long) = seconds.map { Message(1, now - it, "", 0, "").formateTime(user) }
        user.locale = "en"
        // A time 100 s in the future and one 10 s old both read "now", while 29 days is still
        // relative.
        assertEquals(listOf("now", "now", "5 minutes ago", "3 hour ago", "1 day ago", "29 day ago"),
                ago(-100, 10, 300, 3 * 3600, 86400, 29 * 86400))
        // At 40 days, the text falls back to a dd/MM/yyyy date.
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date((now - 40 * 86400) * 1000)), ago(40 * 86400)[0])
        user.locale = "ar"
        // The Arabic output uses separate wording for one, two and several minutes, hours and
        // days.
        assertEquals(listOf(" الأن", "منذ دقيقة", "منذ دقيقتان", "منذ 5 دقائق", "منذ ساعة", "منذ ساعتان", "منذ 5 ساعات",
                "منذ يوم", "منذ يومان", "منذ 3 أيام"),
                ago(10, 60, 120, 300, 3600, 7200, 5 * 3600, 86400, 2 * 86400, 3 * 86400))
    }

    @Test
    fun visitorIsRefused() {
        UserData(app).isVisitor = true
        val home = launch<HomeActivity>()
        drawerMessages(home)
        assertEquals(home.getString(R.string.make_registration), waitForToast())
        // Drains every started activity and checks that none is MessageActivity.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component?.className == MessageActivity::class.java.name })
    }
}
