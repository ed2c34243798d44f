// Stand-in for the span export of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): ended spans queue up and go to the exporter in batches, from one thread,
// every 5 s or as soon as a batch is full.
package com.tencent.opentelemetry.sdk.trace.export

import com.tencent.opentelemetry.sdk.common.CompletableResultCode
import com.tencent.opentelemetry.sdk.trace.data.SpanData
import com.tencent.opentelemetry.sdk.trace.SpanProcessor
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

interface SpanExporter {
    fun export(spans: Collection<SpanData>): CompletableResultCode

    fun flush(): CompletableResultCode = CompletableResultCode.ofSuccess()

    fun shutdown(): CompletableResultCode = flush()

    /** Shuts the exporter down, waiting 10 s at most. */
    fun close() {
        shutdown().join(10, TimeUnit.SECONDS)
    }
}

class BatchSpanProcessor private constructor(
    private val exporter: SpanExporter,
    private val maxBatchSize: Int,
    scheduleDelayMillis: Long
) : SpanProcessor {
    private val queue = LinkedBlockingQueue<SpanData>(2048)
    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "BatchSpanProcessor").apply { isDaemon = true } }

    init {
        worker.scheduleWithFixedDelay({ flush() }, scheduleDelayMillis, scheduleDelayMillis, TimeUnit.MILLISECONDS)
    }

    override fun onEnd(span: SpanData) {
        // A full queue drops the span, as the SDK does.
        if (queue.offer(span) && queue.size >= maxBatchSize) {
            worker.execute { flush() }
        }
    }

    private fun flush() {
        while (queue.isNotEmpty()) {
            val batch = ArrayList<SpanData>()
            queue.drainTo(batch, maxBatchSize)
            if (batch.isNotEmpty()) runCatching { exporter.export(batch) }
        }
    }

    class Builder internal constructor(private val exporter: SpanExporter) {
        private var delay = 5000L
        private var batchSize = 512

        fun setScheduleDelayMillis(delay: Long): Builder = apply { this.delay = delay }
        fun setMaxExportBatchSize(size: Int): Builder = apply { batchSize = size }
        fun build(): BatchSpanProcessor = BatchSpanProcessor(exporter, batchSize, delay)
    }

    companion object {
        @JvmStatic
        fun builder(exporter: SpanExporter): Builder = Builder(exporter)
    }
}
