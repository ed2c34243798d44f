/*
 * Declares the callback through which comment network results reach the caller.
 */
package com.tencent.kandian.biz.comment.api

import org.json.JSONObject

interface CommentHippyNetworkCallback {
    fun onRequestSuccess(result: JSONObject)
    fun onRequestFailed(errorCode: Int, errorMsg: String, overTimes: Boolean? = false)
}
