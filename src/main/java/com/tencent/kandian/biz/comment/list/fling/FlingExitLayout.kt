package com.tencent.kandian.biz.comment.list.fling

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The comment panel's frame: a fast downward fling while its comment list stands at the top closes the panel
 * (the listener is told, as a downward exit).
 */
class FlingExitLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnGestureExitListener {
        fun onGestureExit(isDownExit: Boolean)
    }

    private var listener: OnGestureExitListener? = null
    private var recyclerView: RecyclerView? = null
    private var commentState = 0

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val atTop = recyclerView?.canScrollVertically(-1) != true
            if (velocityY > MIN_EXIT_VELOCITY && velocityY > abs(velocityX) && atTop) {
                listener?.onGestureExit(true)
                return true
            }
            return false
        }
    })

    fun setOnGestureExitListener(listener: OnGestureExitListener?) {
        this.listener = listener
    }

    /** The comment list whose top decides whether a fling closes the panel, and the page's comment level. */
    fun setRecyclerView(recyclerView: RecyclerView?, commentState: Int) {
        this.recyclerView = recyclerView
        this.commentState = commentState
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        private const val MIN_EXIT_VELOCITY = 2000f
    }
}
