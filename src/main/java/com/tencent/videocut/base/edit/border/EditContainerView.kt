package com.tencent.videocut.base.edit.border

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The layer over the preview that holds the border view of the current scene and takes the edit gestures, which
 * it hands to its EditViewContext.
 */
class EditContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /** Pixels within which a dragged frame snaps to the container's centre. */
        const val DRAG_ADSORPTION_THRESHOLD = 10
    }

    internal var editViewContext: EditViewContext? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        editViewContext?.onTouchEvent(event) ?: super.onTouchEvent(event)
}
