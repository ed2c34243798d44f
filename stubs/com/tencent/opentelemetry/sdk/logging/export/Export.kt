// Stand-in for the log export of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): records queue up (beyond the queue's size they are dropped) and go to the
// exporter in batches, every schedule delay or as soon as a batch is full.
package com.tencent.opentelemetry.sdk.logging.export

import com.tencent.opentelemetry.sdk.logging.LogProcessor
import com.tencent.opentelemetry.sdk.logging.data.LogRecord
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

interface LogExporter {
    fun export(records: Collection<LogRecord>): Boolean
}

class BatchLogProcessor private constructor(
    private val exporter: LogExporter,
    delayMillis: Long,
    private val batchSize: Int,
    queueSize: Int
) : LogProcessor {
    private val queue = LinkedBlockingQueue<LogRecord>(queueSize)
    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "BatchLogProcessor").apply { isDaemon = true } }

    init {
        worker.scheduleWithFixedDelay({ flush() }, delayMillis, delayMillis, TimeUnit.MILLISECONDS)
    }

    override fun addLogRecord(record: LogRecord) {
        if (queue.offer(record) && queue.size >= batchSize) {
            worker.execute { flush() }
        }
    }

    private fun flush() {
        while (queue.isNotEmpty()) {
            val batch = ArrayList<LogRecord>()
            queue.drainTo(batch, batchSize)
            if (batch.isNotEmpty()) runCatching { exporter.export(batch) }
        }
    }

    class Builder internal constructor(private val exporter: LogExporter) {
        private var delay = 5000L
        private var batchSize = 512
        private var queueSize = 2048
        fun setScheduleDelayMillis(delay: Long): Builder = apply { this.delay = delay }
        fun setMaxExportBatchSize(size: Int): Builder = apply { batchSize = size }
        fun setMaxQueueSize(size: Int): Builder = apply { queueSize = size }
        fun build(): BatchLogProcessor = BatchLogProcessor(exporter, delay, batchSize, queueSize)
    }

    companion object {
        @JvmStatic
        fun builder(exporter: LogExporter): Builder = Builder(exporter)
    }
}
