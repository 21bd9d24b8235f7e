/*
 * The entry screen, whose three click handlers open login, sign-up, or HomeActivity as a visitor.
 * Back sends the whole task to the background and then closes this screen.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dravitix.markin.R

class StartActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
    }

    fun loginClick(view: View) {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    fun signUpClick(view: View) {
        startActivity(Intent(this, SignUpActivity::class.java))
    }
    /**
     * The visitor flag is set before HomeActivity is started.
     */
    fun visitorClick(view: View) {
        user.isVisitor = true
        startActivity(Intent(this, HomeActivity::class.java))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        moveTaskToBack(true)
        finish()
    }
}
