/*
 * Supplies the topic SDK's floating-view manager; adding or removing a view leaves the hierarchy
 * unchanged.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.view.View
import android.widget.FrameLayout
import com.tencent.tkd.topicsdk.interfaces.IFloatViewManager

class FloatViewManagerImpl: IFloatViewManager {
    override fun addView(view: View, lp: FrameLayout.LayoutParams) {
    }

    override fun removeView(view: View) {
    }

}
