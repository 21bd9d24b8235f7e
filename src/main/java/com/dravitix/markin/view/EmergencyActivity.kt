/*
 * Emergency screen: it sets the title, makes the back arrow act like the system back button, and
 * lists its items in a vertical RecyclerView filled by an EmergencyAdapter created with this
 * activity.
 */
package com.dravitix.markin.view

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravitix.markin.R
import com.dravitix.markin.adapter.EmergencyAdapter

class EmergencyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.emergency)


        findViewById<TextView>(R.id.title_view).text = getString(R.string.emergency)


        findViewById<ImageButton>(R.id.back_arrow).setOnClickListener {
            onBackPressed()
        }


        // Vertical orientation, not reversed, so items run top to bottom starting from the first.
        val linearLayoutManager = LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)

        findViewById<RecyclerView>(R.id.rv).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv).adapter = EmergencyAdapter(this)

    }
}
