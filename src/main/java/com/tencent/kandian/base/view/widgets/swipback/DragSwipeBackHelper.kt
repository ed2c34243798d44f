/*
 * Lets the user swipe contentView to the right from a strip along the left edge, using a
 * ViewDragHelper bound to swipeBackLayout, and finishes the activity once the content is dragged
 * fully off. The layout forwards its intercept, touch and computeScroll calls here.
 * shouldInterceptTouchEvent arms canScroll for edge touches, and tryCaptureView converts the
 * activity to translucent on first capture. On release the content settles either home or
 * off-screen, and when the drag becomes idle the activity is converted back unless it started out
 * translucent.
 */
package com.tencent.kandian.base.view.widgets.swipback

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.tencent.kandian.base.util.TranslucentUtils
import com.tencent.kandian.base.view.widgets.SwipeBackLayout
import kotlin.math.max
import kotlin.math.min

class DragSwipeBackHelper(
    private val activity: Activity,
    private val swipeBackLayout: SwipeBackLayout,
    private val contentView: View,
    private val activityOriginStateIsTranslucent: Boolean,
    override var leftSpaceForSwipeBack: Int)
    : ISwipeBackHelper {

    private val dragHelper: ViewDragHelper =
            ViewDragHelper.create(swipeBackLayout, ViewDragCallback())
    /**
     * Set by a touch inside the edge strip and cleared on each new ACTION_DOWN and when the drag
     * goes idle.
     */
    private var canScroll: Boolean = false
    /**
     * Last clamped left position; onViewReleased uses it to choose where to settle.
     */
    private var currentLeft: Int = 0
    /**
     * Ensures each translucency conversion runs once per drag, not on every capture.
     */
    private var activityCurrentStateIsTranslucent = activityOriginStateIsTranslucent

    override fun computeScroll() {
        // continueSettling(true) returns true while a settle is in progress; posting an invalidate
        // keeps computeScroll being called each frame until it stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(swipeBackLayout)
        }
    }

    override fun processTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Always returns true, so once intercepted the layout consumes the rest of the gesture.
        return true
    }

    override fun shouldInterceptTouchEvent(event: MotionEvent): Boolean {
        // Only a touch within leftSpaceForSwipeBack px of the left edge arms the drag. canScroll
        // stays set until the drag state returns to idle or a new gesture starts.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            canScroll = false
        }
        // With leftSpaceForSwipeBack = 50, a pointer at x = 30 arms the drag and one at x = 80
        // does not; the check uses the pointer of the current action.
        if (event.getX(event.actionIndex) < leftSpaceForSwipeBack) {
            canScroll = true
        }
        return dragHelper.shouldInterceptTouchEvent(event)
    }

    inner class ViewDragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Capture needs a horizontal move past the slop, on contentView, after an edge touch.
            val hasCaptured = dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_HORIZONTAL, pointerId) && child == contentView && canScroll
            if (!activityCurrentStateIsTranslucent && hasCaptured) {
                TranslucentUtils.convertActivityToTranslucent(activity)
                activityCurrentStateIsTranslucent = true
            }
            return hasCaptured
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A positive range lets ViewDragHelper treat the child as horizontally draggable while
            // intercepting; the real bounds come from clampViewPositionHorizontal.
            return 1
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // For a width of 1080, left = -20 becomes 0 and left = 1200 becomes 1080.
            currentLeft = min(contentView.width, max(left, 0))
            return currentLeft
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Pins the vertical position so the drag only moves horizontally.
            return contentView.y.toInt()
        }

        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            if (state == ViewDragHelper.STATE_IDLE) {
                canScroll = false
                // An activity that was translucent from the start is left translucent.
                if (activityOriginStateIsTranslucent) {
                    return
                }
                if (activityCurrentStateIsTranslucent) {
                    TranslucentUtils.convertActivityFromTranslucent(activity)
                    activityCurrentStateIsTranslucent = false
                }
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            // Reached either when a settle to dimen ends or when the drag hits the full width.
            if (left >= contentView.width) {
                swipeBackFinish(activity)
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)

            val layoutParams = releasedChild.layoutParams
            val dimen = swipeBackLayout.width
            var left = swipeBackLayout.paddingLeft

            val widthPixels = swipeBackLayout.width
            val width = releasedChild.width

            val paddingRightPixel = swipeBackLayout.paddingRight
            val params: ViewGroup.MarginLayoutParams? =
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams
                    } else {
                        null
                    }
            if (params != null) {
                left += params.leftMargin
            }
            // With dimen = 1080 and currentLeft = 400, xvel = 500 gives 900, so the content
            // settles back; xvel = 800 gives 1200, so it settles off-screen. Any currentLeft of
            // 540 or more goes off-screen.
            if (currentLeft < dimen / 2 && currentLeft + xvel < dimen) {
                // The home position is the layout's left padding plus the child's left margin.
                dragHelper.settleCapturedViewAt(left, releasedChild.y.toInt())
            } else {
                dragHelper.settleCapturedViewAt(dimen, releasedChild.y.toInt())
            }
            swipeBackLayout.invalidate()
        }
    }
}
