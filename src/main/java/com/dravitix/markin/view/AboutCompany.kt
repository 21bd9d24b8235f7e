/*
 * Shows a company's details. It reads the company id from the launching intent, binds the layout,
 * and passes the views, the id and the injected company and user data to AboutCompanyVM, which
 * becomes the binding's vm.
 */
package com.dravitix.markin.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dravitix.markin.R
import com.dravitix.markin.databinding.ActivityAboutCompanyBinding
import com.dravitix.markin.viewmodel.AboutCompanyVM
import kotlinx.android.synthetic.main.activity_about_company.*

class AboutCompany : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent has no "companyId" extra, the id is 0.
        val companyId=intent.getIntExtra("companyId",0)
        val binding = DataBindingUtil.setContentView<ActivityAboutCompanyBinding>(
                this, R.layout.activity_about_company)
        binding.vm = AboutCompanyVM(this,company,simpleRatingBar,companyId,user)
        titleText.text=getString(R.string.sequence_company)
        back.setOnClickListener {
            finish()
        }
    }
}
