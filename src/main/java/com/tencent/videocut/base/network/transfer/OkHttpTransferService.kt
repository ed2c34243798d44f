/*
 * Sends POST requests through one lazily built OkHttp client with 20-second connect, read and
 * write timeouts, and reports each outcome through HttpRequestCallback. A PostHttpRequest supplies
 * the OkHttp request, its command and its converter. The asynchronous callback turns failures,
 * 404/500 replies and all other replies into an HttpResponse tagged with that command.
 */
package com.tencent.videocut.base.network.transfer

import com.tencent.logger.Logger
import com.tencent.videocut.base.network.interfaces.HttpRequestCallback
import com.tencent.videocut.base.network.interfaces.HttpResponse
import com.tencent.videocut.base.network.interfaces.IStringConvert
import com.tencent.videocut.base.network.transfer.upstream.body.PostHttpRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class OkHttpTransferService {

    companion object {
        private const val TAG = "HttpTransferService"
        private const val TIME_OUT_SEC: Long = 20
    }

    private val okHttpClient: OkHttpClient by lazy {
        buildOkHttpClient()
    }

    private fun buildOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
            .build()
    }

    fun <T> enqueuePostRequest(request: PostHttpRequest<T>, callback: HttpRequestCallback<T>?) {

        // If the request cannot be built, nothing is sent and the callback is never invoked.
        val httpRequest = request.generateRequest() ?: return

        okHttpClient.newCall(httpRequest).enqueue(object : Callback {
            // Network failures, timeouts and cancellation report an HttpResponse built from the
            // command alone.
            override fun onFailure(call: Call, e: IOException) {
                Logger.e(TAG, "Request error ", e.printStackTrace())
                val httpResponse: HttpResponse<T> = HttpResponse(request.getCmd())
                callback?.onResponse(httpResponse)
            }

            override fun onResponse(call: Call, response: Response) {
                val errorCode = response.code()
                // Only these two codes are treated as errors; any other status, such as 403, falls
                // through and is parsed as a success.
                if (errorCode == 404 || errorCode == 500) {
                    val httpResponse: HttpResponse<T> = HttpResponse(request.getCmd(), null, errorCode, response.message())
                    callback?.onResponse(httpResponse)
                    Logger.e(TAG, "Request error, errorCode = $errorCode")
                    response.close()
                    return
                }
                response.use {
                    // Only string converters are handled: the body is read fully as text, or as an
                    // empty string when absent, and with any other converter the data stays null;
                    // use closes the response afterwards.
                    val t: T? = if (request.converter is IStringConvert<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (request.converter as IStringConvert<T>).convertResponse(it.body()?.string() ?: "")
                    } else null

                    val httpResponse: HttpResponse<T> = HttpResponse(request.getCmd(), t, errorCode)
                    Logger.i(TAG, "Request success, errorCode = $errorCode")
                    callback?.onResponse(httpResponse)
                }
            }
        })
    }
}
