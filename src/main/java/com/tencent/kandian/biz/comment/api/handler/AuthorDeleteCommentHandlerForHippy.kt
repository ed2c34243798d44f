/*
 * Builds an 0xefd ReqBody carrying an AuthorCommentDeleteReq from the parsed page data and sends
 * it as command 19 through ssoRequest. The response's transport code, and the retcode inside the
 * decoded RspBody, decide which callback runs. The caller must assign onSuccessCallback and
 * onFailedCallback before calling send0xefdRequest, since the callback reads them only when the
 * response arrives.
 */
package com.tencent.kandian.biz.comment.api.handler

import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.biz.comment.CommentUtil
import com.tencent.kandian.biz.comment.api.data.AuthorCommentDeleteData
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xefd.oidb_0xefd
import com.tencent.kandian.thread.uiThreadIfNeed

/** The article's author deletes a comment (0xefd/19); the result reaches the callbacks on the UI thread. */
class AuthorDeleteCommentHandlerForHippy(private val deleteData: AuthorCommentDeleteData) : IComment0xefdHandlerForHippy {
    override var onSuccessCallback: (() -> Unit)? = null
    override var onFailedCallback: ((Int, String, Boolean) -> Unit)? = null

    override fun send0xefdRequest() {
        val body = oidb_0xefd.ReqBody().apply {
            author_comment_delete_req.set(oidb_0xefd.AuthorCommentDeleteReq().apply {
                rowkey.set(deleteData.rowKey)
                first_comment_id.set(deleteData.firstCommentId)
                sub_comment_id.set(deleteData.subCommentId)
                comment_type.set(deleteData.commentType)
                // The page's content source goes through CommentUtil.getCommentSrc before it is
                // sent, instead of being sent as the page gave it.
                content_src.set(CommentUtil.getCommentSrc(deleteData.contentSrc))
                src.set(deleteData.src)
            })
        }
        // The response callback may run off the UI thread, which is why the result is posted
        // through uiThreadIfNeed below.
        ssoRequest.sendCmdRequest(cmd = "oidbv2://0xefd/19", body = body.toByteArray(), callback = { response ->
            val data = response.data
            val retCode = if (response.code == 0 && data != null) oidb_0xefd.RspBody().mergeFrom(data).retcode.get() else response.code
            QLog.i(TAG, "send0xefdRequest: code=${response.code} retcode=$retCode")
            uiThreadIfNeed {
                // Success needs transport code 0, a body, and retcode 0. For example, code 0 with
                // a body whose retcode is 3 calls onFailedCallback(3, …), and transport code -1
                // calls onFailedCallback(-1, …). The Boolean passed is always false.
                if (response.code == 0 && data != null && retCode == 0) onSuccessCallback?.invoke()
                else onFailedCallback?.invoke(retCode, "author delete comment failed", false)
            }
        })
    }

    companion object {
        private const val TAG = "AuthorDeleteCommentHandlerForHippy"
    }
}
