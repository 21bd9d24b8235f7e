// Stand-in for the AndroidHintSpinner library (not served here): an ArrayAdapter whose first row is a hint.
package me.srodrigo.androidhintspinner

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/** Row 0 shows the hint and can't be picked; row n (n >= 1) shows data[n - 1], which getItem(n) returns. */
open class HintAdapter<T>(context: Context, private val layoutResource: Int, private val hint: String,
                          private val data: List<T>) : ArrayAdapter<T>(context, layoutResource, data) {

    override fun getCount() = data.size + 1

    override fun getItem(position: Int): T? = if (position == 0) null else data[position - 1]

    override fun isEnabled(position: Int) = position != 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
            if (position == 0) hintView(parent) else getCustomView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
            getView(position, convertView, parent)

    open fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflateLayout(parent, false)
        firstText(view)?.text = getItem(position).toString()
        return view
    }

    open fun inflateLayout(root: ViewGroup, attachToRoot: Boolean): View =
            LayoutInflater.from(root.context).inflate(layoutResource, root, attachToRoot)

    private fun hintView(parent: ViewGroup): View {
        val view = inflateLayout(parent, false)
        val tv = firstText(view)
        tv?.text = hint
        tv?.setTextColor(Color.GRAY)
        return view
    }

    private fun firstText(v: View): TextView? = when (v) {
        is TextView -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { firstText(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
