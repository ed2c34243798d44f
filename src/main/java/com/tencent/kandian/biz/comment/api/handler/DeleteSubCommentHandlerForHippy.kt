/*
 * Deletes a reply under a top-level comment for a Hippy caller, using the row key, author, source
 * and two comment ids held in SubCommentDeleteData. send0xefdRequest encodes the request and sends
 * it through ssoRequest. When a reply arrives, parseSubCommentDeleteData decodes the RspBody and
 * checks its retcode. Every outcome reaches onFailedCallback or onSuccessCallback only through
 * onCommentOperationFailed or onDeleteCommentSuccess, which wrap the call in uiThreadIfNeed. If a
 * callback is left null, its outcome is silently discarded.
 */
package com.tencent.kandian.biz.comment.api.handler

import androidx.annotation.VisibleForTesting
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.biz.comment.CommentUtil
import com.tencent.kandian.biz.comment.api.data.SubCommentDeleteData
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xefd.oidb_0xefd
import com.tencent.kandian.thread.uiThreadIfNeed

class DeleteSubCommentHandlerForHippy(private val commentDeleteData: SubCommentDeleteData) : IComment0xefdHandlerForHippy {

    override var onFailedCallback: ((errorCode: Int, errorMsg: String, isNeedToast: Boolean) -> Unit)? = null

    override var onSuccessCallback: (() -> Unit)? = null

    @VisibleForTesting
    fun generateRequestBody(): oidb_0xefd.ReqBody {
        val requestBody = oidb_0xefd.ReqBody()
        val subCommentDeleteReq = oidb_0xefd.SubCommentDeleteReq()
        subCommentDeleteReq.rowkey.set(commentDeleteData.rowKey)
        // authorId is stringified for the request field, so an id of 42 goes out as "42".
        subCommentDeleteReq.author_id.set(commentDeleteData.authorId.toString())
        // contentSrc passes through CommentUtil.getCommentSrc rather than being set as given.
        subCommentDeleteReq.content_src.set(CommentUtil.getCommentSrc(commentDeleteData.contentSrc))
        subCommentDeleteReq.first_comment_id.set(commentDeleteData.firstCommentId)
        subCommentDeleteReq.sub_comment_id.set(commentDeleteData.subCommentId)
        requestBody.sub_comment_delete_req.set(subCommentDeleteReq)
        return requestBody
    }

    @VisibleForTesting
    fun onCommentOperationFailed(errorCode: Int, errorMsg: String) {
        // isNeedToast is always false for this handler's failures, whether they come from the
        // server or the transport.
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
    fun parseSubCommentDeleteData(data: ByteArray) {
        val resBody = oidb_0xefd.RspBody()
        resBody.mergeFrom(data)
        val retCode = resBody.retcode.get()

        // A nonzero retcode is forwarded unchanged as errorCode, together with a fixed message
        // string; zero leads to the success path.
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
            cmd = "oidbv2://0xefd/12",
            body = buffer,
            callback = { response: RemoteResponse ->
                if (response.code == 0 && response.data != null) {
                    parseSubCommentDeleteData(response.data)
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
        private const val TAG = "DeleteSubCommentHandlerForHippy"
    }
}
