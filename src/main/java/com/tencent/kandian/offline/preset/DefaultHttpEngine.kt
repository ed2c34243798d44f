/*
 * Runs plain GET requests through OkHttp in two forms that share one lazily created client.
 * execute blocks and folds every outcome into an HttpResponse code: 0 for success, the HTTP status
 * for error responses, and negative local codes for thrown exceptions. request enqueues the call
 * and reports either the body text or a status description through the callback.
 */
package com.tencent.kandian.offline.preset

import com.tencent.kandian.offline.net.IHttpEngine
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DefaultHttpEngine : IHttpEngine {

    companion object {
        private const val ERROR_CODE_HTTP_FAILED = -1
        private const val ERROR_CODE_CALL_ALREADY_HAS_BEEN_CALLED = -2
        private const val ERROR_CODE_ILLEGAL_URL = -3
    }

    /**
     * Created on the first request and then reused by both methods.
     */
    private val httpClient by lazy { OkHttpClient() }

    override fun execute(url: String): IHttpEngine.HttpResponse {
        return try {
            val request = Request.Builder().url(url).get().build()
            val response = httpClient.newCall(request).execute()
            // A 2xx response becomes 0; other statuses keep their value, e.g. 404 stays 404, so
            // they never collide with the negative local codes.
            val code = if (response.isSuccessful) 0 else response.code
            val desc = response.message
            // string() reads the whole body into memory and closes it.
            val content = response.body?.string()
            IHttpEngine.HttpResponse(code, desc, content)
        } catch (e: IOException) {
            IHttpEngine.HttpResponse(ERROR_CODE_HTTP_FAILED, e.message.toString())
        } catch (e: IllegalStateException) {
            IHttpEngine.HttpResponse(ERROR_CODE_CALL_ALREADY_HAS_BEEN_CALLED, e.message.toString())
        } catch (e: IllegalArgumentException) {
            // Request.Builder.url throws this for a malformed URL.
            IHttpEngine.HttpResponse(ERROR_CODE_ILLEGAL_URL, e.message.toString())
        }
    }

    override fun request(url: String, callBack: IHttpEngine.HttpCallBack) {
        val request = Request.Builder().url(url).get().build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Falls back to an empty string when the exception carries no message.
                val errorStr = e.message ?: ""
                callBack.onFailure(errorStr)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val responseStr = response.body?.string()
                    callBack.onSuccess(responseStr)
                } else {
                    // The unread body is closed to release the connection before the failure is
                    // reported.
                    response.close()
                    callBack.onFailure("code: ${response.code} msg: ${response.message}")
                }
            }
        })
    }

}
