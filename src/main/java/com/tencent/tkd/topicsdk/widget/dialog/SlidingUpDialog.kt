/*
 * Builds a bottom panel anew on each show. The caller's view is placed in a RelativeLayout with
 * the given params, optionally followed by a full-width cancel row that dismisses the dialog. The
 * window is pinned to the bottom, spans the width and wraps its height. Because the layout is
 * rebuilt in show, setNeedCancelButton only changes what the next show builds.
 */
package com.tencent.tkd.topicsdk.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.tkd.topicsdk.common.DisplayUtils

/** A panel at the bottom of the screen holding [customView], with a cancel button under it unless turned off. */
class SlidingUpDialog(context: Context, private val customView: View, private val layoutParams: RelativeLayout.LayoutParams) :
    Dialog(context) {

    private var needCancelButton = true

    fun setNeedCancelButton(need: Boolean) {
        needCancelButton = need
    }

    /**
     * customView is first taken from any earlier parent, because adding a view that still has a
     * parent throws; without this a second show of the same dialog would fail.
     */
    override fun show() {
        (customView.parent as? ViewGroup)?.removeView(customView)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // this@SlidingUpDialog is needed: inside apply, a bare layoutParams would resolve to
            // the RelativeLayout's own property.
            addView(RelativeLayout(context).apply { addView(customView, this@SlidingUpDialog.layoutParams) })
            if (needCancelButton) {
                addView(TextView(context).apply {
                    text = "取消"
                    gravity = Gravity.CENTER
                    setOnClickListener { dismiss() }
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.toPx(48f, context)))
            }
        }
        setContentView(content)
        // Set before super.show so the window already sits at the bottom at full width when it
        // appears.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        super.show()
    }
}
