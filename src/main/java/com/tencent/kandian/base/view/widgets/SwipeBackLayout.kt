package com.tencent.kandian.base.view.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.kandian.base.view.widgets.swipback.DragSwipeBackHelper
import com.tencent.kandian.base.view.widgets.swipback.ISwipeBackHelper
import com.tencent.kandian.base.view.widgets.swipback.ScrollerSwipeBackHelper
import com.tencent.kandian.base.view.widgets.swipback.TranslationSwipeBackHelper

/**
 * Wraps an activity's content so that a swipe from the left edge closes the activity; the
 * mechanism picks how the content follows the finger.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class SwipeBackMechanism {
        /** The content moves by translation. */
        Default,
        Scroller,
        Drag
    }

    private var helper: ISwipeBackHelper? = null
    private var enableSwipeBack = true
    /** Width in px of the edge where a swipe starts; until set, DEFAULT_LEFT_SPACE_DP. */
    private var leftSpace = -1

    /**
     * Moves the activity's content into this layout, which takes its place in the window.
     */
    fun attachToActivity(activity: Activity, mechanism: SwipeBackMechanism) {
        val decor = activity.window.decorView as ViewGroup
        val content = decor.getChildAt(0) ?: return
        val translucent = activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).run {
            getBoolean(0, false).also { recycle() }
        }
        val space = if (leftSpace >= 0) leftSpace else (DEFAULT_LEFT_SPACE_DP * resources.displayMetrics.density).toInt()
        decor.removeView(content)
        addView(content)
        decor.addView(this)
        helper = when (mechanism) {
            SwipeBackMechanism.Default -> TranslationSwipeBackHelper(activity, content, translucent, space)
            SwipeBackMechanism.Scroller ->
                ScrollerSwipeBackHelper(activity, this, content, translucent, android.R.color.white, space)
            SwipeBackMechanism.Drag -> DragSwipeBackHelper(activity, this, content, translucent, space)
        }
    }

    fun setEnableSwipeBack(enable: Boolean) {
        enableSwipeBack = enable
    }

    fun setLeftSpaceForSwipeBack(space: Int) {
        leftSpace = space
        helper?.leftSpaceForSwipeBack = space
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val h = helper
        return if (enableSwipeBack && h != null) h.shouldInterceptTouchEvent(ev) else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val h = helper
        return if (enableSwipeBack && h != null) h.processTouchEvent(event) else super.onTouchEvent(event)
    }

    override fun computeScroll() {
        helper?.computeScroll()
    }

    companion object {
        private const val DEFAULT_LEFT_SPACE_DP = 24
    }
}
