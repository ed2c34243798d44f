// Stand-in for the propagators of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): which header formats a trace context travels in.
package com.tencent.opentelemetry.context.propagation

interface TextMapPropagator {
    fun fields(): Collection<String>
}

class ContextPropagators private constructor(val textMapPropagator: TextMapPropagator?) {
    companion object {
        @JvmStatic
        fun create(propagator: TextMapPropagator): ContextPropagators = ContextPropagators(propagator)

        @JvmStatic
        fun noop(): ContextPropagators = ContextPropagators(null)
    }
}
