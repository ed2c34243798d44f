/*
 * Contract between a swipe-back layout and its drag helper, including a default finish that runs
 * with no transition.
 */
package com.tencent.kandian.base.view.widgets.swipback

import android.app.Activity
import android.view.MotionEvent

interface ISwipeBackHelper {
    var leftSpaceForSwipeBack: Int

    fun computeScroll()

    fun processTouchEvent(event: MotionEvent): Boolean

    fun shouldInterceptTouchEvent(event: MotionEvent): Boolean

    fun swipeBackFinish(activity: Activity) {
        activity.finish()
        // Passing 0, 0 suppresses the activity exit transition after the swipe.
        activity.overridePendingTransition(0, 0)
    }

    companion object {
        const val MAX_FLING_TIME = 700
    }
}
