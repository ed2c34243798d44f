/*
 * Keeps two image download metrics, a count and a cost histogram, and exports them over OTLP HTTP
 * JSON every 10 seconds. The init block runs once, on first access to the object. It registers
 * tenant resource attributes, builds a meter provider with one view per instrument, installs it as
 * the global provider, and starts a reader that pulls from it. Only then does it create the two
 * instruments that the public methods write to. Both methods tag values with the same business
 * type and success attributes, so counts and costs split the same way.
 */
package com.tencent.kandian.base.image.monitor

import com.tencent.opentelemetry.api.metrics.DoubleHistogram
import com.tencent.opentelemetry.api.metrics.GlobalMeterProvider
import com.tencent.opentelemetry.api.metrics.LongCounter
import com.tencent.opentelemetry.otlp.metrics.OtlpHttpJsonMetricExporter
import com.tencent.opentelemetry.sdk.metrics.SdkMeterProvider
import com.tencent.opentelemetry.sdk.metrics.common.InstrumentType
import com.tencent.opentelemetry.sdk.metrics.data.AggregationTemporality
import com.tencent.opentelemetry.sdk.metrics.export.IntervalMetricReader
import com.tencent.opentelemetry.sdk.metrics.view.Aggregation
import com.tencent.opentelemetry.sdk.metrics.view.InstrumentSelector
import com.tencent.opentelemetry.sdk.metrics.view.View
import com.tencent.opentelemetry.sdk.resources.AttributeResource

import i.b.d.b.c.c_2
import i.b.d.b.c.d_2

object OpenTelemetryImageMetrics {

    private const val KAN_DINA_IMAGE_DOWNLOAD_COST_NAME = "imageDownloadCost"
    private const val KAN_DINA_IMAGE_DOWNLOAD_NAME = "imageDownloadCount"

    /**
     * Upper bound for an accepted cost; addImageDownloadCost drops values above it, as well as
     * negative ones.
     */
    private const val VALID_TIME_COST = 600000000
    private val imageDownloadCounter: LongCounter
    private val imageDownloadCostHistogram: DoubleHistogram

    init {
        // global resource
        val attributesBuilder = d_2.a()
        attributesBuilder.put("tps.tenant.id", "YOUR_TENANT_ID")
        attributesBuilder.put("tps.tenant.name", "YOUR_TENANT_ID")
        AttributeResource.addAttributes(attributesBuilder.build())
        // set exporters
        val headers = HashMap<String, String>()
        headers["X-Tps-TenantID"] = "YOUR_TENANT_ID"

        // set intervals / temporality / view

        val otlpExporter = OtlpHttpJsonMetricExporter(
            "https://telemetry.example/v1/metrics",
            headers
        )
        // Each view applies only to the instrument of the matching type and constant name. The
        // counter is summed as deltas, so each export carries the count since the previous one,
        // and the histogram uses the default histogram aggregation.
        val sdkMeterProvider = SdkMeterProvider.builder()
            .setResource(AttributeResource.buildResource())
            .registerView(
                InstrumentSelector.builder()
                    .setInstrumentType(InstrumentType.COUNTER)
                    .setInstrumentName(KAN_DINA_IMAGE_DOWNLOAD_NAME)
                    .build(),
                View.builder()
                    .setAggregation(Aggregation.sum(AggregationTemporality.DELTA))
                    .appendAllBaggageAttributes()
                    .build()
            )
            .registerView(
                InstrumentSelector.builder()
                    .setInstrumentType(InstrumentType.HISTOGRAM)
                    .setInstrumentName(KAN_DINA_IMAGE_DOWNLOAD_COST_NAME)
                    .build(),
                View.builder()
                    .setAggregation(Aggregation.histogram())
                    .appendAllBaggageAttributes()
                    .build()
            )
            .build()

        GlobalMeterProvider.set(sdkMeterProvider)

        // The reader starts exporting at build time and holds the provider as its producer, so
        // instruments created after this line are still exported.
        IntervalMetricReader.builder()
            .setMetricExporter(otlpExporter)
            .setMetricProducers(setOf(sdkMeterProvider))
            .setExportIntervalMillis(10 * 1000L)
            .buildAndStart()

        val meter = sdkMeterProvider.meterBuilder("tkd_kan_dian_app").setInstrumentationVersion("1.0.0").build()
        imageDownloadCounter =
            meter.counterBuilder(KAN_DINA_IMAGE_DOWNLOAD_NAME).setDescription("kan dian image download count")
                .setUnit("1").build()

        imageDownloadCostHistogram =
            meter.histogramBuilder(KAN_DINA_IMAGE_DOWNLOAD_COST_NAME).setDescription("kan dian image download cost")
                .setUnit("ms").build()
    }

    fun addImageDownloadCost(businessType: Int, requestSuccess: Boolean, costTime: Long) {
        // Example: a cost of -1 or 600000001 returns without recording, while 0 and 600000000 are
        // kept.
        if (costTime < 0 || costTime > VALID_TIME_COST) {
            return
        }
        val attributes = d_2.d(
            c_2.h("image.download.business.type"), businessType.toString(),
            c_2.h("image.download.success"), requestSuccess.toString()
        )
        // The cost is recorded as a double in the histogram whose unit is declared as ms.
        imageDownloadCostHistogram.record(costTime.toDouble(), attributes)
    }

    fun addImageDownloadCounter(businessType: Int, requestSuccess: Boolean) {
        val attributes = d_2.d(
            c_2.h("image.download.business.type"), businessType.toString(),
            c_2.h("image.download.success"), requestSuccess.toString()
        )
        // Each call adds exactly one. A download that should be both counted and timed needs this
        // call and addImageDownloadCost.
        imageDownloadCounter.add(1, attributes)
    }


}
