/*
 * Keeps one process-wide instance that gathers exporters, a sampler, resource attributes and
 * tenant settings through chained setters, then builds the tracer, meter and log providers from
 * them when init is called. Tenant id and name live in static TenantConfig fields, so every setter
 * writes to the same shared configuration. Setters that build HTTP headers read the tenant id at
 * the moment they run, so setTenantID must come before withDefaultExporter and withSampler. The
 * getters use providers that init creates, and they throw NullPointerException if they are called
 * earlier.
 */
package com.tencent.opentelemetry.core;

import com.tencent.opentelemetry.api.OpenTelemetry;
import com.tencent.opentelemetry.api.common.ArrayBackedAttributesBuilder;
import com.tencent.opentelemetry.api.common.Attributes;
import com.tencent.opentelemetry.api.common.AttributesBuilder;
import com.tencent.opentelemetry.api.config.TenantConfig;
import com.tencent.opentelemetry.api.logging.DefaultPrintLogger;
import com.tencent.opentelemetry.api.logging.IPrinterLogger;
import com.tencent.opentelemetry.api.metrics.Meter;
import com.tencent.opentelemetry.api.trace.Tracer;
import com.tencent.opentelemetry.api.trace.propagation.W3CTraceContextPropagator;
import com.tencent.opentelemetry.context.propagation.DefaultContextPropagators;
import com.tencent.opentelemetry.core.sampler.TpsSampler;
import com.tencent.opentelemetry.core.util.ResourcesUtil;
import com.tencent.opentelemetry.otlp.logging.OtlpHttpLogExporter;
import com.tencent.opentelemetry.otlp.metrics.OtlpHttpMetricExporter;
import com.tencent.opentelemetry.otlp.trace.OtlpHttpSpanExporter;
import com.tencent.opentelemetry.sdk.OpenTelemetrySdk;
import com.tencent.opentelemetry.sdk.OpenTelemetrySdkBuilder;
import com.tencent.opentelemetry.sdk.extension.AttributeResource;
import com.tencent.opentelemetry.sdk.logging.LogSink;
import com.tencent.opentelemetry.sdk.logging.LogSinkSdkProvider;
import com.tencent.opentelemetry.sdk.logging.export.BatchLogProcessor;
import com.tencent.opentelemetry.sdk.logging.export.LogExporter;
import com.tencent.opentelemetry.sdk.metrics.SdkMeterProvider;
import com.tencent.opentelemetry.sdk.metrics.export.IntervalMetricReader;
import com.tencent.opentelemetry.sdk.metrics.export.MetricExporter;
import com.tencent.opentelemetry.sdk.trace.SdkTracerProvider;
import com.tencent.opentelemetry.sdk.trace.export.BatchSpanProcessor;
import com.tencent.opentelemetry.sdk.trace.export.SpanExporter;
import com.tencent.opentelemetry.sdk.trace.samplers.Sampler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class TpsTelemetrySdk {
    /**
     * Created eagerly; because the constructor is private, getTpsTelemetrySdk is the only way to
     * reach this instance.
     */
    private static final TpsTelemetrySdk TPS_TELEMETRY_SDK = new TpsTelemetrySdk();

    private Attributes attributes;
    public IntervalMetricReader intervalMetricReader;
    private LogExporter logRecordExporter;
    private LogSinkSdkProvider loggingProvider;
    private SdkMeterProvider meterProvider;
    private MetricExporter metricExporter;
    private OpenTelemetry openTelemetry;
    private Sampler sampler;
    private SdkTracerProvider sdkTracerProvider;
    private SpanExporter spanExporter;

    private TpsTelemetrySdk() {
    }

    /**
     * Registers the tenant attributes. The id is always put, while the name key is added only when
     * the name is non-empty. init calls this before it builds any provider.
     */
    private void configTenantID() {
        AttributesBuilder attributesBuilder = new ArrayBackedAttributesBuilder();
        attributesBuilder.put("tps.tenant.id", TenantConfig.tenantID);
        if (!TenantConfig.tenantName.isEmpty()) {
            attributesBuilder.put("tps.tenant.name", TenantConfig.tenantName);
        }
        AttributeResource.addAttributes(attributesBuilder.build());
    }

    public static TpsTelemetrySdk getTpsTelemetrySdk() {
        return TPS_TELEMETRY_SDK;
    }

    private void initLogger() {
        // Exports queued log records every 10 000 ms in batches of at most 5, with a queue of 10;
        // logRecordExporter must already be set.
        BatchLogProcessor logProcessor =
                BatchLogProcessor.builder(logRecordExporter)
                        .setScheduleDelayMillis(10_000L)
                        .setMaxExportBatchSize(5)
                        .setMaxQueueSize(10)
                        .build();
        loggingProvider = LogSinkSdkProvider.builder().build();
        loggingProvider.addLogProcessor(logProcessor);
    }

    private void initMetrics() {
        // buildAndRegisterGlobal returns the provider for getMeter and also installs it as the
        // global meter provider.
        meterProvider =
                SdkMeterProvider.builder()
                        .setResource(ResourcesUtil.buildResource())
                        .buildAndRegisterGlobal();
        // Pulls from meterProvider, its only producer, and pushes to metricExporter every 10 000
        // ms. The field is public, so the reader can be reached from outside after init.
        intervalMetricReader =
                IntervalMetricReader.builder()
                        .setMetricExporter(metricExporter)
                        .setMetricProducers(Collections.singleton(meterProvider))
                        .setExportIntervalMillis(10_000L)
                        .build();
    }

    private void initTracer() {
        // Spans pass through a batch processor to spanExporter and are filtered by sampler, so
        // both must be set before init.
        sdkTracerProvider =
                SdkTracerProvider.builder()
                        .addSpanProcessor(
                                BatchSpanProcessor.builder(spanExporter).build())
                        .setResource(ResourcesUtil.buildResource())
                        .setSampler(sampler)
                        .build();

        OpenTelemetrySdkBuilder sdkBuilder =
                OpenTelemetrySdk.builder().setTracerProvider(sdkTracerProvider);
        W3CTraceContextPropagator textPropagator = W3CTraceContextPropagator.getInstance();
        // Throws here with the message textPropagator rather than passing null into
        // DefaultContextPropagators.
        Objects.requireNonNull(textPropagator, "textPropagator");
        openTelemetry =
                sdkBuilder
                        .setPropagators(new DefaultContextPropagators(textPropagator))
                        .buildAndRegisterGlobal();
    }

    /**
     * Configures the singleton rather than this reference. It sets tenant default with name tkd
     * first, so the exporter and sampler headers carry default. It then adds the built-in
     * exporters, empty attributes and a sampler ratio of 0.001. init must still be called
     * afterwards.
     */
    public TpsTelemetrySdk defaultTelemetry() {
        TpsTelemetrySdk tpsTelemetrySdk =
                TpsTelemetrySdk.getTpsTelemetrySdk().setTenantID("default").setTenantName("tkd");
        tpsTelemetrySdk.withDefaultExporter();
        tpsTelemetrySdk.withResource(new ArrayBackedAttributesBuilder().build());
        tpsTelemetrySdk.withSampler(0.001);
        return tpsTelemetrySdk;
    }

    public LogSink getLogSink(String instrumentationName, String instrumentationVersion) {
        return this.loggingProvider.get(instrumentationName, instrumentationVersion);
    }

    public Meter getMeter(String instrumentationName, String instrumentationVersion) {
        return this.meterProvider.get(instrumentationName, instrumentationVersion);
    }

    public Tracer getTracer(String instrumentationName, String instrumentationVersion) {
        return this.openTelemetry.getTracer(instrumentationName, instrumentationVersion);
    }

    /**
     * User attributes are applied first and tenant attributes are added after them. Only then are
     * the tracer, meter and log providers built, so the tracer and meter resources are built after
     * all of these attributes are registered.
     */
    public void init() {
        if (this.attributes != null) {
            AttributeResource.withAttributes(this.attributes);
        }
        configTenantID();
        initTracer();
        initMetrics();
        initLogger();
    }

    public TpsTelemetrySdk setTenantID(String tenantID) {
        TenantConfig.tenantID = tenantID;
        return this;
    }

    public TpsTelemetrySdk setTenantName(String tenantName) {
        TenantConfig.tenantName = tenantName;
        return this;
    }

    /**
     * All three OTLP HTTP exporters share one header map. The map holds the tenant id string as it
     * was when this method ran.
     */
    public TpsTelemetrySdk withDefaultExporter() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("X-Tps-TenantID", TenantConfig.tenantID);
        this.spanExporter =
                new OtlpHttpSpanExporter("https://telemetry.example/v1/trace", hashMap);
        this.logRecordExporter =
                new OtlpHttpLogExporter("https://telemetry.example/v1/logs", hashMap);
        this.metricExporter =
                new OtlpHttpMetricExporter("https://telemetry.example/v1/metrics", hashMap);
        return this;
    }

    /**
     * Only reassigns the field, so after init the already built metric reader keeps the exporter
     * it was given.
     */
    public TpsTelemetrySdk withExport(MetricExporter metricExporter) {
        this.metricExporter = metricExporter;
        return this;
    }

    public TpsTelemetrySdk withExporter(LogExporter logRecordExporter) {
        this.logRecordExporter = logRecordExporter;
        return this;
    }

    public TpsTelemetrySdk withPrintLogger(IPrinterLogger printerLogger) {
        DefaultPrintLogger.registerLogger(printerLogger);
        return this;
    }

    public TpsTelemetrySdk withExporter(SpanExporter spanExporter) {
        this.spanExporter = spanExporter;
        return this;
    }

    /**
     * Needs init to have run, because sdkTracerProvider is dereferenced. Only the tracer
     * provider's resource is rebuilt; the meter provider keeps its own.
     */
    public void withMergeResource(Attributes attributes) {
        AttributeResource.addAttributes(attributes);
        this.sdkTracerProvider.setResource(ResourcesUtil.buildResource());
    }

    /**
     * Only stored here. init applies the attributes, so a call made after init has no effect until
     * init runs again.
     */
    public TpsTelemetrySdk withResource(Attributes attributes) {
        this.attributes = attributes;
        return this;
    }

    /**
     * If building the sampler with this ratio and header throws, the default sampler for the same
     * endpoint is used instead, and it gets neither the ratio nor the header.
     */
    public TpsTelemetrySdk withSampler(double ratio) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("X-Tps-TenantID", TenantConfig.tenantID);
        try {
            this.sampler =
                    TpsSampler.newInstance("https://telemetry.example/api/sampler", ratio, hashMap);
        } catch (Exception e) {
            this.sampler = TpsSampler.defaultTpsSampler("https://telemetry.example/api/sampler");
        }
        return this;
    }
}
