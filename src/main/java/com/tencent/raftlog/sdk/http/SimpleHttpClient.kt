/*
 * Sends form-encoded HTTP POST requests off the caller's thread and reports the result through an
 * optional callback. post queues each request on a lazily created pool of three threads. On that
 * thread, doPost writes the UTF-8 URL-encoded body, then reads the error stream for 4xx/5xx codes
 * and the normal stream otherwise. It passes the text to onError or onSuccess, and any thrown
 * failure becomes onError with code -1.
 */
package com.tencent.raftlog.sdk.http

import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SimpleHttpClient : HttpClient {

    /**
     * The pool is created on the first post; at most three requests run at once and later ones
     * wait in the queue.
     */
    private val executor: ExecutorService by lazy {
        Executors.newFixedThreadPool(CORE_POOL_SIZE)
    }

    private fun doPost(
        url: String,
        headers: Map<String, String>?,
        params: Map<String, String>,
        callback: HttpCallback?
    ) {
        var connection: HttpURLConnection? = null
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            connection = conn
            conn.requestMethod = "POST"
            conn.doOutput = true
            headers?.forEach { (k, v) -> conn.addRequestProperty(k, v) }
            if (RFLEngine.getInstance().config.isDebug) {
                setupDebugHttpsConnection(conn)
            }
            // Example: {a=1, b=x y} becomes "a=1&b=x+y", in the map's iteration order.
            val content = params.map {
                "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}"
            }.joinToString("&")
            BufferedWriter(OutputStreamWriter(conn.outputStream, Charsets.UTF_8), 8192).use { writer ->
                writer.write(content)
                writer.flush()
            }
            conn.connect()
            val code = conn.responseCode
            // For 4xx/5xx responses the body is read from errorStream, because inputStream throws
            // for those codes.
            val stream = if (code.isErrorCode()) conn.errorStream else conn.inputStream
            val resp = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { reader ->
                reader.readText()
            }
            if (code.isErrorCode()) {
                callback?.onError(code, resp)
            } else {
                callback?.onSuccess(resp)
            }
        } catch (t: Throwable) {
            RFLHelper.e(TAG, t.message, t)
            // -1 marks a failure with no HTTP status; a null exception message becomes an empty
            // string.
            callback?.onError(-1, t.message ?: "")
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Integer division keeps the hundreds digit: 404 and 503 count as errors, 302 does not.
     */
    private fun Int.isErrorCode(): Boolean {
        val left = this / 100
        return left == 4 || left == 5
    }

    override fun post(
        url: String,
        params: Map<String, String>,
        headers: Map<String, String>?,
        callback: HttpCallback?
    ) {
        executor.execute {
            doPost(url, headers, params, callback)
        }
    }

    companion object {
        private const val CORE_POOL_SIZE = 3
        private const val TAG = "raftlog_RFLHttpClient"
    }
}
