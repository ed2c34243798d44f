/*
 * Adapts the HttpTask client to the IHttpEngine interface. The blocking execute turns success,
 * HTTP errors and thrown failures into an HttpResponse. The asynchronous request passes
 * HttpCallback results on to the engine's callback as strings.
 */
package com.tencent.kandian.base.offline.adpter

import com.tencent.kandian.http.HttpCallback
import com.tencent.kandian.http.HttpTask
import com.tencent.kandian.offline.net.IHttpEngine
import java.io.IOException
import okhttp3.ResponseBody

class OfflineHttpEngine : IHttpEngine {

    override fun execute(url: String): IHttpEngine.HttpResponse {
        return try {
            val httpResp = HttpTask().url(url).execute()
            // Success becomes code 0, so callers must test for 0 rather than 200; an unsuccessful
            // 404 stays 404.
            val code = if (httpResp.isSuccessful) 0 else httpResp.code
            val message = httpResp.message
            val content = httpResp.body?.string()
            IHttpEngine.HttpResponse(code, message, content)
        } catch (e: IOException) {
            // A network failure returns code -1 with no content instead of throwing.
            IHttpEngine.HttpResponse(ERROR_CODE_HTTP_FAILED, e.message.toString())
        } catch (e: IllegalStateException) {
            // Already executed.
            IHttpEngine.HttpResponse(ERROR_CODE_CALL_ALREADY_HAS_BEEN_CALLED, e.message.toString())
        }
    }

    override fun request(url: String, callBack: IHttpEngine.HttpCallBack) {
        val callback = object : HttpCallback {
            override fun onSuccess(body: ResponseBody?) {
                callBack.onSuccess(body?.string())
            }

            override fun onFailed(code: Int, errorMsg: String) {
                // The code and message are joined into one string, such as "code: 500 msg: ...".
                callBack.onFailure("code: $code msg: $errorMsg")
            }
        }
        HttpTask().url(url).callback(callback).get()
    }

    companion object {
        private const val ERROR_CODE_HTTP_FAILED = -1
        private const val ERROR_CODE_CALL_ALREADY_HAS_BEEN_CALLED = -2
    }
}
