/*
 * Debug menu click action that launches a coroutine in the widgets' lifecycle scope, asks the
 * bind-phone repository for the bind status and shows one of two toasts depending on the answer.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import kotlinx.coroutines.launch

class BindStatusMenuItem(
    private val widgets: FollowUIWidgets
) : (View) -> Unit {
    override fun invoke(view: View) {
        widgets.lifecycleScope.launch {
            val repository = KanDianApplication.runtime.bindPhoneRepository
            val response = repository.checkBindStatus()
            // The response is a plain Boolean here, so there are only two outcomes: true gives the
            // bound toast and false gives the other one.
            if (response) {
                showToast("绑定了")
            } else {
                showToast("没有绑定哈～")
            }
        }
    }
}
