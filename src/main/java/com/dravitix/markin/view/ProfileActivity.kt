/*
 * Binds the profile layout to a ProfileVM built from this activity and the inherited user and
 * code. It then sets the title text and makes the back view finish the activity.
 */
package com.dravitix.markin.view

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.dravitix.markin.R
import com.dravitix.markin.databinding.ActivityProfileBinding
import com.dravitix.markin.viewmodel.ProfileVM

import kotlinx.android.synthetic.main.activity_profile.*

class ProfileActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityProfileBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_profile)
        binding.vm = ProfileVM(this, user, code)
        titleTest.text = getString(R.string.profile)

        back.setOnClickListener {
            finish()
        }
    }
}
