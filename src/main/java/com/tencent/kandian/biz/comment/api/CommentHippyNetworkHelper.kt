/*
 * Turns a JSON request with host, data and cmd into a comment network call and reports the outcome
 * through a CommentHippyNetworkCallback. adaptHippyRequest validates the params and routes by
 * command family: 0xefc commands go to getCommentList, and 0xefd commands go to a handler picked
 * by exact cmd. Each path sets success and failure lambdas on its handler before calling the
 * handler's send method.
 */
package com.tencent.kandian.biz.comment.api

import android.text.TextUtils
import com.tencent.kandian.biz.comment.api.data.AuthorCommentDeleteData
import com.tencent.kandian.biz.comment.api.data.FirstCommentAuthorTopSetData
import com.tencent.kandian.biz.comment.api.data.FirstCommentDeleteData
import com.tencent.kandian.biz.comment.api.data.FirstCommentLikeData
import com.tencent.kandian.biz.comment.api.data.GetCommentListData
import com.tencent.kandian.biz.comment.api.data.SubCommentDeleteData
import com.tencent.kandian.biz.comment.api.data.SubCommentLikeData
import com.tencent.kandian.biz.comment.api.handler.AuthorDeleteCommentHandlerForHippy
import com.tencent.kandian.biz.comment.api.handler.AuthorSetTopFirstCommentHandlerForHippy
import com.tencent.kandian.biz.comment.api.handler.DeleteFirstCommentHandlerForHippy
import com.tencent.kandian.biz.comment.api.handler.DeleteSubCommentHandlerForHippy
import com.tencent.kandian.biz.comment.api.handler.GetCommentListHandlerForHippy
import com.tencent.kandian.biz.comment.api.handler.IComment0xefdHandlerForHippy
import com.tencent.kandian.biz.comment.api.handler.LikeFirstCommentHandlerForHippy
import com.tencent.kandian.biz.comment.api.handler.LikeSubCommentHandlerForHippy
import com.tencent.kandian.log.QLog
import org.json.JSONObject

object CommentHippyNetworkHelper {

    const val TAG = "CommentHippyNetworkHelper"

    public val CMD_MAP = mapOf(
        "JsOidbProxy.oidb_0xefc_6" to "oidbv2://0xefc/6",
        "JsOidbProxy.oidb_0xefc_7" to "oidbv2://0xefc/7",
        "JsOidbProxy.oidb_0xefc_8" to "oidbv2://0xefc/8",
        "JsOidbProxy.oidb_0xefc_9" to "oidbv2://0xefc/9",
    )

    /**
     * Picks a handler only on an exact cmd match and wraps dataObj in the matching data class; any
     * other 0xefd cmd, such as JsOidbProxy.oidb_0xefd_13, yields null.
     */
    private fun getComment0xefdHandler(dataObj: JSONObject, cmd: String): IComment0xefdHandlerForHippy? {
        return when(cmd){
            "JsOidbProxy.oidb_0xefd_12" ->{
                DeleteSubCommentHandlerForHippy(SubCommentDeleteData(dataObj))
            }

            "JsOidbProxy.oidb_0xefd_15" ->{
                DeleteFirstCommentHandlerForHippy(FirstCommentDeleteData(dataObj))
            }

            "JsOidbProxy.oidb_0xefd_17" ->{
                LikeFirstCommentHandlerForHippy(FirstCommentLikeData(dataObj))
            }

            "JsOidbProxy.oidb_0xefd_18" ->{
                LikeSubCommentHandlerForHippy(SubCommentLikeData(dataObj))
            }

            "JsOidbProxy.oidb_0xefd_19" ->{
                AuthorDeleteCommentHandlerForHippy(AuthorCommentDeleteData(dataObj))
            }

            "JsOidbProxy.oidb_0xefd_20" ->{
                AuthorSetTopFirstCommentHandlerForHippy(FirstCommentAuthorTopSetData(dataObj))
            }

            else -> null
        }
    }

    private fun handle0xefdRequest(
        dataObj: JSONObject, cmd: String,
        commentHippyNetworkCallback: CommentHippyNetworkCallback
    ) {
        val comment0xefdHandler = getComment0xefdHandler(dataObj, cmd)
        // An unmatched 0xefd cmd fails with code 0, the same code adaptHippyRequest uses for a cmd
        // matching neither family.
        if(comment0xefdHandler == null){
            commentHippyNetworkCallback.onRequestFailed(0, "cmd is not match wns")
            return
        }
        // Success is reported with cret and retcode both 0 and no data field; failures pass the
        // handler's retCode, msg and isNetBlock straight through as overTimes.
        comment0xefdHandler.apply {
            onSuccessCallback = {
                val jsonObject = JSONObject().apply {
                    put("cret", 0)
                    put("retcode", 0)
                }
                commentHippyNetworkCallback.onRequestSuccess(jsonObject)
            }
            onFailedCallback = { retCode, msg, isNetBlock ->
                commentHippyNetworkCallback.onRequestFailed(retCode, msg, isNetBlock)
            }
            // The callbacks are set before sending, so a reply from the handler finds them in
            // place.
            send0xefdRequest()
        }
    }

    /**
     * Error codes split as follows: -1 for null or unparsable params, and 0 for a cmd no handler
     * accepts; otherwise the handler's own codes are forwarded.
     */
    fun adaptHippyRequest(params: JSONObject?, commentHippyNetworkCallback: CommentHippyNetworkCallback) {
        if(params == null) {
            QLog.d(TAG, "#sendRequest: param is null.")
            commentHippyNetworkCallback.onRequestFailed(-1, "params is null")
            return
        }
        try {
            // getString and getJSONObject throw JSONException when a key is absent; that goes to
            // the catch below, which logs it and reports a failure.
            val host = params.getString("host")
            val dataObj = params.getJSONObject("data")
            val cmd = params.getString("cmd")
            
            // host is only checked for emptiness here and is not passed on to either request path.
            if (dataObj == null || TextUtils.isEmpty(host) || TextUtils.isEmpty(cmd)) {
                QLog.d(TAG, "#sendRequest: dataObj is null.")
                commentHippyNetworkCallback.onRequestFailed(-1, "dataObj is null")
                return
            }

            // Matching looks for the prefix anywhere in cmd, and the 0xefc test runs first, so a
            // cmd containing both prefixes is treated as a comment-list request.
            if(cmd.indexOf("JsOidbProxy.oidb_0xefc") > -1){
                getCommentList(dataObj, cmd, commentHippyNetworkCallback)
                return
            }

            if(cmd.indexOf("JsOidbProxy.oidb_0xefd") > -1){
                handle0xefdRequest(dataObj, cmd, commentHippyNetworkCallback)
                return
            }
            commentHippyNetworkCallback.onRequestFailed(0, "cmd is not match wns")
        }catch (e: Exception){
            // Any exception thrown while reading params or starting a request ends here with code
            // -1, not only a JSONException.
            QLog.eWithReport(TAG, "parse params with error", e,
                "com/tencent/kandian/biz/comment/api/CommentHippyNetworkHelper", "adaptHippyRequest", "117")
            commentHippyNetworkCallback.onRequestFailed(-1, "parse params with error")
        }
    }

    /**
     * cmd is handed to GetCommentListData along with dataObj, and the handler's list result is
     * returned under the data key next to cret and retcode of 0.
     */
    fun getCommentList(dataObj: JSONObject, cmd: String, commentHippyNetworkCallback: CommentHippyNetworkCallback) {
        val data = GetCommentListData(dataObj, cmd)
        QLog.i(TAG, "GetCommentListData $data")
        GetCommentListHandlerForHippy(data).apply {
            onSuccessCallback = {
                val jsonObject = JSONObject().apply {
                    put("data", it)
                    put("cret", 0)
                    put("retcode", 0)
                }
                commentHippyNetworkCallback.onRequestSuccess(jsonObject)
            }
            // This failure callback carries no network-block flag, so overTimes takes its default
            // of false.
            onFailedCallback = { retCode, msg ->
                commentHippyNetworkCallback.onRequestFailed(retCode, msg)
            }
            send0xefcRequest()
        }
    }
}
