/*
 * Sends a like or unlike request for a first-level comment over the SSO command channel and
 * reports the result to Hippy-side callbacks. The caller assigns onSuccessCallback and
 * onFailedCallback, then calls send0xefdRequest. That method builds the protobuf request from the
 * FirstCommentLikeData given to the constructor. The transport callback either parses the response
 * body or reports the transport error. A response retcode of 0 leads to success and any other
 * value leads to failure, and both outcomes go through uiThreadIfNeed.
 */
package com.tencent.kandian.biz.comment.api.handler

import androidx.annotation.VisibleForTesting
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.biz.comment.CommentUtil
import com.tencent.kandian.biz.comment.api.data.FirstCommentLikeData
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xefd.oidb_0xefd
import com.tencent.kandian.thread.uiThreadIfNeed

class LikeFirstCommentHandlerForHippy(private val commentLikeData: FirstCommentLikeData) :
  IComment0xefdHandlerForHippy {
  companion object {
    private const val TAG = "LikeFirstCommentHandlerForHippy"
  }

  override var onSuccessCallback: (() -> Unit)? = null
  /**
   * The arguments are the error code, the message and a flag, and every call in this class passes
   * false for the flag.
   */
  override var onFailedCallback: ((Int, String, Boolean) -> Unit)? = null

  @VisibleForTesting
  fun generateRequestBody(): oidb_0xefd.ReqBody {
    return oidb_0xefd.ReqBody().apply {
      first_comment_like_set_req.set(oidb_0xefd.FirstCommentLikeReq().apply {
        rowkey.set(commentLikeData.rowKey)
        // authorId is sent in its string form, so 123 becomes "123".
        author_id.set(commentLikeData.authorId.toString())
        content_src.set(CommentUtil.getCommentSrc(commentLikeData.contentSrc))
        comment_id.set(commentLikeData.commentId)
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
  fun onFirstCommentLikeSuccess() {
    uiThreadIfNeed { onSuccessCallback?.invoke() }
  }

  @VisibleForTesting
  fun parseFirstCommentLikeData(data: ByteArray) {
    val rspBody = oidb_0xefd.RspBody()
    rspBody.mergeFrom(data)

    // Any nonzero retcode, for example 5, reaches onFailedCallback as (5, "like first comment
    // failed", false).
    when (rspBody.retcode.get()) {
      0 -> onFirstCommentLikeSuccess()
      else -> {
        val retcode = rspBody.retcode.get()
        onCommentOperationFailed(retcode, "like first comment failed")
      }
    }
  }

  override fun send0xefdRequest() {
    ssoRequest.sendCmdRequest(
      cmd = "oidbv2://0xefd/17",
      body = generateRequestBody().toByteArray(),
      callback = {
        if (it.code == 0 && it.data != null) {
          parseFirstCommentLikeData(it.data)
        } else {
          QLog.i(TAG, "send0xefdRequest#onError: errorCode=${it.code} errorMsg=${it.msg}")
          onCommentOperationFailed(it.code, it.msg)
        }
      })
  }
}
