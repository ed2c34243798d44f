/*
 * Installs and controls a SwipeBackLayout on an activity, located by the id
 * base_swipe_back_layout. setActivitySupportSwipeBack must run first: until a layout is attached,
 * the enable, disable and left-space calls find nothing and do nothing.
 */
package com.tencent.kandian.base.util

import android.app.Activity
import android.view.LayoutInflater
import com.tencent.kandian.R
import com.tencent.kandian.base.view.widgets.SwipeBackLayout

/**
 * Toggle 侧滑返回，代表对Activity的操作
 */
object SwipeBackUtils {

    /**
     * Shared by enable and disable; when the lookup returns null, it does nothing.
     */
    private fun setActivityEnableSwipeBack(activity: Activity, enable: Boolean) {
        val swipeBackLayout = activity.findViewById<SwipeBackLayout>(R.id.base_swipe_back_layout)

        swipeBackLayout?.setEnableSwipeBack(enable)
    }

    fun setActivitySupportSwipeBack(activity: Activity, mechanism: SwipeBackLayout.SwipeBackMechanism = SwipeBackLayout.SwipeBackMechanism.Default) {
        val swipeBackLayout = activity.findViewById<SwipeBackLayout>(R.id.base_swipe_back_layout)

        // Inflates and attaches a layout only when none with that id is found; if one exists, the
        // mechanism argument is ignored.
        if (swipeBackLayout == null) {
            // 需要swipeback
            val swipeBackLayout = LayoutInflater.from(activity).inflate(R.layout.activity_swipe_back_base, null) as SwipeBackLayout

            swipeBackLayout.attachToActivity(activity, mechanism)
        }
    }

    fun disableActivitySwipeBack(activity: Activity) {
        setActivityEnableSwipeBack(activity, false)
    }

    fun enableActivitySwipeBack(activity: Activity) {
        setActivityEnableSwipeBack(activity, true)
    }

    /**
     * Empty space left on screen when swipe back from screen
     */
    fun setLeftSpaceForSwipeBack(activity: Activity, space: Int) {
        val swipeBackLayout = activity.findViewById<SwipeBackLayout>(R.id.base_swipe_back_layout)

        swipeBackLayout?.setLeftSpaceForSwipeBack(space)
    }
}
