/*
 * Callbacks for sub-comment closing, comment count changes and forbidden-state changes.
 */
package com.tencent.kandian.biz.comment.list

interface ITuWenCommentListener {
    fun onSubCommentClosed()
    fun onCommentNumChanged(num: Long)
    fun onHippyForbiddenChanged(forbidden: Int)
}
