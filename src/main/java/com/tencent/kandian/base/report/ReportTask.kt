/*
 * Collects string parameters for one event code through chained calls, then passes the event code
 * and the map to reportRuntime.beaconReportRequest.report. Every add method writes into the same
 * lazily created HashMap and returns this task, so calls can chain; numbers are stored as their
 * toString text, and a later write to a key replaces the earlier value. Call report after all
 * adds.
 */
package com.tencent.kandian.base.report

import com.tencent.kandian.base.app.reportRuntime
import com.tencent.kandian.base.util.JSONUtils
import com.tencent.kandian.thread.normalThread
import org.json.JSONObject

class ReportTask(private val eventCode: String) {

    private val params: HashMap<String, String> by lazy { HashMap() }

    companion object {
        const val TAG = "KanDianReportReportTask"
    }

    fun addJSONParams(params: String): ReportTask {
        // When JSONUtils.isJSONValid rejects the text, the map is left unchanged and the call
        // still chains.
        if (!JSONUtils.isJSONValid(params)) {
            return this
        }
        // An empty string becomes an empty JSONObject, so no keys are added.
        val obj: JSONObject = if (params.isEmpty()) JSONObject() else JSONObject(params)
        for (key in obj.keys()) {
            // A nested value is stored as its JSON text, so {"a":{"b":1}} stores a as {"b":1}, and
            // a JSON null is stored as the text "null".
            val value = obj.opt(key)
            if (value == null) {
                continue
            } else {
                this.params[key] = value.toString()
            }
        }
        return this
    }

    fun addParam(key: String, value: String): ReportTask {
        params[key] = value
        return this
    }

    fun addParam(key: String, value: Long): ReportTask {
        params[key] = value.toString()
        return this
    }

    fun addParam(key: String, value: Int): ReportTask {
        params[key] = value.toString()
        return this
    }

    fun addParam(key: String, value: Double): ReportTask {
        params[key] = value.toString()
        return this
    }

    fun addParam(key: String, value: Float): ReportTask {
        params[key] = value.toString()
        return this
    }

    fun addParams(params: Map<String, String>): ReportTask {
        this.params.putAll(params)
        return this
    }

    /**
     * With JvmOverloads, Java can call report() with no argument, which defers the send to
     * normalThread.
     */
    @JvmOverloads
    fun report(realTime: Boolean = false) {
        if (realTime) {
            reportRuntime.beaconReportRequest.report(eventCode, params)
        } else {
            normalThread {
                reportRuntime.beaconReportRequest.report(eventCode, params)
            }
        }
    }
}
