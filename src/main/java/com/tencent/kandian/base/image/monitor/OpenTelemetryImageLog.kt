/*
 * Sends one INFO log record per image download to an OTLP HTTP JSON endpoint. The init block runs
 * once, on first access to the object, and must finish before recordImageDownloadLog can use
 * logSink. It registers tenant resource attributes, wraps the exporter in a batch processor, and
 * gets a named sink from the provider. Each recordImageDownloadLog call turns the download map
 * into attributes, builds the record through createLog and offers it to that sink, which exports
 * in batches rather than once per call.
 */
package com.tencent.kandian.base.image.monitor

import com.tencent.kandian.base.app.kdId
import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.otlp.logging.OtlpHttpJsonLogExporter
import com.tencent.opentelemetry.sdk.logging.LogSink
import com.tencent.opentelemetry.sdk.logging.LogSinkSdkProvider
import com.tencent.opentelemetry.sdk.logging.data.LogRecord
import com.tencent.opentelemetry.sdk.logging.export.BatchLogProcessor
import com.tencent.opentelemetry.sdk.resources.AttributeResource

import i.b.d.b.c.d_2

object OpenTelemetryImageLog {
    private lateinit var loggingProvider: LogSinkSdkProvider

    private lateinit var logSink: LogSink

    init {
        // global resource
        val attributesBuilder = d_2.a()
        attributesBuilder.put("tps.tenant.id", "YOUR_TENANT_ID")
        attributesBuilder.put("tps.tenant.name", "YOUR_TENANT_ID")
        AttributeResource.addAttributes(attributesBuilder.build())
        // set exporters
        val headers = HashMap<String, String>()
        headers["X-Tps-TenantID"] = "YOUR_TENANT_ID"
        // Records wait in a queue of at most 10 and are exported up to 5 at a time, with a 10
        // second delay between scheduled runs.
        val batchLogProcessor = BatchLogProcessor.builder(
            OtlpHttpJsonLogExporter(
                "https://telemetry.example/v1/logs",
                headers
            )
        )
            .setScheduleDelayMillis(10 * 1000L)
            .setMaxExportBatchSize(5)
            .setMaxQueueSize(10)
            .build()

        loggingProvider = LogSinkSdkProvider.builder()
            .build()
        loggingProvider.addLogProcessor(batchLogProcessor)

        logSink = loggingProvider.get("tkd_kan_dian_app", "1.0.0")

    }


    private fun createLog(
        message: String,
        traceId: String,
        spanId: String,
        flags: Int,
        attributes: Attributes,
    ): LogRecord {
        // The timestamp is taken when the record is built, so it marks the logging call, not the
        // start of the download.
        return LogRecord.builder()
            .setUnixTimeMillis(System.currentTimeMillis())
            .setTraceId(traceId)
            .setSpanId(spanId)
            .setFlags(flags)
            .setSeverity(LogRecord.Severity.INFO)
            .setSeverityText("INFO")
            .setName("imageDownloadLog")
            .setBody(message)
            .setAttributes(attributes)
            .build()
    }

    fun recordImageDownloadLog(
        traceId: String,
        spanId: String,
        flags: Int,
        businessType: Int,
        success: Boolean,
        downloadInfo: Map<String, String>,
    ) {
        val builder = d_2.a()
        // Each map entry is put under its own key, so download details travel as attributes while
        // the message body keeps only kdId, business type and the success flag.
        for ((key, value) in downloadInfo) {
            builder.put(key, value)
        }
        val attributes = builder.build()
        val message = "image download kdId=${kdId} businessType=${businessType} Success=${success}"
        val logRecord = createLog(message, traceId, spanId, flags, attributes)

        logSink.offer(logRecord)
    }

}
