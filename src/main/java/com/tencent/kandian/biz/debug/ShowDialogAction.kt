/*
 * Debug action that builds and shows a sample dialog with a title, a message and confirm and
 * cancel buttons, each button showing a toast that names the tapped choice.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.CommonDialogBuilder

object ShowDialogAction : (View) -> Unit {
    override fun invoke(view: View) {
        // It takes the clicked view's context rather than a MenuGroup's, so it needs no
        // constructor argument.
        val context = view.context
        CommonDialogBuilder(context)
            .setTitle("我是对话框")
            .setMessage("我是对话框的消息体")
            .setPositiveButton("确认") { _, _ ->
                showToast("点击确认")
            }
            .setNegativeButton("取消") { _, _ ->
                showToast("点击取消")
            }
            .create()
            .show()
    }
}
