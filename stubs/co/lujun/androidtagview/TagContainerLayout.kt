// Stand-in for the AndroidTagView library (not served here): a layout that flows its tags into rows.
package co.lujun.androidtagview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Unlike the AndroidTagView layout, this stub reads none of the library's own styling attributes
 * from attrs, such as colors, borders or spacing; it only hands attrs to ViewGroup.
 */
class TagContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {

    private var listener: TagView.OnTagClickListener? = null
    private val gap = (6 * resources.displayMetrics.density).toInt()

    val tags: List<String> get() = (0 until childCount).map { (getChildAt(it) as TagView).text }

    fun setTags(tags: List<String>) {
        removeAllViews()
        for (t in tags) addView(makeTag(t))
    }

    fun removeTag(position: Int) {
        if (position in 0 until childCount) removeViewAt(position)
    }

    fun setOnTagClickListener(listener: TagView.OnTagClickListener?) {
        this.listener = listener
    }

    private fun makeTag(text: String): TagView {
        val tag = TagView(context, text)
        tag.setOnClickListener { listener?.onTagClick(indexOfChild(tag), text) }
        tag.setOnLongClickListener { listener?.onTagLongClick(indexOfChild(tag), text); true }
        tag.crossView.setOnClickListener { listener?.onTagCrossClick(indexOfChild(tag)) }
        return tag
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
                       else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0; var y = 0; var rowHeight = 0; var widest = 0
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (c.visibility == View.GONE) continue
            measureChild(c, widthMeasureSpec, heightMeasureSpec)
            if (x > 0 && x + c.measuredWidth > maxWidth) { x = 0; y += rowHeight + gap; rowHeight = 0 }
            x += c.measuredWidth + gap
            widest = maxOf(widest, x - gap)
            rowHeight = maxOf(rowHeight, c.measuredHeight)
        }
        setMeasuredDimension(resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0; var y = 0; var rowHeight = 0
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (c.visibility == View.GONE) continue
            if (x > 0 && x + c.measuredWidth > maxWidth) { x = 0; y += rowHeight + gap; rowHeight = 0 }
            c.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + c.measuredWidth, paddingTop + y + c.measuredHeight)
            x += c.measuredWidth + gap
            rowHeight = maxOf(rowHeight, c.measuredHeight)
        }
    }
}
