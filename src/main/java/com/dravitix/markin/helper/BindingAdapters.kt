/*
 * Gives data-binding layouts extra XML attributes for images and compound drawables. Each adapter
 * is a @JvmStatic function on an object, so the generated binding code can call it statically. The
 * image and imageRes adapters load through Glide. The compound-drawable adapters read the
 * TextView's current relative drawables and replace one of the four slots, getting the new
 * drawable from AppCompatResources.
 */
package com.dravitix.markin.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.dravitix.markin.R

import de.hdodenhof.circleimageview.CircleImageView

object BindingAdapters {

    private val TAG = BindingAdapters::class.java.simpleName

    @JvmStatic
    @BindingAdapter("image")
    fun loadImage(view: ImageView, url: String?) {

        if (url != null && url!="defaultt" && url!="default") Glide.with(view.context)
            .load(url.trim().toString())
            .into(view)
        else if (url!=null &&url =="default" ){
            Glide.with(view.context)
                .load (R.drawable.sign_up2)
                .into(view)

        }else if (url!=null && url =="defaultt"){
            Glide.with(view.context)
                .load (R.drawable.sign_up1)
                .into(view)
        }else {
            Glide.with(view.context)
                .load (R.drawable.ic_avatar)
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("drawableStart")
    fun setDrawableStart(view: TextView, @DrawableRes id: Int) {

        // A resource id of 0 means no drawable was given, so the TextView's existing drawables
        // stay as they are.
        if (id == 0) return

        // compoundDrawablesRelative is ordered start, top, end, bottom. Indices 1 to 3 are passed
        // back unchanged, so only the start slot changes; the other adapters follow the same
        // pattern for their own slot.
        val drawables = view.compoundDrawablesRelative

        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view,
            loadDrawable(view.context, id),
            drawables[1],
            drawables[2],
            drawables[3]
        )
    }

    @JvmStatic
    @BindingAdapter("drawableTop")
    fun setDrawableTop(view: TextView, @DrawableRes id: Int) {

        if (id == 0) return

        val drawables = view.compoundDrawablesRelative

        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view,
            drawables[0],
            loadDrawable(view.context, id),
            drawables[2],
            drawables[3]
        )
    }

    @JvmStatic
    @BindingAdapter("drawableEnd")
    fun setDrawableEnd(view: TextView, @DrawableRes id: Int) {

        if (id == 0) return

        val drawables = view.compoundDrawablesRelative

        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view,
            drawables[0],
            drawables[1],
            loadDrawable(view.context, id),
            drawables[3]
        )
    }

    @JvmStatic
    @BindingAdapter("drawableBottom")
    fun setDrawableBottom(view: TextView, @DrawableRes id: Int) {

        if (id == 0) return

        val drawables = view.compoundDrawablesRelative

        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view,
            drawables[0],
            drawables[1],
            drawables[2],
            loadDrawable(view.context, id)
        )
    }

    @JvmStatic
    @BindingAdapter("drawablePaddingEnd")
    fun setDrawablePaddingEnd(view: TextView, @DrawableRes id: Int) {

        if (id == 0) return

        val drawables = view.compoundDrawablesRelative

        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view,
            drawables[0],
            drawables[1],
            loadDrawable(view.context, id),
            drawables[3]
        )
    }

    @JvmStatic
    @BindingAdapter("imageRes")
    fun loadImage(view: ImageView, @DrawableRes id: Int) {
        Log.d(TAG, "Loading image resource $id")
        Glide.with(view.context)
            .load(id)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("circleImageRes")
    fun loadImage(view: CircleImageView, @DrawableRes id: Int) {
        view.setImageDrawable(loadDrawable(view.context, id))
    }

    /**
     * Shared by the compound-drawable adapters and the CircleImageView adapter, so all of them get
     * their drawables from a resource id in the same way.
     */
    private fun loadDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }
}
