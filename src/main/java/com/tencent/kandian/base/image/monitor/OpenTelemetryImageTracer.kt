/*
 * Reports a finished image download as one span. The span is fetched by name, given the kdId,
 * every download map entry and device details, then marked OK and ended at once, so the returned
 * span is already ended.
 */
package com.tencent.kandian.base.image.monitor

import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.opentelemetry.OpenTelemetryUtils
import com.tencent.opentelemetry.api.trace.Span
import com.tencent.opentelemetry.api.trace.StatusCode

object OpenTelemetryImageTracer {

    fun imageDownloadFinished(
        spanName: String,
        kdId: Long,
        downloadInfo: Map<String, String>,
    ): Span {
        val span = OpenTelemetryUtils.getSpan(spanName = spanName)
        OpenTelemetryUtils.withResource("tkd.app.image.download")
        span.setAttribute("kdid", kdId)
        for ((key, value) in downloadInfo) {
            span.setAttribute(key, value)
        }
        // Device attributes are set after the map entries, so a map key with the same name is
        // replaced by them.
        span.setAttribute("qimei", DeviceUtil.qImei)
        span.setAttribute("phone_brand", DeviceUtil.deviceBand)
        span.setAttribute("phone.os.version", DeviceUtil.systemVersion)
        span.setAttribute("phone.device.id", DeviceUtil.qImei)
        span.setStatus(StatusCode.OK)
        span.end()
        return span
    }
}
