// Stand-in for the trace SDK of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): spans get random W3C ids (a child keeps its parent's trace id), are
// sampled by trace id ratio, and each ended, sampled span goes to the provider's processors with the provider's
// resource as it is then.
package com.tencent.opentelemetry.sdk.trace

import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.api.trace.Span
import com.tencent.opentelemetry.api.trace.SpanBuilder
import com.tencent.opentelemetry.api.trace.SpanContext
import com.tencent.opentelemetry.api.trace.SpanKind
import com.tencent.opentelemetry.api.trace.StatusCode
import com.tencent.opentelemetry.api.trace.TraceFlags
import com.tencent.opentelemetry.api.trace.Tracer
import com.tencent.opentelemetry.api.trace.TracerProvider
import com.tencent.opentelemetry.context.Context
import com.tencent.opentelemetry.sdk.common.InstrumentationLibraryInfo
import com.tencent.opentelemetry.sdk.resources.Resource
import com.tencent.opentelemetry.sdk.trace.data.SpanData
import com.tencent.opentelemetry.sdk.trace.samplers.Sampler
import java.security.SecureRandom

/**
 * Processors here only hear of ended spans; the SDK's SpanProcessor is also called when a span
 * starts.
 */
interface SpanProcessor {
    fun onEnd(span: SpanData)
}

class SdkTracerProvider private constructor(
    private val processors: List<SpanProcessor>,
    @Volatile private var resource: Resource,
    private val sampler: Sampler
) : TracerProvider {

    /** The resource of the spans that end from now on. */
    fun setResource(resource: Resource) {
        this.resource = resource
    }

    override fun get(instrumentationName: String, instrumentationVersion: String?): Tracer = object : Tracer {
        override fun spanBuilder(spanName: String): SpanBuilder = SdkSpanBuilder(spanName, InstrumentationLibraryInfo(instrumentationName, instrumentationVersion))
    }

    private inner class SdkSpanBuilder(private val name: String, private val scope: InstrumentationLibraryInfo) : SpanBuilder {
        private var kind = SpanKind.INTERNAL
        private var parent: Context? = null

        override fun setSpanKind(spanKind: SpanKind): SpanBuilder = apply { kind = spanKind }

        override fun setParent(context: Context): SpanBuilder = apply { parent = context }

        override fun startSpan(): Span {
            val parentContext = (parent ?: Context.current()).span?.spanContext
            val traceId = parentContext?.traceId ?: randomHex(16)
            // The sampler here gets only the trace id; the SDK's sampler also gets the parent
            // context, span name, kind and attributes.
            val sampled = parentContext?.traceFlags?.isSampled() ?: sampler.shouldSample(traceId)
            val context = SpanContext(traceId, randomHex(8), if (sampled) TraceFlags.getSampled() else TraceFlags.getDefault())
            return SdkSpan(name, kind, context, parentContext?.spanId, scope)
        }
    }

    private inner class SdkSpan(
        private val name: String,
        private val kind: SpanKind,
        private val context: SpanContext,
        private val parentSpanId: String?,
        private val scope: InstrumentationLibraryInfo
    ) : Span {
        /**
         * Start and end times are milliseconds scaled to nanoseconds, so their last six digits are
         * always zero; the SDK's clock gives nanosecond precision.
         */
        private val start = System.currentTimeMillis() * 1_000_000
        private val attributes = Attributes.builder()
        private val events = ArrayList<Pair<String, Attributes>>()
        private var status = StatusCode.UNSET
        private var ended = false

        override fun getSpanContext(): SpanContext = context
        override fun setAttribute(key: String, value: String?): Span = apply { synchronized(this) { attributes.put(key, value) } }
        override fun setAttribute(key: String, value: Long): Span = apply { synchronized(this) { attributes.put(key, value) } }
        override fun setAttribute(key: String, value: Double): Span = apply { synchronized(this) { attributes.put(key, value) } }
        override fun setAttribute(key: String, value: Boolean): Span = apply { synchronized(this) { attributes.put(key, value) } }
        override fun addEvent(name: String, attributes: Attributes): Span = apply { synchronized(this) { events.add(name to attributes) } }
        override fun setStatus(statusCode: StatusCode): Span = apply { status = statusCode }

        override fun end() {
            val data = synchronized(this) {
                if (ended) return
                ended = true
                SpanData(name, kind, context, parentSpanId, start, System.currentTimeMillis() * 1_000_000,
                    attributes.build(), ArrayList(events), status, resource, scope)
            }
            if (context.traceFlags.isSampled()) {
                processors.forEach { it.onEnd(data) }
            }
        }
    }

    class Builder internal constructor() {
        private val processors = ArrayList<SpanProcessor>()
        private var resource = Resource(Attributes.empty())
        private var sampler = Sampler.alwaysOn()

        fun addSpanProcessor(processor: SpanProcessor): Builder = apply { processors.add(processor) }
        fun setResource(resource: Resource): Builder = apply { this.resource = resource }
        fun setSampler(sampler: Sampler): Builder = apply { this.sampler = sampler }
        fun build(): SdkTracerProvider = SdkTracerProvider(processors, resource, sampler)
    }

    companion object {
        private val random = SecureRandom()

        @JvmStatic
        fun builder(): Builder = Builder()

        internal fun randomHex(bytes: Int): String {
            val buffer = ByteArray(bytes)
            do {
                random.nextBytes(buffer)
            } while (buffer.all { it.toInt() == 0 })
            return buffer.joinToString("") { String.format("%02x", it) }
        }
    }
}
