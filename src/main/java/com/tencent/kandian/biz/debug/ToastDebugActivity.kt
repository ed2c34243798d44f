/*
 * Debug screen with one handler per toast style. Each click method shows a short message with a
 * ToastType, and clickOperation shows a toast with an action button whose click shows a second
 * toast.
 */
package com.tencent.kandian.biz.debug

import android.os.Bundle
import android.view.View

import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showActionToast
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.ToastActionParams

class ToastDebugActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_toast)
    }

    /**
     * These public methods take a single View, the signature Android requires for handlers named
     * by android:onClick in layout XML. The view argument is not used.
     */
    fun clickNone(view: View) {
        showToast("无图标", ToastType.NONE)
    }

    fun clickError(view: View) {
        showToast("错误", ToastType.ERROR)
    }

    /**
     * Uses the INFO type.
     */
    fun clickWarn(view: View) {
        showToast("提示", ToastType.INFO)
    }

    fun clickSuccess(view: View) {
        showToast("成功", ToastType.SUCCESS)
    }

    fun clickOperation(view: View) {
        // The actionClick lambda runs only when the toast's action text is tapped.
        showActionToast("发布成功", ToastType.SUCCESS, actionParams = ToastActionParams(actionText = "查看进度", actionClick = {
            showToast("点击了查看进度")
        }))
    }
}
