/*
 * Debug menu click action that launches a coroutine in the widgets' lifecycle scope, requests the
 * like state of a fixed id from the like repository and toasts the result.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class DianZanStateMenuItem(
    private val widgets: FollowUIWidgets
) : (View) -> Unit {
    override fun invoke(view: View) {
        widgets.lifecycleScope.launch {
            val repository = KanDianApplication.runtime.dianZanRepository
            val response = repository.requestDianZanState("1265e75c9a062252")
            // Comparing with true means that both a false and a null response show the second
            // message.
            showToast(if (response == true) "点赞了" else "没点赞")
        }
    }
}
