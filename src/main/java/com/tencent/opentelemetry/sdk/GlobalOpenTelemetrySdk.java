/*
 * Fluent setters record exporters, a sampler, resource attributes and tenant values, and init()
 * turns them into registered tracer, meter and log-sink providers. Tenant ID and name are written
 * to the static TenantConfig, so every instance shares them. withDefaultExporter reads the tenant
 * ID when it is called, so set the tenant first. getTracer, getMeter, getLogSink and
 * withMergeResource read fields that only init() fills, so call them after init().
 */
package com.tencent.opentelemetry.sdk;

import com.tencent.opentelemetry.api.OpenTelemetry;
import com.tencent.opentelemetry.api.common.Attributes;
import com.tencent.opentelemetry.api.common.AttributesBuilder;
import com.tencent.opentelemetry.api.config.TenantConfig;
import com.tencent.opentelemetry.api.logging.DefaultPrintLogger;
import com.tencent.opentelemetry.api.logging.IPrinterLogger;
import com.tencent.opentelemetry.api.metrics.Meter;
import com.tencent.opentelemetry.api.trace.Tracer;
import com.tencent.opentelemetry.api.trace.propagation.W3CTraceContextPropagator;
import com.tencent.opentelemetry.otlp.logging.OtlpHttpJsonLogExporter;
import com.tencent.opentelemetry.otlp.metrics.OtlpHttpJsonMetricExporter;
import com.tencent.opentelemetry.otlp.trace.OtlpHttpJsonSpanExporter;
import com.tencent.opentelemetry.sdk.logging.LogSink;
import com.tencent.opentelemetry.sdk.logging.LogSinkSdkProvider;
import com.tencent.opentelemetry.sdk.logging.export.BatchLogProcessor;
import com.tencent.opentelemetry.sdk.logging.export.LogExporter;
import com.tencent.opentelemetry.sdk.metrics.SdkMeterProvider;
import com.tencent.opentelemetry.sdk.metrics.export.IntervalMetricReader;
import com.tencent.opentelemetry.sdk.metrics.export.MetricExporter;
import com.tencent.opentelemetry.sdk.resources.AttributeResource;
import com.tencent.opentelemetry.sdk.trace.SdkTracerProvider;
import com.tencent.opentelemetry.sdk.trace.export.BatchSpanProcessor;
import com.tencent.opentelemetry.sdk.trace.export.SpanExporter;
import com.tencent.opentelemetry.sdk.trace.samplers.Sampler;

import i.b.d.b.c.d_2;
import i.b.d.c.l.a;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 简化配置，提供默认配置
 */
public class GlobalOpenTelemetrySdk {

  /**
   * Built in initTracer; withMergeResource later swaps its resource.
   */
  private SdkTracerProvider sdkTracerProvider;

  private OpenTelemetry openTelemetry;
  private LogSinkSdkProvider loggingProvider;
  private SpanExporter spanExporter;
  private MetricExporter metricExporter;
  /**
   * Created by initMetrics with a 10000 ms export interval that reads metrics from meterProvider.
   */
  public IntervalMetricReader intervalMetricReader;
  private SdkMeterProvider meterProvider;
  /**
   * Stays null unless withSampler runs, and is passed to the tracer builder as it is.
   */
  private Sampler sampler;

  /**
   * 覆盖资源属性
   */
  private Attributes attributes;

  /**
   * Must be set by withDefaultExporter or withExporter(LogExporter) before init, because
   * initLogger hands it to the batch processor.
   */
  private LogExporter logRecordExporter;

  /**
   * 获取一个LogSink
   */
  public LogSink getLogSink(String instrumentationName, String instrumentationVersion) {
    // loggingProvider is null until init() has run initLogger.
    return loggingProvider.get(instrumentationName, instrumentationVersion);
  }

  /**
   * 创建Logger
   */
  private void initLogger() {
    // Exports every 10000 ms in batches of at most 5 from a queue of 10, so the queue holds two
    // full batches.
    BatchLogProcessor processor = BatchLogProcessor.builder(logRecordExporter)
        .setScheduleDelayMillis(10000)
        .setMaxExportBatchSize(5)
        .setMaxQueueSize(10).build();

    // The provider is built first and then given the processor, so log sinks obtained from it feed
    // the batch exporter.
    loggingProvider = LogSinkSdkProvider.builder().build();

    loggingProvider.addLogProcessor(processor);
  }

  /**
   * 创建Metric
   */
  private void initMetrics() {
    // The resource is read now, after init has already added the tenant attributes, and the
    // provider is also registered globally.
    meterProvider = SdkMeterProvider.builder().setResource(AttributeResource.buildResource())
        .buildAndRegisterGlobal();

    // Reads only from this meterProvider, via the metricExporter chosen before init.
    intervalMetricReader = IntervalMetricReader.builder()
        .setMetricExporter(metricExporter)
        .setMetricProducers(Collections.singleton(meterProvider))
        .setExportIntervalMillis(10000).build();
  }

  /**
   * 获取Meter
   */
  public Meter getMeter(String instrumentationName, String instrumentationVersion) {
    // The third argument is passed as an empty string.
    return meterProvider.get(instrumentationName, instrumentationVersion, "");
  }

  /**
   * 创建Tracer
   */
  private void initTracer() {
    // The resource is built once here, so later attribute changes reach the tracer only through
    // withMergeResource.
    sdkTracerProvider =
        SdkTracerProvider.builder()
            .addSpanProcessor(BatchSpanProcessor.builder(spanExporter).build())
            .setResource(AttributeResource.buildResource())
            .setSampler(
                sampler)
            .build();

    openTelemetry =
        OpenTelemetrySdk.builder()
            .setTracerProvider(sdkTracerProvider)
            .setPropagators(a.a(W3CTraceContextPropagator.getInstance()))
            .buildAndRegisterGlobal();
  }

  /**
   * 获取指定的Tracer
   */
  public Tracer getTracer(String instrumentationName, String instrumentationVersion) {
    return openTelemetry.getTracer(instrumentationName, instrumentationVersion);
  }

  /**
   * 更属资源属性
   */
  private void configTenantID() {
    // Tenant ID is always added; the name is added only when it is non-empty, and it must be
    // non-null for isEmpty to run.
    AttributesBuilder attributesBuilder = d_2.a();

    attributesBuilder.put("tps.tenant.id", TenantConfig.tenantID);
    if (!TenantConfig.tenantName.isEmpty()) {
      attributesBuilder.put("tps.tenant.name", TenantConfig.tenantName);
    }

    AttributeResource.addAttributes(attributesBuilder.build());
  }

  /**
   * 创建指定默认配置的 GlobalOpenTelemetrySdk
   */
  public GlobalOpenTelemetrySdk defaultTelemetry() {
    // Configures and returns a new instance; the receiver's own fields are left unchanged.
    GlobalOpenTelemetrySdk sdk = new GlobalOpenTelemetrySdk();

    // Runs before withDefaultExporter so the exporter header carries the "default" tenant ID.
    sdk.setTenantID("default").setTenantName("default");

    // Left empty, so init applies an empty, non-null attribute set before adding the tenant
    // attributes.
    AttributesBuilder attributesBuilder = d_2.a();

    sdk.withDefaultExporter();
    sdk.withResource(attributesBuilder.build());
    sdk.withSampler(0.001);

    return sdk;
  }

  /**
   * 设置 TenantID
   */
  public GlobalOpenTelemetrySdk setTenantID(String tenantID) {
    // Static field, so the value is shared by every instance and read by configTenantID and
    // withDefaultExporter.
    TenantConfig.tenantID = tenantID;
    return this;
  }

  /**
   * 设置 TenantName
   */
  public GlobalOpenTelemetrySdk setTenantName(String tenantName) {
    TenantConfig.tenantName = tenantName;
    return this;
  }

  /**
   * 启用默认的导出器
   */
  public GlobalOpenTelemetrySdk withDefaultExporter() {
    Map<String, String> headers = new HashMap<>();
    // The header value is captured now; a later setTenantID does not change headers that are
    // already built.
    headers.put("X-Tps-TenantID", TenantConfig.tenantID);
    spanExporter = new OtlpHttpJsonSpanExporter("https://collector.example/v1/trace", headers);
    logRecordExporter = new OtlpHttpJsonLogExporter("https://collector.example/v1/logs", headers);
    metricExporter = new OtlpHttpJsonMetricExporter("https://collector.example/v1/metrics", headers);
    return this;
  }

  /**
   * 自定义导出器
   */
  public GlobalOpenTelemetrySdk withExporter(SpanExporter spanExporter) {
    this.spanExporter = spanExporter;
    return this;
  }

  /**
   * 自定义导出器
   */
  public GlobalOpenTelemetrySdk withExporter(LogExporter logRecordExporter) {
    this.logRecordExporter = logRecordExporter;
    return this;
  }

  /**
   * 自定义导出器
   */
  public GlobalOpenTelemetrySdk withExport(MetricExporter metricExporter) {
    this.metricExporter = metricExporter;
    return this;
  }

  /**
   * Adds the attributes to AttributeResource, then rebuilds the tracer's resource, so
   * sdkTracerProvider must already exist from init().
   */
  public void withMergeResource(Attributes attributes) {
    AttributeResource.addAttributes(attributes);
    sdkTracerProvider.setResource(AttributeResource.buildResource());
  }

  /**
   * 自定义日志打印
   */
  public GlobalOpenTelemetrySdk withPrintLogger(IPrinterLogger printLogger) {
    DefaultPrintLogger.registerLogger(printLogger);
    return this;
  }

  /**
   * 设置资源属性
   */
  public GlobalOpenTelemetrySdk withResource(Attributes attributes) {
    // Only stored here; init() applies it.
    this.attributes = attributes;
    return this;
  }

  /**
   * 采样率
   */
  public GlobalOpenTelemetrySdk withSampler(double rate) {
    sampler = i.b.d.e.e.k.a.e(rate);
    return this;
  }

  /**
   * 初始化SDK
   */
  public void init() {
    // Custom attributes are applied first, then configTenantID adds the tenant keys through
    // addAttributes.
    if (attributes != null) {
      AttributeResource.withAttributes(attributes);
    }

    // 必要属性设置
    configTenantID();

    // 初始化所有组件
    initTracer();
    // Builds its own resource from AttributeResource, independent of the tracer's.
    initMetrics();
    initLogger();
  }
}
