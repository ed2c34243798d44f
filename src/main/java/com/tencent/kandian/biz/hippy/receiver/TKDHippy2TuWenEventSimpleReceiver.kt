/*
 * Parses each event's string params into typed values, using 0 when a number is missing or
 * unreadable, then calls an open method that does nothing unless a subclass overrides it.
 */
package com.tencent.kandian.biz.hippy.receiver

import com.tencent.kandian.biz.hippy.dispatcher.ITKDHippyEventReceiver
import com.tencent.mtt.hippy.common.HippyMap

/** The comment page's events for the article page under which it shows (count, sub-comment page, forbidden state). */
open class TKDHippy2TuWenEventSimpleReceiver : ITKDHippyEventReceiver {
    override fun onHippyEvent(event: String, params: HippyMap?): Boolean {
        // The three known events return true even when the override does nothing, which stops the
        // dispatcher there; any other event returns false so the next receiver gets it.
        when (event) {
            "onCommentNumChanged" -> onCommentNumChanged(params?.getString("num")?.toLongOrNull() ?: 0L)
            "openSubCommentPage" -> openSubCommentPage(params?.getString("mainCommentId"), params?.getString("anchorId"))
            "onHippyForbiddenChanged" -> onHippyForbiddenChanged(params?.getString("forbidden")?.toIntOrNull() ?: 0)
            else -> return false
        }
        return true
    }

    open fun onCommentNumChanged(num: Long) {}

    open fun openSubCommentPage(mainCommentId: String?, anchorId: String?) {}

    open fun onHippyForbiddenChanged(forbidden: Int) {}
}
