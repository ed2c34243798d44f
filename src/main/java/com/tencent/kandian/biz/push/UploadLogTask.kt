package com.tencent.kandian.biz.push

import com.tencent.android.tpush.HttpRequestCallback
import com.tencent.kandian.log.QLog

/** The answer to a push log upload that the push service asked for (PushBridge.uploadLog): logged, nothing more. */
class UploadLogTask : HttpRequestCallback {
    override fun onSuccess(result: String?) {
        QLog.i(TAG, "push log uploaded: $result")
    }

    override fun onFailure(code: Int, message: String?) {
        QLog.i(TAG, "push log upload failed: $code, $message")
    }

    companion object {
        private const val TAG = "UploadLogTask"
    }
}
