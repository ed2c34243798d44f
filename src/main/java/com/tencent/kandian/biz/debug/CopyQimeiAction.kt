/*
 * Debug menu click handler that copies the value returned by DeviceUtil.getQImei() to the system
 * clipboard under the label "qimei" and confirms with a toast.
 */
package com.tencent.kandian.biz.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuGroup

class CopyQimeiAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        val clipboard = debugMenuGroup.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("qimei", DeviceUtil.getQImei())
        clipboard.setPrimaryClip(clip)

        // This reads the qimei a second time instead of reusing the value put in the clip.
        showToast("已复制qimei：${DeviceUtil.getQImei()}")
    }
}
