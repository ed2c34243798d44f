// Stand-in for the OTLP/JSON upload of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry
// (an OpenTelemetry fork no registry serves): one HTTP POST of the JSON body (gzip when asked) with the exporter's
// headers. The collector is a setting: the system property kandian.telemetry.server (e.g. http://127.0.0.1:4318)
// takes the place of the scheme and host of the endpoint the app names.
package com.tencent.opentelemetry.otlp.json

import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.sdk.resources.Resource
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream

object OtlpJson {
    fun endpoint(url: String): String {
        val server = System.getProperty("kandian.telemetry.server")
        if (server.isNullOrEmpty()) return url
        val u = URL(url)
        return server.trimEnd('/') + u.file
    }

    /** Posts the body; true when the collector answered 2xx. */
    fun post(url: String, headers: Map<String, String>, body: JSONObject, gzip: Boolean): Boolean {
        val connection = URL(endpoint(url)).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.setRequestProperty("Content-Type", "application/json")
            headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            var bytes = body.toString().toByteArray()
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip")
                bytes = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()
            }
            connection.outputStream.use { it.write(bytes) }
            connection.responseCode in 200..299
        } finally {
            connection.disconnect()
        }
    }

    fun attributes(attributes: Attributes): JSONArray = JSONArray().apply {
        attributes.asMap().forEach { (key, value) ->
            val typed = when (value) {
                is Long, is Int -> JSONObject().put("intValue", value.toString())
                is Double -> JSONObject().put("doubleValue", value)
                is Boolean -> JSONObject().put("boolValue", value)
                else -> JSONObject().put("stringValue", value.toString())
            }
            put(JSONObject().put("key", key).put("value", typed))
        }
    }

    fun resource(resource: Resource): JSONObject = JSONObject().put("attributes", attributes(resource.attributes))
}
