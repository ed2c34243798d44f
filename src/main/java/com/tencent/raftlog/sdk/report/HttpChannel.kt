/*
 * Sends a push status report over HTTP. It parses the push JSON into PushData, builds the report
 * parameters through Reporter, and wraps them in a module/method/param envelope. It then posts
 * that envelope as the form field "param", with a cookie that carries the push's uid. The result
 * is only logged: nothing is returned and nothing is retried.
 */
package com.tencent.raftlog.sdk.report

import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.http.HttpCallback
import com.tencent.raftlog.sdk.utils.ConstantsUtils
import org.json.JSONObject

internal class HttpChannel : TransferChannel {
    override fun reportStatus(pushData: JSONObject, pushHandleResult: String?) {
        val data = PushData(pushData)
        val params = Reporter.getReportParams(data, pushHandleResult)
        val cgiParams = JSONObject()
                .put("module", Reporter.SERVANT_NAME)
                .put("method", Reporter.FUNCTION_NAME)
                .put("param", params)

        // The envelope sits under key "0", and the whole object is sent as one serialized string
        // value.
        val urlParams = JSONObject().put("0", cgiParams)
        val httpHeaders = mapOf("Cookie" to "uin=" + data.uid)
        // Safe call: if the engine has no httpClient, the report is dropped and neither callback
        // runs.
        RFLEngine.getInstance().httpClient?.post(
                CGI_URL,
                mapOf("param" to urlParams.toString()),
                httpHeaders,
                object : HttpCallback {
                    override fun onSuccess(response: String) {
                        RFLHelper.i(TAG, "reportStatus finished: cmd=" + data.cmd + ", result=" + response)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        RFLHelper.i(TAG, "reportStatus failed: cmd=" + data.cmd + ", errorCode=" + errorCode +
                                ", errorMsg=" + errorMessage)
                    }
                })
    }

    companion object {
        /**
         * The JVM system property raftlog.report.url overrides this URL. It is read once, when the
         * companion initializes.
         */
        private val CGI_URL = System.getProperty("raftlog.report.url", "https://cgi.example/cgi-bin/mirana_async_cgi")
        private const val TAG = ConstantsUtils.SDK_LOG_PREFIX + "HttpChannel"
    }
}
