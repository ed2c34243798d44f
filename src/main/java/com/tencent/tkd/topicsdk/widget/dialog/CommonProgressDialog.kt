/*
 * Shows a modal spinner above a message line that back presses and outside taps can't close,
 * styled light or dark by the type given at construction. The text can be changed at any time
 * through setMessage.
 */
package com.tencent.tkd.topicsdk.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.tkd.topicsdk.common.DisplayUtils

/** A spinner with a message that the user can't dismiss; [type] 1 light, 2 dark. */
class CommonProgressDialog(context: Context, type: Int) : Dialog(context) {

    /**
     * Declared above init so it already exists when init adds it to the layout, since Kotlin runs
     * property initializers and init blocks in order.
     */
    private val messageView = TextView(context)

    init {
        setCancelable(false)
        // Any type other than TYPE_DARK, including an unknown value such as 0, gets the light
        // look.
        val dark = type == TYPE_DARK
        val padding = DisplayUtils.toPx(20f, context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(if (dark) Color.parseColor("#CC000000") else Color.WHITE)
            addView(ProgressBar(context))
            addView(messageView)
        }
        messageView.setTextColor(if (dark) Color.WHITE else Color.DKGRAY)
        setContentView(content)
        // Clears the window's own background so only the content's colour shows behind the
        // spinner.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setMessage(message: String) {
        messageView.text = message
    }

    companion object {
        const val TYPE_LIGHT = 1
        const val TYPE_DARK = 2
    }
}
