// Stand-in for the log record of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry.
package com.tencent.opentelemetry.sdk.logging.data

import com.tencent.opentelemetry.api.common.Attributes

class LogRecord private constructor(
    val unixTimeMillis: Long,
    val traceId: String?,
    val spanId: String?,
    val flags: Int,
    val severity: Severity,
    val severityText: String?,
    val name: String?,
    val body: String?,
    val attributes: Attributes
) {
    /**
     * Only seven severities exist here; OpenTelemetry's Severity also has numbered steps between
     * them, such as TRACE2 to TRACE4 with numbers 2 to 4.
     */
    enum class Severity(val number: Int) { UNDEFINED_SEVERITY_NUMBER(0), TRACE(1), DEBUG(5), INFO(9), WARN(13), ERROR(17), FATAL(21) }

    class Builder internal constructor() {
        private var time = 0L
        private var traceId: String? = null
        private var spanId: String? = null
        private var flags = 0
        private var severity = Severity.UNDEFINED_SEVERITY_NUMBER
        private var severityText: String? = null
        private var name: String? = null
        private var body: String? = null
        private var attributes = Attributes.empty()

        fun setUnixTimeMillis(time: Long): Builder = apply { this.time = time }
        fun setTraceId(traceId: String?): Builder = apply { this.traceId = traceId }
        fun setSpanId(spanId: String?): Builder = apply { this.spanId = spanId }
        fun setFlags(flags: Int): Builder = apply { this.flags = flags }
        fun setSeverity(severity: Severity): Builder = apply { this.severity = severity }
        fun setSeverityText(text: String?): Builder = apply { severityText = text }
        fun setName(name: String?): Builder = apply { this.name = name }
        fun setBody(body: String?): Builder = apply { this.body = body }
        fun setAttributes(attributes: Attributes): Builder = apply { this.attributes = attributes }
        fun build(): LogRecord = LogRecord(time, traceId, spanId, flags, severity, severityText, name, body, attributes)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
