/*
 * OkHttp callback that only logs how one report request ended, either as a network failure or as
 * an answer.
 */
package com.tencent.kandian.push.util

import com.tencent.kandian.log.QLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The answer of one Aegis report: only logged.
 */
class ReportCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        QLog.d(TAG, "fail: $e")
    }

    override fun onResponse(call: Call, response: Response) {
        // Closes the response so its connection is released; the body is never read.
        response.close()
        QLog.d(TAG, "success: $response")
    }

    companion object {
        private const val TAG = "AegisReportAction"
    }
}
