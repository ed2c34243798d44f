/*
 * Callback that receives either an error code with a message, or the body of a successful
 * response.
 */
package com.tencent.kandian.http

import java.io.IOException

import okhttp3.ResponseBody

interface HttpCallback {
    fun onFailed(code: Int, errorMsg: String)
    @Throws(IOException::class)
    fun onSuccess(body: ResponseBody?)
}
