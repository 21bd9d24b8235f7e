// Stand-in for the ScaleRatingBar library (not served here): the platform RatingBar.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

class ScaleRatingBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.ratingBarStyle)
    : RatingBar(context, attrs, defStyleAttr)
