// Stand-in for the OTLP/JSON span exporter of the telemetry SDK the app carries repackaged under
// com.tencent.opentelemetry (an OpenTelemetry fork no registry serves): a batch of spans as one resourceSpans body.
package com.tencent.opentelemetry.otlp.trace

import com.tencent.opentelemetry.otlp.json.OtlpJson
import com.tencent.opentelemetry.sdk.common.CompletableResultCode
import com.tencent.opentelemetry.sdk.trace.data.SpanData
import com.tencent.opentelemetry.sdk.trace.export.SpanExporter
import org.json.JSONArray
import org.json.JSONObject

class OtlpHttpJsonSpanExporter(private val endpoint: String, private val headers: Map<String, String>) : SpanExporter {
    override fun export(spans: Collection<SpanData>): CompletableResultCode {
        val body = JSONObject().put("resourceSpans", JSONArray().apply {
            spans.groupBy { it.resource }.forEach { (resource, group) ->
                put(JSONObject().put("resource", OtlpJson.resource(resource)).put("scopeSpans", JSONArray().apply {
                    group.groupBy { it.instrumentationLibraryInfo.name }.forEach { (scope, scoped) ->
                        put(JSONObject().put("scope", JSONObject().put("name", scope)).put("spans", JSONArray().apply {
                            scoped.forEach { put(span(it)) }
                        }))
                    }
                }))
            }
        })
        return if (OtlpJson.post(endpoint, headers, body, gzip = false)) CompletableResultCode.ofSuccess() else CompletableResultCode.ofFailure()
    }

    private fun span(span: SpanData) = JSONObject()
        .put("traceId", span.spanContext.traceId)
        .put("spanId", span.spanContext.spanId)
        .put("parentSpanId", span.parentSpanId ?: "")
        .put("name", span.name)
        .put("kind", span.kind.ordinal + 1)
        .put("startTimeUnixNano", span.startEpochNanos.toString())
        .put("endTimeUnixNano", span.endEpochNanos.toString())
        .put("attributes", OtlpJson.attributes(span.attributes))
        .put("events", JSONArray().apply {
            // Each event goes out without timeUnixNano, because SpanData here keeps only a name
            // and attributes per event; the SDK records and exports each event's time.
            span.events.forEach { (name, attributes) ->
                put(JSONObject().put("name", name).put("attributes", OtlpJson.attributes(attributes)))
            }
        })
        .put("status", JSONObject().put("code", span.status.ordinal))
}
