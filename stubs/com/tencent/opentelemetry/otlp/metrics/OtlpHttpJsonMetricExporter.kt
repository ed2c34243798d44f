// Stand-in for the OTLP/JSON metric exporter of the telemetry SDK the app carries repackaged under
// com.tencent.opentelemetry (an OpenTelemetry fork no registry serves): delta sums and histograms as one
// resourceMetrics body.
package com.tencent.opentelemetry.otlp.metrics

import com.tencent.opentelemetry.otlp.json.OtlpJson
import com.tencent.opentelemetry.sdk.metrics.common.InstrumentType
import com.tencent.opentelemetry.sdk.metrics.data.MetricData
import com.tencent.opentelemetry.sdk.metrics.export.MetricExporter
import org.json.JSONArray
import org.json.JSONObject

class OtlpHttpJsonMetricExporter @JvmOverloads constructor(
    private val endpoint: String,
    private val headers: Map<String, String>,
    private val gzip: Boolean = false
) : MetricExporter {
    override fun export(metrics: Collection<MetricData>): Boolean {
        val body = JSONObject().put("resourceMetrics", JSONArray().apply {
            metrics.groupBy { it.resource }.forEach { (resource, group) ->
                put(JSONObject().put("resource", OtlpJson.resource(resource)).put("scopeMetrics", JSONArray().apply {
                    group.groupBy { it.instrumentationName }.forEach { (scope, scoped) ->
                        put(JSONObject().put("scope", JSONObject().put("name", scope)).put("metrics", JSONArray().apply {
                            scoped.forEach { put(metric(it)) }
                        }))
                    }
                }))
            }
        })
        return OtlpJson.post(endpoint, headers, body, gzip)
    }

    private fun metric(metric: MetricData): JSONObject {
        val points = JSONArray()
        metric.points.forEach { point ->
            val json = JSONObject().put("attributes", OtlpJson.attributes(point.attributes))
            if (metric.type == InstrumentType.HISTOGRAM) {
                // A histogram point carries only count, sum, min and max, with no bucketCounts or
                // explicitBounds, which the SDK's OTLP exporter sends from its default
                // explicit-bucket histogram.
                json.put("count", point.count.toString()).put("sum", point.sum).put("min", point.min).put("max", point.max)
            } else {
                json.put("asInt", point.sum.toLong().toString())
            }
            points.put(json)
        }
        // Temporality is always 1, which is delta in OTLP, whatever the instrument; the SDK
        // reports the temporality its aggregation used.
        val data = JSONObject().put("dataPoints", points).put("aggregationTemporality", 1)
        return JSONObject().put("name", metric.name).put("description", metric.description).put("unit", metric.unit)
            .put(if (metric.type == InstrumentType.HISTOGRAM) "histogram" else "sum", data)
    }
}

class OtlpHttpJsonMetricExporterBuilder {
    private var endpoint = ""
    private val headers = LinkedHashMap<String, String>()
    private var gzip = false

    fun setEndpoint(endpoint: String): OtlpHttpJsonMetricExporterBuilder = apply { this.endpoint = endpoint }
    fun addHeader(key: String, value: String): OtlpHttpJsonMetricExporterBuilder = apply { headers[key] = value }
    fun setCompression(method: String): OtlpHttpJsonMetricExporterBuilder = apply { gzip = method == "gzip" }
    /** Which HTTP client uploads; this one always posts through HttpURLConnection. */
    fun setOkHttpUpload(client: String): OtlpHttpJsonMetricExporterBuilder = this
    fun build(): OtlpHttpJsonMetricExporter = OtlpHttpJsonMetricExporter(endpoint, headers, gzip)
}
