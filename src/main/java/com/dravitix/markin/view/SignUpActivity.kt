/*
 * Shows the user sign-up form through data binding, with a SignUpVM built from this activity, the
 * code field and the inherited user as the binding's vm. The toolbar shows the sign-up title and a
 * back arrow wired to onBackPressed.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dravitix.markin.R
import com.dravitix.markin.databinding.ActivitySignUpBinding
import com.dravitix.markin.viewmodel.SignUpVM

class SignUpActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding: ActivitySignUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        mBinding.vm = SignUpVM(this, mBinding.code, user)
        mBinding.toolbar.titleTest.text = getString(R.string.sign_up)
        mBinding.toolbar.back.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_left_arrow))
        mBinding.toolbar.back.setOnClickListener { onBackPressed() }
    }

    /**
     * Back finishes this screen and then opens StartActivity instead of just returning.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, StartActivity::class.java))
    }

}
