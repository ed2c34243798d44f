package com.tencent.kandian.base.wns

import com.tencent.kandian.base.report.ReportTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

interface ISSORequest {
    /**
     * Send WNS cmd request with cmd,body and callback.
     *
     * @param cmd Request CMD
     * @param body Request body.
     * @param callback Invoke when request is done.
     * @return requestId.
     */
    fun sendCmdRequest(
        cmd: String,
        body: ByteArray,
        needKDRequestHeader: Boolean = true,
        traceInfo: TraceInfo? = null,
        wnsCmdName: String = "TCutAppAuth.WnsProxy",
        callback: (RemoteResponse) -> Unit
    ): Long

    /**
     * Always sends with needKDRequestHeader = true. suspendCoroutine is not cancellable, so the
     * caller stays suspended until the callback fires.
     */
    suspend fun sendCmdRequestAsync(
        cmd: String,
        body: ByteArray,
        traceInfo: TraceInfo? = null,
        wnsCmdName: String = "TCutAppAuth.WnsProxy",
    ): RemoteResponse {
        return suspendCoroutine { continuation ->
            this.sendCmdRequest(cmd, body, needKDRequestHeader = true, traceInfo, wnsCmdName) {
                // An extra callback is reported here instead of throwing back into whoever invoked
                // the callback.
                try {
                    continuation.resume(it)
                } catch (error: Throwable) {
                    // Resuming fails when the callback is invoked more than once.
                    ReportTask("kd_wns_callback_multi_times")
                        .addParam("cmd", cmd)
                        .addParam("stackTrace", error.stackTraceToString())
                        .report()
                }
            }
        }
    }
}
