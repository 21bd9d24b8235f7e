/*
 * Starts the app from SplashActivity and checks how it handles the saved session. Without
 * remember-me the saved token is cleared and the user becomes a visitor; with remember-me the
 * signed-in member stays. The first test also prints the visible texts of home and saves a PNG of
 * it under target/screenshots, drawn with NATIVE graphics mode.
 */
package com.dravitix.markin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.SplashActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Starts the app as its host does (README's start command runs this class). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {
    @Test
    fun splashWithoutRememberMeClearsTheSessionAndOpensHomeWithTheCompanies() {
        val saved = UserData(app)
        saved.apiToken = "old"
        saved.remmberMe = false

        val home = follow<HomeActivity>(launch<SplashActivity>())

        val user = UserData(app)
        assertTrue(user.isVisitor)
        assertNull(user.apiToken)
        val grid = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the adapter has items and rows are laid out, so the printed texts and the
        // screenshot include the companies.
        waitFor("the companies") { grid.adapter!!.itemCount > 0 && grid.childCount > 0 }
        val texts = texts(home.window.decorView)
        println("Home screen shows: " + texts.joinToString(" | "))
        assertTrue(texts.contains("Najd Tech"))
        screenshot(home.window.decorView, "home")
    }

    @Test
    fun splashWithRememberMeKeepsTheMember() {
        val saved = signInDemo()
        follow<HomeActivity>(launch<SplashActivity>())
        assertFalse(UserData(app).isVisitor)
        assertEquals(saved.apiToken, UserData(app).apiToken)
    }

    private fun texts(v: View): List<String> = when {
        // Hidden or gone views add nothing, even through their children. A visible TextView adds
        // its text unless the text is blank, and ViewGroups are walked in child order.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(v: View, name: String) {
        // The bitmap takes the view's laid-out size; a width or height of 0 would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        // Creates the folder if it is missing; the path is relative to the working directory.
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }
}
