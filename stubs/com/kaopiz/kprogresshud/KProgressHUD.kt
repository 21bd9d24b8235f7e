// Stand-in for the KProgressHUD library (not served here): a plain progress dialog.
package com.kaopiz.kprogresshud

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD private constructor(private val context: Context?) {
    enum class Style { SPIN_INDETERMINATE }

    private var label: String? = null
    private var cancellable = false
    private var backgroundColor = Color.parseColor("#B0000000")
    private var dimAmount = 0f
    private var dialog: Dialog? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    /**
     * Ignored: this stub always shows the platform's indeterminate ProgressBar.
     */
    fun setStyle(style: Style) = this
    fun setLabel(label: String?) = apply { this.label = label }
    fun setCancellable(cancellable: Boolean) = apply { this.cancellable = cancellable }
    /**
     * Ignored: the library uses this value to change its spinner's animation speed, but this stub
     * never reads it.
     */
    fun setAnimationSpeed(scale: Int) = this
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setDimAmount(dimAmount: Float) = apply { this.dimAmount = dimAmount }

    fun show(): KProgressHUD {
        if (context == null || (context is Activity && context.isFinishing) || isShowing) return this
        val density = context.resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val color = backgroundColor
        val labelText = label
        val dim = dimAmount
        val canCancel = cancellable
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply { setColor(color); cornerRadius = 10 * density }
            addView(ProgressBar(context).apply { isIndeterminate = true })
            if (labelText != null) addView(TextView(context).apply {
                text = labelText
                setTextColor(Color.WHITE)
                setPadding(0, pad / 2, 0, 0)
            })
        }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(dim)
            setCancelable(canCancel)
            show()
        }
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(context: Context?) = KProgressHUD(context)
    }
}
