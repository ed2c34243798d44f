/*
 * Callback reporting whether a Hippy comment page finished loading successfully.
 */
package com.tencent.kandian.biz.comment.list

interface HippyCommentPageListener {
    fun onHippyPageLoaded(isSuccess: Boolean);
}
