package com.tencent.tav.publisher.compose.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list on a page of a ViewPager2 (the filter panel's lists): while the list can still scroll the way the
 * finger moves, the pager must not take the gesture and turn the page.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left scrolls the list forward (direction 1), moving right scrolls it back (-1).
                val direction = if (ev.x < downX) 1 else -1
                parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(direction))
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
