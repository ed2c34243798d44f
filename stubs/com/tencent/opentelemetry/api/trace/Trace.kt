// Stand-in for the trace API of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): spans with W3C ids, attributes, events and a status, made by tracers.
package com.tencent.opentelemetry.api.trace

import com.tencent.opentelemetry.context.Context

enum class SpanKind { INTERNAL, SERVER, CLIENT, PRODUCER, CONSUMER }

enum class StatusCode { UNSET, OK, ERROR }

class TraceFlags private constructor(private val flags: Byte) {
    fun asByte(): Byte = flags
    fun isSampled(): Boolean = flags.toInt() and 1 == 1
    fun asHex(): String = String.format("%02x", flags)

    companion object {
        @JvmStatic
        fun getSampled(): TraceFlags = TraceFlags(1)

        @JvmStatic
        fun getDefault(): TraceFlags = TraceFlags(0)
    }
}

class SpanContext(val traceId: String, val spanId: String, val traceFlags: TraceFlags) {
    fun isValid(): Boolean = traceId.any { it != '0' } && spanId.any { it != '0' }
}


interface SpanBuilder {
    fun setSpanKind(spanKind: SpanKind): SpanBuilder
    fun setParent(context: Context): SpanBuilder
    fun startSpan(): Span
}

interface Tracer {
    fun spanBuilder(spanName: String): SpanBuilder
}

interface TracerProvider {
    fun get(instrumentationName: String, instrumentationVersion: String?): Tracer
}
