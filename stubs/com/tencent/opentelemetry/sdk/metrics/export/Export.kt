// Stand-in for the metric export of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): every interval the reader collects the producers' metrics and hands
// them to the exporter.
package com.tencent.opentelemetry.sdk.metrics.export

import com.tencent.opentelemetry.sdk.metrics.data.MetricData
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

interface MetricExporter {
    fun export(metrics: Collection<MetricData>): Boolean
}

interface MetricProducer {
    fun collectAllMetrics(): Collection<MetricData>
}

class IntervalMetricReader private constructor(
    private val exporter: MetricExporter,
    private val producers: Collection<MetricProducer>,
    private val intervalMillis: Long
) {
    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "IntervalMetricReader").apply { isDaemon = true } }

    fun start(): IntervalMetricReader = apply {
        worker.scheduleWithFixedDelay({ collectAndExport() }, intervalMillis, intervalMillis, TimeUnit.MILLISECONDS)
    }

    fun collectAndExport() {
        val metrics = producers.flatMap { it.collectAllMetrics() }
        if (metrics.isNotEmpty()) runCatching { exporter.export(metrics) }
    }

    class Builder internal constructor() {
        private var exporter: MetricExporter? = null
        private var producers: Collection<MetricProducer> = emptyList()
        private var interval = 60_000L
        fun setMetricExporter(exporter: MetricExporter): Builder = apply { this.exporter = exporter }
        fun setMetricProducers(producers: Collection<MetricProducer>): Builder = apply { this.producers = producers }
        fun setExportIntervalMillis(interval: Long): Builder = apply { this.interval = interval }
        fun build(): IntervalMetricReader = IntervalMetricReader(exporter!!, producers, interval)
        fun buildAndStart(): IntervalMetricReader = build().start()
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
