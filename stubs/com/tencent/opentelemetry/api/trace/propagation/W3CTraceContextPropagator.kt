// Stand-in for the W3C trace-context propagator of the telemetry SDK the app carries repackaged under
// com.tencent.opentelemetry (an OpenTelemetry fork no registry serves): the traceparent and tracestate headers.
package com.tencent.opentelemetry.api.trace.propagation

import com.tencent.opentelemetry.context.propagation.TextMapPropagator

class W3CTraceContextPropagator private constructor() : TextMapPropagator {
    override fun fields(): Collection<String> = listOf(TRACE_PARENT, TRACE_STATE)

    companion object {
        const val TRACE_PARENT = "traceparent"
        const val TRACE_STATE = "tracestate"
        private val INSTANCE = W3CTraceContextPropagator()

        @JvmStatic
        fun getInstance(): W3CTraceContextPropagator = INSTANCE
    }
}
