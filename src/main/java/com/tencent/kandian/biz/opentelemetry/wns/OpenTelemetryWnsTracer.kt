/*
 * Records OpenTelemetry spans around WNS requests, and every function returns before touching a
 * span when the device is below Android O. refreshRequestTrace and traceTransferAnonymousStart
 * obtain a span, tag it with the command and request details plus a send-side event, set OK and
 * hand it back. traceTransferAnonymousFinished and handleRequestTrace take a span, add response
 * codes, counts, device data and a receive-side event, and set OK or ERROR from the result.
 * Outside the test environment the start, finish and handle steps also write a trace log, and
 * start and finish feed a request counter, with finish also feeding a latency metric. The start
 * step must run before the finish step, because the finish step records nothing without a span.
 */
package com.tencent.kandian.biz.opentelemetry.wns

import android.os.Build

import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.base.wns.WnsConfig
import com.tencent.kandian.repo.common.RIJServiceCommand
import com.tencent.opentelemetry.OpenTelemetryUtils
import com.tencent.opentelemetry.api.common.AttributeKey
import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.api.trace.Span
import com.tencent.opentelemetry.api.trace.StatusCode

object OpenTelemetryWnsTracer {

    /**
     * wns回包之后
     */
    fun handleRequestTrace(cmd: String,
                           kdId: Long,
                           refreshType: String,
                           retryCount: String,
                           success: Boolean,
                           channelID: Long,
                           noMoreData: Boolean,
                           articleSize: Long,
                           delArticleSize: Long,
                           originSpan: Span?) {
        // Below API 26 nothing is traced, and the two span-returning functions give null there, so
        // their callers must accept null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return

        var reponseSpan = originSpan
        if (reponseSpan == null) {
            // This line runs only when originSpan is null, so null is what goes in as the second
            // argument, and the span it returns is used as non-null below.
            reponseSpan = OpenTelemetryUtils.getSpan(cmd, originSpan)
        }
        OpenTelemetryUtils.withResource("tkd.app.wns.request")

        reponseSpan.setAttribute("cmd", cmd)
        reponseSpan.setAttribute("request.refresh_type", refreshType)
        reponseSpan.setAttribute("request.retry_count", retryCount)
        reponseSpan.setAttribute("request.channel_id", channelID)
        reponseSpan.setAttribute("result.status", success)
        reponseSpan.setAttribute("result.no_more_data", noMoreData)
        reponseSpan.setAttribute("result.article.size", articleSize)
        reponseSpan.setAttribute("result.article.delete.size", delArticleSize)
        reponseSpan.addEvent("RECEIVED.AFTER", Attributes.builder()
                .put("cmd", cmd)
                .build())

        reponseSpan.setStatus(if (success) StatusCode.OK else StatusCode.ERROR)

        if (!WnsConfig.useTestEnv) {
            OpenTelemetryWnsTraceLog.recordHandleRequest(cmd, kdId, reponseSpan)
        }

        // The span ends here even when the caller passed it in, so the caller must not go on using
        // that span after this call.
        reponseSpan.end()
    }

    /**
     * 请求wns之前
     */
    fun refreshRequestTrace(cmd: String,
                            refreshType: String,
                            retryIndex: String): Span? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return null

        // The span is always built from cmd alone, because this function takes no existing span to
        // reuse.
        val span = OpenTelemetryUtils.getSpan(cmd)
        OpenTelemetryUtils.withResource("tkd.app.wns.request")

        span.setAttribute("cmd", cmd)
        span.setAttribute("request.refresh_type", refreshType)
        span.setAttribute("request.retry_count", retryIndex)
        span.addEvent("SEND.BEFORE", Attributes.builder()
                .put("cmd", cmd)
                .build())

        // The status is set to OK before the request is sent, and nothing here ends the span, so
        // the caller owns the returned span.
        span.setStatus(StatusCode.OK)

        return span
    }

    /**
     * wns请求发送时埋点
     */
    fun traceTransferAnonymousStart(cmd: String,
                               kdId: Long,
                               originSpan: Span? = null): Span? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return null

        var reponseSpan = originSpan
        if (reponseSpan == null) {
            reponseSpan = OpenTelemetryUtils.getSpan(cmd, originSpan)
        }
        OpenTelemetryUtils.withResource("tkd.app.wns.request")

        reponseSpan.setAttribute("cmd", cmd)
        reponseSpan.setAttribute("kdid", kdId)
        // The wall-clock send time goes on the span, and the finish step records its end time the
        // same way.
        reponseSpan.setAttribute("kd.request.start.time", System.currentTimeMillis())
        reponseSpan.setAttribute("phone.qimei", DeviceUtil.getQImei())
        reponseSpan.setAttribute("phone_brand", DeviceUtil.getDeviceBand())
        reponseSpan.setAttribute("phone.os.version", DeviceUtil.getSystemVersion())
        reponseSpan.setAttribute("phone.device.id", DeviceUtil.getQImei())
        reponseSpan.addEvent("SEND", Attributes.builder()
                .put("cmd", cmd)
                .build())

        reponseSpan.setStatus(StatusCode.OK)

        if (!WnsConfig.useTestEnv) {
            // The counter here gets only the cmd attribute, while the finish step adds to the same
            // counter with success and code attributes.
            OpenTelemetryWnsMetric.addWnsRequestCounter(Attributes.of(AttributeKey.stringKey("cmd"), cmd))
            OpenTelemetryWnsTraceLog.recordWnsRequestStart(cmd, kdId, reponseSpan)
        }

        return reponseSpan
    }

    /**
     * wns请求返回时埋点
     */
    fun traceTransferAnonymousFinished(cmd: String,
                                       kdId: Long,
                                       wnsCode: Long,
                                       wnsBizCode: Long,
                                       wnsBizMsg: String,
                                       kdCode: Long,
                                       kdMsg: String,
                                       requestStartTime: Long,
                                       span: Span?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return

        // Without a span from the start step nothing is recorded at all, not even the metrics.
        if (span == null)
            return

        val reponseSpan = span
        OpenTelemetryUtils.withResource("tkd.app.wns.request")

        reponseSpan.setAttribute("cmd", cmd)
        reponseSpan.setAttribute("kdid", kdId)
        reponseSpan.setAttribute("wns.code", wnsCode)
        reponseSpan.setAttribute("wns.biz_code", wnsBizCode)
        reponseSpan.setAttribute("wns.biz_msg", wnsBizMsg)
        reponseSpan.setAttribute("kd.request.code", kdCode)
        reponseSpan.setAttribute("kd.request.msg", kdMsg)
        reponseSpan.setAttribute("kd.request.end.time", System.currentTimeMillis())
        reponseSpan.setAttribute("qimei", DeviceUtil.getQImei())
        reponseSpan.setAttribute("phone_brand", DeviceUtil.getDeviceBand())
        reponseSpan.setAttribute("os.version", DeviceUtil.getSystemVersion())
        reponseSpan.setAttribute("device.id", DeviceUtil.getQImei())

        reponseSpan.addEvent("RECEIVED",
                Attributes.builder()
                .put("cmd", cmd)
                .put("wns.code", wnsCode).build())
        // The outcome comes from kdCode alone: kdCode 0 gives OK, while 1001 gives ERROR even when
        // wnsCode is 0, and a nonzero wnsCode with kdCode 0 stays OK.
        reponseSpan.setStatus(if (kdCode == 0L) StatusCode.OK else StatusCode.ERROR)

        if (!WnsConfig.useTestEnv) {
            //记录指标
            OpenTelemetryWnsMetric.addWnsRequestCounter(Attributes.of(
                    AttributeKey.stringKey("success"), (kdCode == 0L).toString(),
                    AttributeKey.stringKey("cmd"), cmd,
                    AttributeKey.stringKey("wns.code"), wnsCode.toString(),
                    AttributeKey.stringKey("wns.biz.code"), wnsBizCode.toString(),
                    AttributeKey.stringKey("wns.kd.code"), kdCode.toString()
            ))
            // Latency is the current time minus the caller's requestStartTime, so start 1000 and
            // now 1350 records 350. requestStartTime must come from System.currentTimeMillis for
            // the value to make sense.
            OpenTelemetryWnsMetric.addWnsRequestCost(System.currentTimeMillis() - requestStartTime, Attributes.of(
                    AttributeKey.stringKey("success"), (kdCode == 0L).toString(),
                    AttributeKey.stringKey("cmd"), cmd
            ))

            //记录日志
            OpenTelemetryWnsTraceLog.recordWnsRequestFinished(cmd, kdId, reponseSpan)
        }

        // 文章列表请求的span不在此处结束
        if (cmd != RIJServiceCommand.CMD_GET_ARTICLE_LIST)
            // For the article-list command the span stays open after this call, so some other code
            // has to end it, for example handleRequestTrace, which ends any span passed to it.
            span.end()
    }
}
