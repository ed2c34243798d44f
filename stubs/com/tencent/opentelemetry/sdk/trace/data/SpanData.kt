// Stand-in for the span data of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): an ended span as the exporters see it.
package com.tencent.opentelemetry.sdk.trace.data

import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.api.trace.SpanContext
import com.tencent.opentelemetry.api.trace.SpanKind
import com.tencent.opentelemetry.api.trace.StatusCode
import com.tencent.opentelemetry.sdk.common.InstrumentationLibraryInfo
import com.tencent.opentelemetry.sdk.resources.Resource

class SpanData(
    val name: String,
    val kind: SpanKind,
    val spanContext: SpanContext,
    val parentSpanId: String?,
    val startEpochNanos: Long,
    val endEpochNanos: Long,
    val attributes: Attributes,
    val events: List<Pair<String, Attributes>>,
    val status: StatusCode,
    val resource: Resource,
    val instrumentationLibraryInfo: InstrumentationLibraryInfo
) {
    val traceId: String get() = spanContext.traceId
    val spanId: String get() = spanContext.spanId
}
