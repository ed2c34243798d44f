package com.tencent.kandian.biz.comment.publisher.util

import com.tencent.kandian.biz.comment.publisher.requestparam.CommentEditorParam

/** Told when the comment editor closes: the param with what was written, or [cancel]. */
interface CommentEditorResultReceiver {
    fun onReceiveCommentEditorResult(data: CommentEditorParam, cancel: Boolean)
}
