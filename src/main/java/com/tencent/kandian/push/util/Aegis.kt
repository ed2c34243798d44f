/*
 * Logs a message locally and also sends it as a form POST to a log-collection endpoint, one
 * request at a time. While a request is in flight, isResolving is true and new reports wait in
 * readyReportInfos. The success and failure callbacks both call onResolved, which clears the flag
 * and sends the next queued report. report and onResolved both synchronize on this object, so the
 * flag and the queue always change together.
 */
package com.tencent.kandian.push.util

import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.BuildConfig
import com.tencent.kandian.push.PushManager
import com.tencent.kandian.thread.networkThread

import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object Aegis {
    private const val TAG = "AegisHelper"

    /**
     * A JVM system property can override the endpoint; otherwise the default collect URL is used.
     */
    internal val URL = System.getProperty("kandian.aegis.url", "https://aegis.qq.com/collect")!!

    private const val KEY_MSG = "msg[0]"
    private const val KEY_LEVEL = "level[0]"
    private const val KEY_COUNT = "count"
    private const val KEY_ID = "id"
    private const val KEY_UIN = "uin"
    private const val KEY_SESSION_ID = "sessionId"
    private const val KEY_VERSION = "version"
    private const val KEY_FROM = "from"
    private const val KEY_PLATFORM = "platform"
    private const val KEY_EXT_1 = "ext1"
    private const val ID = "YOUR_AEGIS_ID"
    private const val DEFAULT_COUNT = "1"
    private const val PLATFORM = "Android"

    /**
     * Stays true from the moment a report is dispatched until its callback runs, which keeps sends
     * strictly sequential.
     */
    private var isResolving = AtomicBoolean(false)
    private val readyReportInfos = ArrayDeque<ReportInfo>()

    internal val httpClient:OkHttpClient by lazy {
        OkHttpClient().apply {
            // Allows only one concurrent call to the collect host, in line with the one-at-a-time
            // queue.
            dispatcher.maxRequestsPerHost = 1
        }
    }

    @Synchronized
    internal fun onResolved() {
        isResolving.set(false)
        // poll returns null when the queue is empty, so the flag stays cleared and the next report
        // sends at once.
        readyReportInfos.poll()?.run {
            report(this)
        }
    }

    enum class LogLevel(val level:String) {
        DEBUG("1"),
        INFO("2"),
        ERROR("4")
    }

    /**
     * 列出所有需要上报的字段
     */
    data class ReportInfo(val from:String, val msg:String, val logLevel: LogLevel)

    fun d(from: String, msg:String) {
        QLog.d(from, msg)
        report(ReportInfo(from, msg, LogLevel.DEBUG))
    }

    fun e(from: String, msg:String) {
        QLog.eWithReport(from, msg, "com/tencent/kandian/push/util/Aegis", "e", "51")
        report(ReportInfo(from, msg, LogLevel.ERROR))
    }

    fun i(from: String, msg:String) {
        QLog.i(from, msg)
        report(ReportInfo(from, msg, LogLevel.INFO))
    }

    @Synchronized
    fun report(reportInfo: ReportInfo) {
        // A send is already in progress, so this report is queued and onResolved will send it
        // later.
        if (isResolving.get()) {
            readyReportInfos.add(reportInfo)
            return
        }
        isResolving.set(true)
        networkThread {
            // addEncoded puts msg and from into the body as given, without percent-encoding.
            // sessionId is the current time in milliseconds. version is "3.2.0." followed by the
            // version code, so version code 57 gives 3.2.0.57.
            val body = FormBody.Builder()
                .addEncoded(KEY_MSG, reportInfo.msg)
                .addEncoded(KEY_LEVEL, reportInfo.logLevel.level)
                .addEncoded(KEY_COUNT, DEFAULT_COUNT)
                .addEncoded(KEY_ID, ID)
                .addEncoded(KEY_UIN, PushManager.getInstance().getPushBridge().getKanDianId().toString())
                .addEncoded(KEY_SESSION_ID, System.currentTimeMillis().toString())
                .addEncoded(KEY_VERSION, "3.2.0.${BuildConfig.VERSION_CODE}")
                .addEncoded(KEY_FROM, reportInfo.from)
                .addEncoded(KEY_PLATFORM, PLATFORM)
                .addEncoded(KEY_EXT_1, "")
                .build()

            val request: Request = Request.Builder()
                .url(URL)
                .post(body)
                .build()

            httpClient
                .newCall(request)
                .enqueue(object : Callback {
                    //失败回调
                    override fun onFailure(call: Call, e: IOException) {
                        // A network failure also releases the queue, and the failed report is not
                        // retried.
                        onResolved()
                        QLog.d(TAG,"fail: $e")
                    }
                    //成功回调
                    override fun onResponse(call: Call, response: Response) {
                        // Any HTTP response, including an error status, counts as resolved. The
                        // response is closed to release its connection.
                        onResolved()
                        QLog.d(TAG,"success: $response")
                        response.close()
                    }
                })

        }
    }
}
