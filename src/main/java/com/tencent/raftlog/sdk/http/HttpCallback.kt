/*
 * Callback for HTTP results: a success body, an error code and message, or upload progress.
 */
package com.tencent.raftlog.sdk.http

/**
 * http回调
 */
interface HttpCallback {

    fun onSuccess(response: String)

    fun onError(errorCode: Int, errorMessage: String)

    fun onProgress(progress: Float, isFinished: Boolean) {}
}
