/*
 * A sliding-up panel that lets touches fall through while collapsed.
 */
package com.tencent.videocut.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class ClickOutSlidingUpPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlidingUpPanelLayout(context, attrs, defStyleAttr) {

    /**
     * 该控件在展开状态时获取事件，收起状态时不获取事件
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // The parent always handles the event first, so the panel keeps tracking the gesture even
        // when its result is then replaced by false.
        val result = super.onTouchEvent(ev)
        return if (panelState == PanelState.COLLAPSED) false
        else result
    }
}
