/*
 * Debug menu click handler that puts the current kdId, turned to text, on the system clipboard
 * under the label "kdid", then shows a toast echoing the copied value.
 */
package com.tencent.kandian.biz.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuGroup

class CopyKdIdAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        val clipboard = debugMenuGroup.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("kdid", kdId.toString())
        clipboard.setPrimaryClip(clip)

        showToast("已复制kdid：$kdId")
    }
}
