// Stand-in for the SDK instance of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves). Its builder is the app's own OpenTelemetrySdkBuilder.
package com.tencent.opentelemetry.sdk

import com.tencent.opentelemetry.api.OpenTelemetry
import com.tencent.opentelemetry.api.trace.Tracer
import com.tencent.opentelemetry.api.trace.TracerProvider
import com.tencent.opentelemetry.context.propagation.ContextPropagators
import com.tencent.opentelemetry.sdk.trace.SdkTracerProvider

class OpenTelemetrySdk(
    private val tracerProvider: ObfuscatedTracerProvider,
    private val propagators: ContextPropagators
) : OpenTelemetry {

    override fun getTracer(instrumentationName: String, instrumentationVersion: String): Tracer =
        tracerProvider.get(instrumentationName, instrumentationVersion)

    override fun getPropagators(): ContextPropagators = propagators

    /** The tracer provider as the app hands it to the SDK. */
    class ObfuscatedTracerProvider(private val delegate: SdkTracerProvider) : TracerProvider {
        override fun get(instrumentationName: String, instrumentationVersion: String?): Tracer =
            delegate.get(instrumentationName, instrumentationVersion)
    }

    companion object {
        @JvmStatic
        fun builder(): OpenTelemetrySdkBuilder = OpenTelemetrySdkBuilder()
    }
}
