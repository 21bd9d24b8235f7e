/*
 * Password-change screen. After BaseActivity.onCreate has injected the user, it binds the layout,
 * attaches a ChangePasswordVM built from this activity and the user, sets the header text and
 * makes the back control close the screen.
 */
package com.dravitix.markin.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dravitix.markin.R
import com.dravitix.markin.databinding.ActivityChangePasswordBinding
import com.dravitix.markin.viewmodel.ChangePasswordVM
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityChangePasswordBinding>(this@ChangePasswordActivity,
                R.layout.activity_change_password)
        binding.vm = ChangePasswordVM(this@ChangePasswordActivity,user)
        titleTest.text=getString(R.string.change_password)
        back.setOnClickListener {
            finish()
        }
    }
}
