/*
 * Deletes a top-level comment for a Hippy caller. send0xefdRequest builds an oidb_0xefd request
 * from the FirstCommentDeleteData, serializes it and sends it with ssoRequest. The response
 * callback checks the transport result, then parseFirstCommentDeleteData reads the server retcode.
 * Every path ends in onCommentOperationFailed or onDeleteCommentSuccess, which pass the result to
 * onFailedCallback or onSuccessCallback through uiThreadIfNeed. The callbacks must be assigned
 * before sending; if one is still null when the reply arrives, that outcome is dropped without
 * notice.
 */
package com.tencent.kandian.biz.comment.api.handler

import androidx.annotation.VisibleForTesting
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.biz.comment.CommentUtil
import com.tencent.kandian.biz.comment.api.data.FirstCommentDeleteData
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xefd.oidb_0xefd
import com.tencent.kandian.thread.uiThreadIfNeed

class DeleteFirstCommentHandlerForHippy(private val commentDeleteData: FirstCommentDeleteData) : IComment0xefdHandlerForHippy {

    override var onFailedCallback: ((errorCode: Int, errorMsg: String, isNeedToast: Boolean) -> Unit)? = null

    override var onSuccessCallback: (() -> Unit)? = null

    @VisibleForTesting
    fun generateRequestBody(): oidb_0xefd.ReqBody {
        val requestBody = oidb_0xefd.ReqBody()
        val firstCommentDeleteReq = oidb_0xefd.FirstCommentDeleteReq()
        firstCommentDeleteReq.rowkey.set(commentDeleteData.rowKey)
        // The numeric author id travels as text, so an authorId of 123 is sent as "123".
        firstCommentDeleteReq.author_id.set(commentDeleteData.authorId.toString())
        // contentSrc is converted by CommentUtil.getCommentSrc before it goes on the request,
        // rather than being sent as given.
        firstCommentDeleteReq.content_src.set(CommentUtil.getCommentSrc(commentDeleteData.contentSrc))
        firstCommentDeleteReq.comment_id.set(commentDeleteData.commentId)
        requestBody.first_comment_delete_req.set(firstCommentDeleteReq)
        return requestBody
    }

    @VisibleForTesting
    fun onCommentOperationFailed(errorCode: Int, errorMsg: String) {
        // Every failure, whether from the server retcode or the transport, reports isNeedToast as
        // false.
        uiThreadIfNeed {
            onFailedCallback?.invoke(
                errorCode,
                errorMsg,
                false
            )
        }
    }

    @VisibleForTesting
    fun onDeleteCommentSuccess() {
        uiThreadIfNeed {
            onSuccessCallback?.invoke()
        }
    }

    @VisibleForTesting
    fun parseFirstCommentDeleteData(data: ByteArray) {
        val resBody = oidb_0xefd.RspBody()
        resBody.mergeFrom(data)
        val retCode = resBody.retcode.get()

        // Only a retcode of 0 counts as deleted. Any other value, say 5, becomes errorCode 5
        // paired with a fixed message.
        if(retCode != 0) {
            onCommentOperationFailed(retCode, "delete first comment failed")
        } else {
            onDeleteCommentSuccess()
        }
    }

    override fun send0xefdRequest() {
        val requestBody = generateRequestBody()
        val buffer: ByteArray = requestBody.toByteArray()
        ssoRequest.sendCmdRequest(
            cmd = "oidbv2://0xefd/15",
            body = buffer,
            callback = { response: RemoteResponse ->
                if (response.code == 0 && response.data != null) {
                    parseFirstCommentDeleteData(response.data)
                } else {
                    QLog.i(
                        TAG, "send0xefdRequest#onError: errorCode=${response.code} errorMsg=${response.msg}"
                    )
                    onCommentOperationFailed(response.code, response.msg)
                }
            }
        )
    }

    companion object {
        private const val TAG = "DeleteFirstCommentHandlerForHippy"
    }
}
