/*
 * Holds AccountScreens, the shared steps that the account tests extend, and a test of the start
 * screen's three buttons. The steps work on views as a user would: tapText searches the view tree
 * for the control that shows a string, toastOf and started wait for a new toast or a started
 * activity, and signUp goes from the start screen through the form to the code screen.
 */
package com.dravitix.markin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.CodeActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.LoginActivity
import com.dravitix.markin.view.SignUpActivity
import com.dravitix.markin.view.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Steps of the account screens as a user takes them: typing, tapping, reading errors and toasts. */
abstract class AccountScreens : AppTest() {
    /** Taps the control that shows the string [res]. */
    fun Activity.tapText(res: Int) {
        val text = getString(res)
        // Searches depth first in child order, and the first TextView whose whole text equals the
        // string wins. A string shown nowhere gives null, and the !! below then fails the test.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // performClick returns false when the view has no click listener, so the assert also fails
        // on a label that does nothing.
        assertTrue(find(window.decorView)!!.performClick())
    }

    fun Activity.errorOf(id: Int) = findViewById<EditText>(id).error?.toString()

    /** The text of the toast that [action] shows. */
    fun toastOf(action: () -> Unit): String {
        // The count is taken before the action, so an older toast cannot satisfy the wait; the
        // text returned is that of the newest toast.
        val shown = ShadowToast.shownToastCount()
        action()
        waitFor("a toast") { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    fun started(from: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // next.
        waitFor("an activity started") { shadowOf(from).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /** From the start screen through the sign-up form to the code screen it opens. */
    fun signUp(name: String, phone: String, email: String): CodeActivity {
        val start = launch<StartActivity>()
        start.tapText(R.string.sign_up)
        val form = follow<SignUpActivity>(start)
        form.fill(name, phone, email, "secret1", "secret1")
        form.tap(R.id.checkbox)
        form.tap(R.id.next)
        return follow(form)
    }

    fun Activity.fill(name: String, phone: String, email: String, password: String, confirm: String) {
        type(R.id.name, name); type(R.id.phone, phone); type(R.id.email, email)
        type(R.id.password, password); type(R.id.confirmPassword, confirm)
    }
}

@RunWith(RobolectricTestRunner::class)
class StartScreenTest : AccountScreens() {
    @Test
    fun startScreenOpensLoginSignUpAndHomeAsVisitor() {
        val start = launch<StartActivity>()
        start.tapText(R.string.login)
        follow<LoginActivity>(start)
        start.tapText(R.string.sign_up)
        follow<SignUpActivity>(start)
        // isVisitor is set to false first, so the assert after the visitor button shows that the
        // button itself set it.
        UserData(app).isVisitor = false
        start.tapText(R.string.enter_as_visitor)
        follow<HomeActivity>(start)
        assertTrue(UserData(app).isVisitor)
        // Back on the start screen finishes it rather than returning to the screens opened from
        // it.
        start.onBackPressed()
        assertEquals(true, start.isFinishing)
    }
}
