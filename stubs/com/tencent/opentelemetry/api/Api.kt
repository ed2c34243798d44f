// Stand-in for the entry points of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): the SDK instance and the one registered for the process.
package com.tencent.opentelemetry.api

import com.tencent.opentelemetry.api.trace.Tracer
import com.tencent.opentelemetry.context.propagation.ContextPropagators

interface OpenTelemetry {
    fun getTracer(instrumentationName: String, instrumentationVersion: String): Tracer
    fun getPropagators(): ContextPropagators
}

object GlobalOpenTelemetry {
    @Volatile
    private var instance: OpenTelemetry? = null

    @JvmStatic
    fun set(openTelemetry: OpenTelemetry) {
        instance = openTelemetry
    }

    @JvmStatic
    fun get(): OpenTelemetry? = instance
}
