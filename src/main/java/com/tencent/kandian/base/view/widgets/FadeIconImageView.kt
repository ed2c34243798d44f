/*
 * Image view that dims its drawable while it is pressed in a focused window, and lets an optional
 * handler take over visibility changes. When the handler is null, or it returns false, the normal
 * visibility change is applied.
 */
package com.tencent.kandian.base.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.StateSet
import androidx.appcompat.widget.AppCompatImageView

class FadeIconImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    constructor(context: Context) : this(context, null)

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Copied to a local so the null check smart-casts; the property is read through a getter.
        val drawable = drawable
        if (null != drawable) {
            // Alpha runs from 0 to 255, so 66 leaves the icon at roughly a quarter opacity (66/255
            // ≈ 0.26). Every other state restores full opacity.
            if (StateSet.stateSetMatches(PRESSED_WINDOW_FOCUSED_STATE_SET, drawableState)) {
                drawable.alpha = 66
            } else {
                drawable.alpha = 0xFF
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        // Applied unless a handler is present and handles the change itself
        if (setVisibilityHandler?.onSetVisibility(visibility) != true) {
            super.setVisibility(visibility)
        }
    }

    /**
     * An implementation returns true when it has handled the change itself, which skips the view's
     * own setVisibility.
     */
    interface ISetVisibilityHandler {
        fun onSetVisibility(visibility: Int): Boolean
    }

    private var setVisibilityHandler: ISetVisibilityHandler? = null
}
