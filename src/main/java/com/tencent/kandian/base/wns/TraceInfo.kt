/*
 * Carries trace context strings and an optional OpenTelemetry span into sendCmdRequest calls.
 */
package com.tencent.kandian.base.wns

import com.tencent.opentelemetry.api.trace.Span

data class TraceInfo(
    var traceParent: String = "",
    var traceState: String = "",
    var baggage: String = "",
    var span: Span? = null,
)
