/*
 * Implements the Hippy engine listener by writing success or failure, with status code and
 * message, to the log under TKDCommentFragment's tag; it is open for subclasses to extend.
 */
package com.tencent.kandian.biz.comment.list

import com.tencent.kandian.biz.hippy.HippyQQEngine
import com.tencent.kandian.log.QLog

/** Logs whether a comment page's Hippy engine came up. */
open class HippyInitCallback : HippyQQEngine.HippyQQEngineListener {
    override fun onError(statusCode: Int, msg: String) {
        QLog.i(TKDCommentFragment.TAG, "hippy init failed: $statusCode $msg")
    }

    override fun onSuccess() {
        QLog.i(TKDCommentFragment.TAG, "hippy init success")
    }
}
