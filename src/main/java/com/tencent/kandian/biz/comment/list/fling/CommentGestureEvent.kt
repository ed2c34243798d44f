/*
 * Extends the open callback with toggling whether the first comment shows.
 */
package com.tencent.kandian.biz.comment.list.fling

interface CommentGestureEvent : CommentComponetEventListener {
    fun setFirstCommentVisible(visible: Boolean)
}
