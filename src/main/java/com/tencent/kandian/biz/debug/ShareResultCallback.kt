/*
 * A share callback that shows a toast on success and on error, ignoring the error code and
 * message, and does nothing on cancel.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.share.IShareResultCallback
import com.tencent.kandian.base.util.toast.showToast

class ShareResultCallback : IShareResultCallback {

    override fun onCancel() {
    }

    override fun onSuccess() {
        showToast("FENX")
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        showToast("fenx ")
    }
}
