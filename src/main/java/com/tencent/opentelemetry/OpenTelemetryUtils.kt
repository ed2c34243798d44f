/*
 * Sets up a process-wide OpenTelemetry tracing SDK, then hands out client spans and W3C trace
 * header values. initOpenTelemetrySDK must run first, because it fills the two lateinit fields
 * that getSpan and withResource read. App version, tenant and service name are written into the
 * shared AttributeResource. Each buildResource call turns what it holds into the resource given to
 * the tracer provider. Sampled spans go through a batch processor to an OTLP HTTP JSON exporter.
 */
package com.tencent.opentelemetry

import com.tencent.opentelemetry.api.OpenTelemetry
import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.api.logging.DefaultPrintLogger
import com.tencent.opentelemetry.api.trace.Span
import com.tencent.opentelemetry.api.trace.SpanContext
import com.tencent.opentelemetry.api.trace.SpanKind
import com.tencent.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import com.tencent.opentelemetry.context.Context
import com.tencent.opentelemetry.context.propagation.ContextPropagators
import com.tencent.opentelemetry.otlp.trace.OtlpHttpJsonSpanExporter
import com.tencent.opentelemetry.sdk.OpenTelemetrySdk
import com.tencent.opentelemetry.sdk.resources.AttributeResource
import com.tencent.opentelemetry.sdk.trace.SdkTracerProvider
import com.tencent.opentelemetry.sdk.trace.export.BatchSpanProcessor
import com.tencent.opentelemetry.sdk.trace.samplers.Sampler
import com.tencent.opentelemetry.semconv.resource.attributes.ResourceAttributes

object OpenTelemetryUtils {
    const val INSTRUMENTATION_VERSION = "1.0.0"

    const val INSTRUMENTATION_NAME = "tkd_kan_dian_app"

    private const val TAG = "OpenTelemetryUtils"

    /**
     * Key used by getBaggage, giving the pair tenantID=TENANT_ID.
     */
    private const val BACKEND_TRACE_TENANT_ID_NAME = "tenantID"

    private const val BACKEND_TRACE_PARENT = "traceparent"

    private const val BACKEND_TRACE_STATE = "tracestate"

    const val TENANT_ID = "YOUR_TENANT_ID"

    private const val RESOURCE_ATTRIBUTE_APP_VERSION_NAME = "app.version"

    /**
     * Ratio passed to traceIdRatioBased; 1.0 samples every trace.
     */
    private const val FRACTION = 1.0

    /**
     * Read by withResource; any access before initOpenTelemetrySDK throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sdkTracerProvider: SdkTracerProvider

    private lateinit var openTelemetry: OpenTelemetry

    /**
     * Looks up the tracer on every call and starts a CLIENT span right away, so the caller must
     * end it. With no parent given, the builder falls back to the current context.
     */
    fun getSpan(spanName: String, parent: Span? = null): Span {
        val tracer = openTelemetry.getTracer(INSTRUMENTATION_NAME, INSTRUMENTATION_VERSION)
        val span = tracer.spanBuilder(spanName)
            .setSpanKind(SpanKind.CLIENT)
        if (parent != null) {
            // Context.current().with(parent) keeps the other values in the current context and
            // only puts the given span in as the parent.
            span.setParent(Context.current().with(parent))
        }
        return span.startSpan()
    }

    /**
     * The returned map feeds getTraceParent and getTraceState below.
     */
    fun getSpanContext(spanContext: SpanContext?): HashMap<String, String> {
        val keyValuePairMap: HashMap<String, String> =
            OpenTelemetryContextPropagator.inject(spanContext)
        return keyValuePairMap
    }

    fun getTraceParent(map: HashMap<String, String>): String {
        // A missing key gives an empty string, never null.
        return map[OpenTelemetryContextPropagator.TRACE_PARENT] ?: ""
    }

    fun getTraceState(map: HashMap<String, String>): String {
        return map[OpenTelemetryContextPropagator.TRACE_STATE] ?: ""
    }

    /**
     * Steps run in this order: logger, sampler, resource attributes, exporter and processor,
     * provider, then the SDK. The provider must exist before the SDK is built around it.
     */
    fun initOpenTelemetrySDK(appVersion: String) {
        DefaultPrintLogger.registerLogger(
            OpenTelemetryPrintLogger()
        )
        // Sampler
        val sampler = Sampler.traceIdRatioBased(FRACTION)

        // Resource
        AttributeResource.withAttributes(
            Attributes.builder()
                .put(RESOURCE_ATTRIBUTE_APP_VERSION_NAME, appVersion)
                .build()
        )
        // Tenant auth resource
        val builder = Attributes.builder()
        builder.put("tps.tenant.id", TENANT_ID)
        builder.put("tps.tenant.name", "YOUR_TENANT_ID")
        // Added after the app-version attributes set just above, into the same AttributeResource
        // that buildResource reads when the provider is made.
        AttributeResource.addAttributes(
            builder.build()
        )
        val headers = HashMap<String, String>()
        // Sent with each export request; it carries the same value as the tps.tenant.id attribute.
        headers.put("X-Tps-TenantID", TENANT_ID)

        val spanExporter = OtlpHttpJsonSpanExporter(
            "https://traces.example/v1/trace",
            headers

        )
        // Buffers ended spans and exports them in batches off the calling thread.
        val spanProcessor = BatchSpanProcessor.builder(spanExporter).build()
        sdkTracerProvider = SdkTracerProvider.builder().addSpanProcessor(spanProcessor)
            .setResource(AttributeResource.buildResource()).setSampler(sampler).build()
        // sdk init
        val localOpenTelemetry = OpenTelemetrySdk.builder()
            .setTracerProvider(sdkTracerProvider)
            .setPropagators(
                ContextPropagators.create(W3CTraceContextPropagator.getInstance())
            )
            .buildAndRegisterGlobal()
        // Assigned last, so getSpan works only once the whole setup has finished.
        openTelemetry = localOpenTelemetry
    }

    /**
     * Adds service.name to the shared attributes, rebuilds the resource and pushes it to the
     * provider. It needs initOpenTelemetrySDK to have run first, because sdkTracerProvider is
     * lateinit.
     */
    fun withResource(serviceName: String) {
        AttributeResource.addAttributes(
            Attributes.of(
                ResourceAttributes.SERVICE_NAME,
                serviceName
            )
        )
        sdkTracerProvider.setResource(AttributeResource.buildResource())
    }

    fun getBaggage(): String {
        // Builds a key=value string, for example tenantID= followed by the value of TENANT_ID.
        return "${BACKEND_TRACE_TENANT_ID_NAME}=${TENANT_ID}"
    }
}
