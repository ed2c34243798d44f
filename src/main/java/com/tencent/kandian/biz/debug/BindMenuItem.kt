/*
 * Debug menu action that calls the bind-phone interceptor's doAfterBind with 0 and shows a normal
 * toast from the success callback or an error toast from the failure callback.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast

object BindMenuItem : (View) -> Unit {
    override fun invoke(view: View) {
        KanDianApplication.runtime.bindPhoneInterceptor.doAfterBind(0, actionBindSucceed = {
            showToast("成功绑定！")
        }, actionBindFailed = {
            showToast("完全没有成功绑定！", ToastType.ERROR)
        })
    }
}
