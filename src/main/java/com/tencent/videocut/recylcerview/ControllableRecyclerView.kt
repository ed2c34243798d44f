/*
 * Passes touch events on to RecyclerView while deciding whether the parent may intercept them.
 * When needFixScrollConflict is set, DOWN blocks parent interception. Each MOVE compares
 * horizontal and vertical travel from the DOWN point: a vertical list keeps vertical drags and
 * lets the parent take horizontal ones, and any other list does the reverse. UP releases the
 * parent. scrollEnable separately controls whether the list itself intercepts or handles touches.
 */
package com.tencent.videocut.recylcerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * 可通过scrollEnable设置是否允许滚动，通过needFixScrollConflict设置是否处理与父控件的滑动冲突的recyclerView
 */
class ControllableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * When false, the list neither intercepts nor consumes touches, so they reach its children or
     * go back to the parent. The conflict logic in dispatchTouchEvent still runs.
     */
    var scrollEnable = true
    var needFixScrollConflict = false

    private var startX = 0F
    private var startY = 0F

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 当设置不需要处理粘联手势时，拦截代码将不再执行。
        if (!needFixScrollConflict) {
            return super.dispatchTouchEvent(ev)
        }
        ev ?: return super.dispatchTouchEvent(ev)
        when (ev.action) {
            //手指触屏瞬间先请求上级父层(一般只有一层)不要拦截
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // The parent is blocked until the first MOVE shows the drag direction.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                //位置未变化时直接交给默认处理
                if (ev.x == startX && ev.y == startY) {
                    return super.dispatchTouchEvent(ev)
                }
                //是否为横向滑动
                val requestDisallowInterceptTouch = (abs(ev.x - startX) > abs(ev.y - startY))
                //当支持垂直滚动时
                if (layoutManager != null && layoutManager!!.canScrollVertically()) {

                    //横向滑动时允许父控件拦截事件，纵向滑动时请求父控件不拦截
                    parent?.requestDisallowInterceptTouchEvent(!requestDisallowInterceptTouch)

                } else {

                    //横向滑动时请求父控件不拦截，纵向滑动时允许父控件拦截
                    parent?.requestDisallowInterceptTouchEvent(requestDisallowInterceptTouch)
                }
            }


            MotionEvent.ACTION_UP -> {
                // UP gives interception back to the parent for the next gesture.
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (!scrollEnable) {
            false
        } else {
            super.onInterceptTouchEvent(e)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (!scrollEnable) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
