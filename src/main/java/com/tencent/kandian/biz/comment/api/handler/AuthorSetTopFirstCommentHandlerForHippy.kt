package com.tencent.kandian.biz.comment.api.handler

import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.biz.comment.CommentUtil
import com.tencent.kandian.biz.comment.api.data.FirstCommentAuthorTopSetData
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xefd.oidb_0xefd
import com.tencent.kandian.thread.uiThreadIfNeed

/** The article's author pins or unpins a comment (0xefd/20); the result reaches the callbacks on the UI thread. */
class AuthorSetTopFirstCommentHandlerForHippy(private val topSetData: FirstCommentAuthorTopSetData) :
    IComment0xefdHandlerForHippy {
    /**
     * Set by the caller before send0xefdRequest; invoked on the UI thread only after transport
     * code 0, a response body and retcode 0.
     */
    override var onSuccessCallback: (() -> Unit)? = null
    /**
     * Receives the decoded retcode, or the transport code when the transport failed, plus a fixed
     * message and false.
     */
    override var onFailedCallback: ((Int, String, Boolean) -> Unit)? = null

    override fun send0xefdRequest() {
        val body = oidb_0xefd.ReqBody().apply {
            // The request mirrors the fields of FirstCommentAuthorTopSetData; opType is passed
            // through as the page gave it.
            first_comment_author_top_set_req.set(oidb_0xefd.FirstCommentAuthorTopSetReq().apply {
                rowkey.set(topSetData.rowKey)
                comment_id.set(topSetData.commentId)
                comment_type.set(topSetData.commentType)
                op_type.set(topSetData.opType)
                // The content source is mapped through CommentUtil.getCommentSrc, as in the
                // author-delete request.
                content_src.set(CommentUtil.getCommentSrc(topSetData.contentSrc))
            })
        }
        // The response body is decoded only when the transport code is 0. Otherwise the transport
        // code itself stands in as retCode for logging and for the failure callback.
        ssoRequest.sendCmdRequest(cmd = "oidbv2://0xefd/20", body = body.toByteArray(), callback = { response ->
            val data = response.data
            val retCode = if (response.code == 0 && data != null) oidb_0xefd.RspBody().mergeFrom(data).retcode.get() else response.code
            QLog.i(TAG, "send0xefdRequest: code=${response.code} retcode=$retCode")
            uiThreadIfNeed {
                // For example, a decoded retcode of 0 runs onSuccessCallback, and a retcode of 2
                // runs onFailedCallback(2, "author set top comment failed", false).
                if (response.code == 0 && data != null && retCode == 0) onSuccessCallback?.invoke()
                else onFailedCallback?.invoke(retCode, "author set top comment failed", false)
            }
        })
    }

    companion object {
        private const val TAG = "AuthorSetTopFirstCommentHandlerForHippy"
    }
}
