/*
 * Sends a like or unlike request for a reply (sub comment) through the SSO channel and forwards
 * the result to the Hippy-side callbacks. The caller sets the two callbacks, then calls
 * send0xefdRequest, which serialises a request built from the SubCommentLikeData given to the
 * constructor. A transport failure is logged and reported as-is. Otherwise the response is parsed
 * and its retcode decides between success (0) and failure (anything else). Callbacks are invoked
 * through uiThreadIfNeed, and a null callback is skipped.
 */
package com.tencent.kandian.biz.comment.api.handler

import androidx.annotation.VisibleForTesting
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.biz.comment.CommentUtil
import com.tencent.kandian.biz.comment.api.data.SubCommentLikeData
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xefd.oidb_0xefd
import com.tencent.kandian.thread.uiThreadIfNeed

class LikeSubCommentHandlerForHippy(private val commentLikeData: SubCommentLikeData) :
  IComment0xefdHandlerForHippy {
  companion object {
    private const val TAG = "LikeSubCommentHandlerForHippy"
  }

  override var onSuccessCallback: (() -> Unit)? = null
  /**
   * The flag argument is false in every failure this class reports.
   */
  override var onFailedCallback: ((Int, String, Boolean) -> Unit)? = null

  @VisibleForTesting
  fun generateRequestBody(): oidb_0xefd.ReqBody {
    return oidb_0xefd.ReqBody().apply {
      sub_comment_like_set_req.set(oidb_0xefd.SubCommentLikeReq().apply {
        rowkey.set(commentLikeData.rowKey)
        author_id.set(commentLikeData.authorId.toString())
        content_src.set(CommentUtil.getCommentSrc(commentLikeData.contentSrc))
        // The request carries the parent first comment id as well as the sub comment id, unlike
        // the first-comment request, which carries only comment_id.
        first_comment_id.set(commentLikeData.firstCommentId)
        sub_id.set(commentLikeData.subCommentId)
        like.set(commentLikeData.like)
        op_type.set(commentLikeData.opType)
        extra_param.set(commentLikeData.extraParam)
      })
    }
  }

  @VisibleForTesting
  fun onCommentOperationFailed(errorCode: Int, errorMsg: String) {
    uiThreadIfNeed { onFailedCallback?.invoke(errorCode, errorMsg, false) }
  }

  @VisibleForTesting
  fun onSubCommentLikeSuccess() {
    uiThreadIfNeed { onSuccessCallback?.invoke() }
  }

  @VisibleForTesting
  fun parseSubCommentLikeData(data: ByteArray) {
    val rspBody = oidb_0xefd.RspBody()
    rspBody.mergeFrom(data)

    // A nonzero retcode such as 3 becomes onFailedCallback(3, "like sub comment failed", false).
    when (rspBody.retcode.get()) {
      0 -> onSubCommentLikeSuccess()
      else -> {
        val retcode = rspBody.retcode.get()
        onCommentOperationFailed(retcode, "like sub comment failed")
      }
    }
  }

  override fun send0xefdRequest() {
    ssoRequest.sendCmdRequest(
      cmd = "oidbv2://0xefd/18",
      body = generateRequestBody().toByteArray(),
      callback = {
        if (it.code == 0 && it.data != null) {
          parseSubCommentLikeData(it.data)
        } else {
          QLog.i(TAG, "send0xefdRequest#onError: errorCode=${it.code} errorMsg=${it.msg}")
          onCommentOperationFailed(it.code, it.msg)
        }
      })
  }
}
