/*
 * Sets up OpenTelemetry metrics for WNS requests and exposes two recorders: one counts requests,
 * and the other records their cost in a histogram. The init block runs on first access to either
 * recorder. It tags the shared resource, builds an HTTP/JSON exporter, registers one view per
 * instrument and publishes the provider globally. It then starts a reader that exports every 10
 * seconds, and only after that creates the two instruments. The view selectors match by the same
 * name constants used to build the instruments, so renaming one without the other means that view
 * no longer applies to its instrument.
 */
package com.tencent.kandian.biz.opentelemetry.wns

import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.api.metrics.DoubleHistogram
import com.tencent.opentelemetry.api.metrics.GlobalMeterProvider
import com.tencent.opentelemetry.api.metrics.LongCounter
import com.tencent.opentelemetry.otlp.metrics.OtlpHttpJsonMetricExporterBuilder
import com.tencent.opentelemetry.sdk.metrics.SdkMeterProvider
import com.tencent.opentelemetry.sdk.metrics.common.InstrumentType
import com.tencent.opentelemetry.sdk.metrics.data.AggregationTemporality
import com.tencent.opentelemetry.sdk.metrics.export.IntervalMetricReader
import com.tencent.opentelemetry.sdk.metrics.view.Aggregation
import com.tencent.opentelemetry.sdk.metrics.view.InstrumentSelector
import com.tencent.opentelemetry.sdk.metrics.view.View
import com.tencent.opentelemetry.sdk.resources.AttributeResource

/**
 * <pre>
 * 基于opentelemetry获取统计的统计信息
 * </pre>
 */
object OpenTelemetryWnsMetric {

    private const val REQUESTER_COST_NAME = "wnsRequestCostHistogram"
    private const val REQUESTER_NAME = "wnsRequestCount"

    // 超过这个时间的请求,将会直接被忽略
    private const val VALID_TIME_COST = 300_000_000

    /**
     * Both are assigned once in init and are created from meterProvider, whose interval reader
     * uploads what they collect.
     */
    private val wnsRequestCounter: LongCounter
    private val wnsRequestCostHistogram: DoubleHistogram


    /**
     * The attributes are added before AttributeResource.buildResource() is called below, where the
     * meter provider takes its resource; OpenTelemetryWnsTraceLog adds the same pair of keys.
     */
    init{
        //初始化Resource，完成Resource的标记
        AttributeResource.addAttributes(
            Attributes.builder()
                .put("tps.tenant.id", "your-tenant-id")
                .put("tps.tenant.name", "your-tenant-id")
                .build()
        )

        //初始化OtlpHttpJsonExporter
        //指定 endpoint,请求头 tanent id,compression,上传模式
        val exporter = OtlpHttpJsonMetricExporterBuilder()
            .setEndpoint("https://telemetry.example/v1/metrics")
            .addHeader("X-Tps-TenantID", "your-tenant-id")
            .setCompression("gzip")//压缩格式为gzip格式
            .setOkHttpUpload("OkHttp")//指定Http的传输方式
            .build()

        //初始化SdkMeterProvider
        val meterProvider = SdkMeterProvider.builder()
            .setResource(AttributeResource.buildResource())
            //为 counter 注册视图，聚合方式为 sum 及delta格式(delta,表示临近两次间隔期间的变化量,eg: 1/s,5/s...)
            .registerView(
                InstrumentSelector
                    .builder()
                    .setInstrumentType(
                        InstrumentType.COUNTER
                    )
                    .setInstrumentName(REQUESTER_NAME)
                    .build(),
                View
                    .builder()
                    .setAggregation(Aggregation.sum(AggregationTemporality.DELTA))
                    .appendAllBaggageAttributes()
                    .build()
            )
            //为 histogram 注册视图，聚合方式为 histogram (直方图,将测量值放在一个个指定的桶中,这样可以统计不同范围的分布情况)
            .registerView(
                InstrumentSelector
                    .builder()
                    .setInstrumentType(
                        InstrumentType.HISTOGRAM
                    )
                    .setInstrumentName(REQUESTER_COST_NAME)
                    .build(),
                View
                    .builder()
                    .setAggregation(Aggregation.histogram())
                    .appendAllBaggageAttributes()
                    .build()
            )
            .build()

        //设置全局MeterProvider用来全局获取Meter,进而创建Instrument
        GlobalMeterProvider.set(meterProvider)

        //IntervalMetricReader,按照指定时间周期上传度量指标:
        IntervalMetricReader.builder()
            .setMetricExporter(exporter)                    //http/json上传
            .setMetricProducers(setOf(meterProvider))
            .setExportIntervalMillis(10000)                    //每隔10秒上传一次
            .buildAndStart()

        //通过 meterProvider 获取 Meter：
        val meter = meterProvider.meterBuilder("tkd_kan_dian_app")    //instrumentationScopeName
            .setInstrumentationVersion("1.0.0")     //instrumentationScopeVersion
            .build()

        //计数指标：用来记录wnsRequest的访问次数
        wnsRequestCounter = meter
            .counterBuilder(REQUESTER_NAME)
            .setDescription("wns request count")
            .setUnit("1")
            .build()

        //直方图指标：用来记录wnsRequest的花费时间
        wnsRequestCostHistogram = meter
            .histogramBuilder(REQUESTER_COST_NAME)
            .setDescription("wns request cost time")
            .setUnit("ms")
            .build()
    }

    /**
     * Records costTime only when it lies in the inclusive range 0..VALID_TIME_COST, converted to
     * Double. For example, -1 and 300_000_001 are dropped silently, while 0 and 300_000_000 are
     * recorded.
     */
    fun addWnsRequestCost(costTime:Long,attributes: Attributes = Attributes.empty()){
        if ((costTime in 0..VALID_TIME_COST)){
            wnsRequestCostHistogram.record(costTime.toDouble(), attributes)
        }
    }

    /**
     * Adds 1 per call. Under the delta sum view, each export reports only the calls made since the
     * previous export, so 5 calls within one 10-second window export as 5.
     */
    fun addWnsRequestCounter(attributes: Attributes = Attributes.empty()) {
        wnsRequestCounter.add(1, attributes)
    }
}
