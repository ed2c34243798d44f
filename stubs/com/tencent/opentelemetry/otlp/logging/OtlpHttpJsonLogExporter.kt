// Stand-in for the OTLP/JSON log exporter of the telemetry SDK the app carries repackaged under
// com.tencent.opentelemetry (an OpenTelemetry fork no registry serves): a batch of records as one resourceLogs body.
package com.tencent.opentelemetry.otlp.logging

import com.tencent.opentelemetry.otlp.json.OtlpJson
import com.tencent.opentelemetry.sdk.logging.data.LogRecord
import com.tencent.opentelemetry.sdk.logging.export.LogExporter
import org.json.JSONArray
import org.json.JSONObject

class OtlpHttpJsonLogExporter @JvmOverloads constructor(
    private val endpoint: String,
    private val headers: Map<String, String>,
    private val gzip: Boolean = false
) : LogExporter {
    override fun export(records: Collection<LogRecord>): Boolean {
        val logs = JSONArray()
        records.forEach { record ->
            logs.put(JSONObject()
                .put("timeUnixNano", (record.unixTimeMillis * 1_000_000).toString())
                .put("severityNumber", record.severity.number)
                .put("severityText", record.severityText ?: "")
                .put("name", record.name ?: "")
                .put("body", JSONObject().put("stringValue", record.body ?: ""))
                .put("attributes", OtlpJson.attributes(record.attributes))
                .put("traceId", record.traceId ?: "")
                .put("spanId", record.spanId ?: "")
                .put("flags", record.flags))
        }
        // The body carries no resource and no scope, so all records go under one unnamed resource;
        // the SDK's OTLP exporter groups records by resource and instrumentation scope and sends
        // both.
        val body = JSONObject().put("resourceLogs", JSONArray().put(JSONObject()
            .put("scopeLogs", JSONArray().put(JSONObject().put("logRecords", logs)))))
        return OtlpJson.post(endpoint, headers, body, gzip)
    }
}

class OtlpHttpJsonLogExporterBuilder {
    private var endpoint = ""
    private val headers = LinkedHashMap<String, String>()
    private var gzip = false

    fun setEndpoint(endpoint: String): OtlpHttpJsonLogExporterBuilder = apply { this.endpoint = endpoint }
    fun addHeader(key: String, value: String): OtlpHttpJsonLogExporterBuilder = apply { headers[key] = value }
    fun setCompression(method: String): OtlpHttpJsonLogExporterBuilder = apply { gzip = method == "gzip" }
    /** Which HTTP client uploads; this one always posts through HttpURLConnection. */
    fun setOkHttpUpload(client: String): OtlpHttpJsonLogExporterBuilder = this
    fun build(): OtlpHttpJsonLogExporter = OtlpHttpJsonLogExporter(endpoint, headers, gzip)
}
