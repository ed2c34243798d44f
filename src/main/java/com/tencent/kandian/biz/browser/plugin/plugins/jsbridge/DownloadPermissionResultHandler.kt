/*
 * Reacts to the outcome of one requested permission: a denial clears the shared flag, shows a
 * toast and logs it, while a grant changes nothing.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.log.QLog
import kotlin.jvm.internal.Ref

class DownloadPermissionResultHandler(private val permissionResult: Ref.BooleanRef, private val topActivity: BaseActivity) : (String, Boolean) -> Unit {
    override fun invoke(permission: String, granted: Boolean) {
        if (!granted) {
            // The flag is shared across every permission in one request, so once any denial clears
            // it, later grants cannot set it back.
            permissionResult.element = false
            val notAcceptedMessage = topActivity.getString(R.string.permission_to_download)
            showToast(notAcceptedMessage, ToastType.INFO)
            QLog.e("ReadInJoyWebviewPlugin", "$permission has not accepted")
        }
    }

}
