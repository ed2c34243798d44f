/*
 * Routes a lifted finger on a TextView to its left or right compound drawable through a touch
 * listener. Each hit zone runs from the view's edge across its padding and the drawable's width.
 */
package com.tencent.tkd.weibo.utils

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/** Tells taps on the left or right compound drawable of a text view. */
object DrawableClickHelper {
    interface OnDrawableListener {
        fun onLeftDrawableClicked(view: View?, leftDrawable: Drawable)
        fun onRightDrawableClicked(view: View?, rightDrawable: Drawable)
    }
}

@SuppressLint("ClickableViewAccessibility")
fun TextView.setOnDrawableClickListener(listener: DrawableClickHelper.OnDrawableListener) {
    // Replaces any earlier touch listener. The UP event only arrives if the view itself consumed
    // the DOWN.
    setOnTouchListener { view, event ->
        if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener false
        val left = compoundDrawables[0]
        val right = compoundDrawables[2]
        when {
            // Example: paddingLeft 10 and a 40-wide drawable make taps at x ≤ 50 left clicks. The
            // left check comes first, and returning true keeps the view's own click from firing.
            left != null && event.x <= paddingLeft + left.bounds.width() -> {
                listener.onLeftDrawableClicked(view, left)
                true
            }
            // Example: width 300, paddingRight 10 and a 40-wide drawable make taps at x ≥ 250
            // right clicks.
            right != null && event.x >= width - paddingRight - right.bounds.width() -> {
                listener.onRightDrawableClicked(view, right)
                true
            }
            else -> false
        }
    }
}
