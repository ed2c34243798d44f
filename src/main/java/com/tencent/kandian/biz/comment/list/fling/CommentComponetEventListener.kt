/*
 * Callback contract for reacting when the comment component opens.
 */
package com.tencent.kandian.biz.comment.list.fling

interface CommentComponetEventListener {
    fun onCommentComponentOpen()
}
