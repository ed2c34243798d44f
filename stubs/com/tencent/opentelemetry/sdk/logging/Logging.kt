// Stand-in for the logging SDK of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): records offered to a sink go to every processor of the provider.
package com.tencent.opentelemetry.sdk.logging

import com.tencent.opentelemetry.sdk.logging.data.LogRecord

interface LogSink {
    fun offer(record: LogRecord)
}

interface LogProcessor {
    fun addLogRecord(record: LogRecord)
}

class LogSinkSdkProvider private constructor() {
    private val processors = java.util.concurrent.CopyOnWriteArrayList<LogProcessor>()

    fun addLogProcessor(processor: LogProcessor) {
        processors.add(processor)
    }

    operator fun get(instrumentationName: String, instrumentationVersion: String?): LogSink = object : LogSink {
        override fun offer(record: LogRecord) = processors.forEach { it.addLogRecord(record) }
    }

    class Builder internal constructor() {
        fun build(): LogSinkSdkProvider = LogSinkSdkProvider()
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
