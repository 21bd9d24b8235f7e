/*
 * Inflates the new-password layout through data binding and binds it to a NewPasswordVM built from
 * this activity and the inherited user; the activity adds no logic of its own.
 */
package com.dravitix.markin.view

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.dravitix.markin.R
import com.dravitix.markin.databinding.ActivityNewPasswordBinding
import com.dravitix.markin.viewmodel.NewPasswordVM

class NewPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityNewPasswordBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_new_password)
        binding.vm = NewPasswordVM(this, user)
    }
}
