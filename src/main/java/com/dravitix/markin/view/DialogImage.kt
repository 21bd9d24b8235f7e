/*
 * Dialog that shows one image, loaded by Glide from imageUrl into the layout's ImageView, and
 * dismisses itself whenever its onClick is called.
 */
package com.dravitix.markin.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.dravitix.markin.R

class DialogImage(val mActivity: Context, val imageUrl:String):Dialog(mActivity),View.OnClickListener{
    override fun onClick(v: View?) {

        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_company_view)

        // Glide loads the image asynchronously, so the dialog appears before the picture arrives.
        Glide.with(mActivity).load(imageUrl).into(findViewById<ImageView>(R.id.imageView))

    }


}
