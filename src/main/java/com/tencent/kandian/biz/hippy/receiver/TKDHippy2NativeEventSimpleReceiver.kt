package com.tencent.kandian.biz.hippy.receiver

import com.tencent.kandian.biz.hippy.dispatcher.ITKDHippyEventReceiver
import com.tencent.mtt.hippy.common.HippyMap

/**
 * The comment page's requests to its native host, one method each (named as the event); a host overrides those
 * it serves.
 */
open class TKDHippy2NativeEventSimpleReceiver : ITKDHippyEventReceiver {
    override fun onHippyEvent(event: String, params: HippyMap?): Boolean {
        when (event) {
            "closeComment" -> closeComment()
            "onSubCommentClose" -> onSubCommentClose()
            "onDeleteComment" -> onDeleteComment(params?.getString("rowKey"), params?.getString("firstCommentId"),
                params?.getString("secondCommentId"), params?.getString("totalDeleteCount"))
            else -> return false
        }
        return true
    }

    open fun closeComment() {}

    open fun onSubCommentClose() {}

    open fun onDeleteComment(rowKey: String?, firstCommentId: String?, secondCommentId: String?, totalDeleteCount: String?) {}
}
