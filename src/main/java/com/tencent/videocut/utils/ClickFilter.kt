/*
 * A click listener that ignores clicks arriving within intervalMs of the last accepted one. When
 * hasAnim is set and a view is given, it plays a button animation before passing the view to
 * listener.
 */
package com.tencent.videocut.utils

import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import com.tencent.videocut.utils.anim.ButtonAnimUtils

class ClickFilter(
    private val intervalMs: Long = 500L,
    private val hasAnim: Boolean = false,
    private val listener: (View?) -> Unit
) : View.OnClickListener {

    //点击的时间
    private var lastClickTime: Long = 0L
    private var objectAnimator: ObjectAnimator? = null

    /**
     * 清除当前正在运行的动画
     */
    fun clearAnimation() {
        // Only a running animation is ended; an idle or missing one is left alone.
        objectAnimator?.takeIf { it.isRunning }?.end()
    }

    override fun onClick(v: View?) {
        val time = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so changes to the wall clock cannot alter the gap.
        if (time - lastClickTime < intervalMs) return
        //是否有动画
        if (hasAnim && null != v) {
            val value = objectAnimator?.target

            // The previous animator is handed back to ButtonAnimUtils along with the view.
            objectAnimator = ButtonAnimUtils.getAnimator(v, objectAnimator)
            objectAnimator?.start()
        }
        // Only accepted clicks update the timestamp, so a burst of rejected taps does not keep
        // extending the blocked window.
        lastClickTime = SystemClock.elapsedRealtime()
        listener(v)
    }
}
