/*
 * Shows the topic SDK's toasts through the app's showToast helper. The SDK's isLong flag is turned
 * into a Toast duration by getToastTime.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.widget.Toast
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.tkd.topicsdk.interfaces.IToast

class ToastImpl : IToast {

    /**
     * A rich toast is shown exactly like a plain one, using only msg and isLong.
     */
    override fun showRichToast(msg: String, linkMsg: String, link: String, isLong: Boolean) {
        // The fully qualified name makes the call plainly target the app helper rather than this
        // class's own showToast member.
        com.tencent.kandian.base.util.toast.showToast(msg, time = getToastTime(isLong))
    }

    override fun showToast(msg: String, isLong: Boolean) {
        com.tencent.kandian.base.util.toast.showToast(msg, time = getToastTime(isLong))
    }

    private fun getToastTime(isLong: Boolean): Int {
        return if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    }
}
