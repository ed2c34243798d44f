/*
 * Sends commands through the WNS client and hands each result to a callback as a RemoteResponse.
 * sendCmdRequest assigns an id, opens a tracing span, builds the trace info and the transfer
 * arguments, takes a snapshot of the login state and starts a timer before calling
 * transferAnonymous. When the transfer completes, the listener checks that the account has not
 * changed, turns the raw result into a RemoteResponse, reports metrics, calls the callback, passes
 * header-mode errors to the error handler and closes the span. The companion object holds the
 * shared client and the initial setup, which configures the SDK globals and starts the client
 * service in the main process only.
 */
package com.tencent.kandian.base.wns

import android.content.Context
import com.tencent.kandian.base.account.LoginInfo
import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.util.MeasureTime
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.biz.opentelemetry.wns.OpenTelemetryWnsTracer
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.KDRequest
import com.tencent.mobileqq.pb.ByteStringMicro
import com.tencent.opentelemetry.OpenTelemetryUtils
import com.tencent.opentelemetry.api.trace.Span
import com.tencent.wnsnetsdk.base.Global
import com.tencent.wnsnetsdk.base.GlobalInitParam
import com.tencent.wnsnetsdk.base.util.ProcessUtils
import com.tencent.wnsnetsdk.client.WnsClient
import com.tencent.wnsnetsdk.ipc.RemoteData
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.atomic.AtomicLong

class Wns : ISSORequest {

    /**
     * Shared by all calls; the value doubles as the WNS retry package id and as the timer key
     * suffix.
     */
    private val reqId = AtomicLong(0)

    /**
     * Reads the login info at the moment it is called. appid and login_type are set only for QQ
     * and WX; other platforms leave them unset.
     */
    private fun buildRequestHeader(cmd: String, traceInfo: KDRequest.TraceInfo): KDRequest.Header {
        val loginInfo = accountRepository.queryLoginInfo()
        val reqHeader = KDRequest.Header().apply {
            this.command.set(cmd)
            if (loginInfo.platform == LoginPlatform.QQ) {
                this.appid.set("YOUR_QQ_APP_ID")
                login_type.set(0)
            } else if (loginInfo.platform == LoginPlatform.WX) {
                this.appid.set("YOUR_WX_APP_ID")
                login_type.set(1)
            }
            this.openid.set(loginInfo.openId)
            this.access_token.set(loginInfo.token)
            client_data.set(KDRequest.ClientData().apply {
                client_type.set(1)
                client_version.set("3.2.6")
                qimei.set(DeviceUtil.getQImei36())
                phone_brand.set(DeviceUtil.getDeviceBand())
                system_os_version.set(DeviceUtil.getSystemVersion())
                // The qimei field above keeps the raw value even when it is empty; only device_id
                // falls back to fakeDeviceId.
                var tmpQimei = DeviceUtil.getQImei36()
                if (tmpQimei.isEmpty()) {
                    QLog.eWithReport(TAG, "buildRequestHeader, cmd=$cmd, qImei is empty",
                        "com/tencent/kandian/base/wns/Wns", "buildRequestHeader", "304")
                    tmpQimei = fakeDeviceId
                }
                device_id.set(tmpQimei)
                app_name.set(WnsConfig.appName)
                client_ip.set(ByteStringMicro.copyFromUtf8(NetworkManager.get().getClientIp()))
            })

            // The kdid and the login signature are sent only when the user has a nonzero kdId.
            if (loginInfo.kdId != 0L) {
                kdid.set(loginInfo.kdId)
                login_sig.set(KDRequest.LoginSig().apply {
                    sig.set(ByteStringMicro.copyFrom(loginInfo.sig))
                    type.set(loginInfo.sigType)
                })
            }
            this.trace_info.set(traceInfo)
        }
        return reqHeader
    }

    /**
     * When the caller passes no TraceInfo, the trace fields come from the given span's context and
     * the current baggage. Otherwise the caller's values are copied as they are.
     */
    private fun buildTraceInfo(traceInfo: TraceInfo?, currentSpan: Span?): KDRequest.TraceInfo {
        return if (traceInfo == null) {
            val spanContext = OpenTelemetryUtils.getSpanContext(currentSpan?.spanContext)
            val traceParent = OpenTelemetryUtils.getTraceParent(spanContext)
            val traceSate = OpenTelemetryUtils.getTraceState(spanContext)
            val traceBaggage = OpenTelemetryUtils.getBaggage()
            QLog.d(
                TAG,
                "buildTraceInfo traceParent:${traceParent} traceSate:${traceSate} traceBaggage:${traceBaggage}"
            )
            KDRequest.TraceInfo().apply {
                this.trace_parent.set(traceParent)
                this.trace_state.set(traceSate)
                this.baggage.set(traceBaggage)
            }
        } else {
            QLog.d(
                TAG,
                "buildTraceInfo from traceInfo traceParent:${traceInfo.traceParent} traceSate:${traceInfo.traceState} traceBaggage:${traceInfo.baggage}"
            )
            // Side effect: the caller's TraceInfo now points at the WNS span, so the caller can
            // reach that span later.
            traceInfo.span = currentSpan
            KDRequest.TraceInfo().apply {
                this.trace_parent.set(traceInfo.traceParent)
                this.trace_state.set(traceInfo.traceState)
                this.baggage.set(traceInfo.baggage)
            }
        }
    }

    /**
     * Created lazily, on first access.
     */
    internal val errorHandler by lazy { WnsCommonErrorHandler() }

    /**
     * Applies fixed transfer settings: 3 retries, a 10000 ms timeout and no compression, with the
     * request id reused as the retry package id.
     */
    private fun getTransferArgs(wnsReqId: Long,
                                cmd: String,
                                request: ByteArray,
                                traceInfo: KDRequest.TraceInfo,
                                needKDRequestHeader: Boolean,
                                wnsNameCmd: String
    ): RemoteData.TransferArgs {
        return RemoteData.TransferArgs().apply {
            anonymousId = "999"
            uid = "999"
            setNeedCompress(false)
            retryCount = 3
            retryFlag = 1
            retryPkgId = wnsReqId
            setTimeout(10000)
            isTlvFlag = false

            // In header mode the WNS command is wnsNameCmd, and cmd travels only inside the header
            // together with the body. Otherwise cmd is the WNS command and the body bytes are sent
            // unchanged.
            if (needKDRequestHeader) {
                setCommand(wnsNameCmd)
                val kdRequest = KDRequest.Request().apply {
                    body.set(ByteStringMicro.copyFrom(request), true)
                    header.set(
                        buildRequestHeader(
                            cmd = cmd,
                            traceInfo = traceInfo
                        )
                    )
                }
                busiData = kdRequest.toByteArray()
            } else {
                setCommand(cmd)
                busiData = request
            }
        }
    }

    /**
     * QQ users match on openId and token, WX users only on code. Users on any other platform count
     * as the same user once the platforms are equal. A QQ token refreshed while the request is in
     * flight therefore counts as a different user.
     */
    internal fun isSameUser(requestLoginInfo: LoginInfo, responseLoginInfo: LoginInfo): Boolean {
        if (requestLoginInfo.platform != responseLoginInfo.platform) return false
        when (requestLoginInfo.platform) {
            LoginPlatform.QQ -> {
                if (requestLoginInfo.openId != responseLoginInfo.openId
                    || requestLoginInfo.token != responseLoginInfo.token
                ) {
                    return false
                }
            }
            LoginPlatform.WX -> {
                if (requestLoginInfo.code != responseLoginInfo.code) {
                    return false
                }
            }
            else -> {

            }
        }
        return true
    }

    /**
     * For id 5 this gives "wns-request-measure-5".
     */
    internal fun measureKey(id: Long) = "$measureTimePrefix-$id"

    /**
     * Checks in order: a nonzero wnsCode wins, then a null bizBuffer gives BizNullError, and only
     * then is the Reply parsed. A missing err_code also maps to BizNullError.
     */
    internal fun RemoteData.TransferResult.toRemoteResponse(
            requestId: Long,
            traceInfo: TraceInfo? = null
    ): RemoteResponse {
        if (wnsCode != 0) {
            return RemoteResponse(requestId, wnsCode, "Proxy后台错误, wnsCode: $wnsCode", null, traceInfo)
        }
        if (bizBuffer == null) {
            return RemoteResponse(requestId, BizNullError, "业务后台返回空", null, traceInfo)
        }

        val reply = KDRequest.Reply().mergeFrom(bizBuffer)

        val code = reply?.err_code?.get() ?: BizNullError
        val msg = reply?.err_msg?.get() ?: ""
        val data = reply?.body?.get()?.toByteArray()

        return RemoteResponse(requestId, code, msg, data, traceInfo)
    }

    override fun sendCmdRequest(
            cmd: String,
            body: ByteArray,
            needKDRequestHeader: Boolean,
            traceInfo: TraceInfo?,
            wnsNameCmd: String,
            callback: (resp: RemoteResponse)->Unit): Long {
        // getAndIncrement returns the old value, so the first request gets id 0.
        val requestId = reqId.getAndIncrement()
        val wnsStart = System.currentTimeMillis()
        val wnsSpan =
            OpenTelemetryWnsTracer.traceTransferAnonymousStart(cmd, accountRepository.queryLoginInfo().kdId, traceInfo?.span)
        val transferArgs = getTransferArgs(
            wnsReqId = requestId,
            cmd = cmd,
            request = body,
            traceInfo = buildTraceInfo(traceInfo, wnsSpan),
            needKDRequestHeader = needKDRequestHeader,
            wnsNameCmd = wnsNameCmd
        )

        // This snapshot is taken before sending and compared with the login state at completion.
        val requestLoginInfo = accountRepository.queryLoginInfo()
        val key = measureKey(requestId)
        // The timer is ended only when the response code is 0.
        MeasureTime[key].start()
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "sendCmdRequest, cmd=$cmd, requestId=$requestId")
        }

        wnsClient.transferAnonymous(transferArgs, object : AnonymousTransferListener() {
            override fun onTransferAnonymousComplete(result: RemoteData.TransferResult?) {
                val responseLoginInfo = accountRepository.queryLoginInfo()

                val wnsEnd = System.currentTimeMillis()
                val wnsCost = wnsEnd - wnsStart
                // The account check applies only in header mode, because only then were
                // credentials sent.
                if (needKDRequestHeader && !isSameUser(requestLoginInfo, responseLoginInfo)) {
                    QLog.w(TAG, "request data not same, cmd=$cmd, requestUserId=${requestLoginInfo.kdId}, responseUserId=${responseLoginInfo.kdId}")
                    // This path skips metrics reporting and the error handler; the caller receives
                    // code 999999.
                    callback(RemoteResponse(requestId, 999999, "Account change", null, traceInfo))
                } else {
                    // A null result becomes code Int.MAX_VALUE with no data.
                    val response = result?.toRemoteResponse(requestId, traceInfo)
                        ?: RemoteResponse(requestId, Int.MAX_VALUE, "TransferResult is null", null, traceInfo)

                    val wnsReportBuilder = WnsReportBuilder()
                            .setCmd(cmd)
                            .setExtraInfo(
                                "code" to response.code.toString(),
                                "msg" to response.msg,
                                "wnsCost" to wnsCost.toString(),
                                "responseDataSize" to (response.data?.size ?: 0).toString()
                            )
                            .setTransferResult(response.code)
                    val measure = MeasureTime[measureKey(requestId)]
                    // Cost and response size are added to the report only on success.
                    if (response.code == 0) {
                        measure.end()
                        wnsReportBuilder
                            .setRspDataSize(response.data?.size?.toLong() ?: 0L)
                            .setCmdCostMs(measure.cost.time.inUnit(MILLISECONDS))
                    }
                    wnsReport(wnsReportBuilder.build())

                    // The callback runs before the error handler, so the handler acts after the
                    // caller has seen the response.
                    callback(response)

                    if (needKDRequestHeader && response.code != 0) {
                        errorHandler.handle(cmd, response.code)
                    }
                }

                // Built again from the raw result, so the span records the server's code and
                // message even on the account-change path.
                val traced = result?.toRemoteResponse(requestId, traceInfo)
                OpenTelemetryWnsTracer.traceTransferAnonymousFinished(cmd, responseLoginInfo.kdId,
                    (result?.wnsCode ?: Int.MAX_VALUE).toLong(), 0L, "",
                    (traced?.code ?: Int.MAX_VALUE).toLong(), traced?.msg ?: "TransferResult is null", wnsStart, wnsSpan)
            }
        })
        return requestId
    }

    companion object {
        private const val TAG = "Wns"
        private const val measureTimePrefix = "wns-request-measure"

        const val BizNullError = 9527000

        /**
         * Drops the first 4 characters of the device id and left-pads the rest with zeros to at
         * least 10 characters, so "ABCD12345" becomes "0000012345".
         */
        private val fakeDeviceId: String by lazy {
            val devIdStr = DeviceUtil.deviceInfoRepo.getDeviceId().substring(4)
            devIdStr.padStart(10, '0')
        }

        /**
         * Obtained on first use, whether that is initial or sendCmdRequest.
         */
        private val wnsClient: WnsClient by lazy {
            WnsClientSync.getClient()
        }

        /**
         * Sets the WNS logger before Global.init. The client service is started only in the main
         * process, but other processes still initialise the globals.
         */
        fun initial(context: Context) {
            val globalInitParam =
                GlobalInitParam("dt.wns.example")
            Global.setWnsLog(WnsLog())
            Global.init(context, WnsHost(), globalInitParam)
            if (ProcessUtils.isMainProcess(context)) {
                wnsClient.startService {
                    QLog.d(TAG, "wns service started ${it.name}")
                }
            }
        }

    }
}
