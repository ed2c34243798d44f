package com.tencent.opentelemetry

import com.tencent.opentelemetry.api.trace.SpanContext

/**
 * The W3C trace context of a span as request headers: traceparent "00-<trace id>-<span id>-<flags>" and an empty
 * tracestate. No (or an invalid) span context gives no headers.
 */
object OpenTelemetryContextPropagator {
    const val TRACE_PARENT = "traceparent"
    const val TRACE_STATE = "tracestate"

    fun inject(spanContext: SpanContext?): HashMap<String, String> {
        val headers = HashMap<String, String>()
        if (spanContext != null && spanContext.isValid()) {
            headers[TRACE_PARENT] = "00-${spanContext.traceId}-${spanContext.spanId}-${spanContext.traceFlags.asHex()}"
            headers[TRACE_STATE] = ""
        }
        return headers
    }
}
