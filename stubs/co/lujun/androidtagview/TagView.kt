// Stand-in for the AndroidTagView library (not served here): one tag, its text and a cross.
package co.lujun.androidtagview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class TagView(context: Context, val text: String) : LinearLayout(context) {

    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String?)
        fun onTagLongClick(position: Int, text: String?)
        fun onTagCrossClick(position: Int)
    }

    val textView = TextView(context)
    val crossView = TextView(context)

    /**
     * The colors, corner radius and padding are fixed here, while the library takes a tag's look
     * from its container's attributes.
     */
    init {
        val d = resources.displayMetrics.density
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding((10 * d).toInt(), (4 * d).toInt(), (6 * d).toInt(), (4 * d).toInt())
        background = GradientDrawable().apply { setColor(Color.parseColor("#E0E0E0")); cornerRadius = 14 * d }
        textView.text = text
        textView.setTextColor(Color.BLACK)
        crossView.text = "\u2715"
        crossView.setTextColor(Color.DKGRAY)
        crossView.setPadding((8 * d).toInt(), 0, (4 * d).toInt(), 0)
        addView(textView)
        addView(crossView)
    }
}
