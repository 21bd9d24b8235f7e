/*
 * Complaints screen: data binding inflates the layout, and a ComplainsVM built from this activity,
 * the city spinner and the current user is bound as its view model. The title is set to the
 * complaints string, and the back arrow finishes the activity.
 */
package com.dravitix.markin.view

import android.os.Bundle
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.dravitix.markin.R
import com.dravitix.markin.databinding.ActivityComplainBinding
import com.dravitix.markin.viewmodel.ComplainsVM

class ComplainsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityComplainBinding = DataBindingUtil.setContentView(this@ComplainsActivity, R.layout.activity_complain)

        // The spinner is looked up after the binding has set the content view, so findViewById can
        // find it.
        binding.vm = ComplainsVM(this,findViewById<Spinner>(R.id.city),user)

        findViewById<TextView>(R.id.title_view).text = getString(R.string.complains)

        findViewById<ImageButton>(R.id.back_arrow).setOnClickListener {
            finish()
        }
    }
}
