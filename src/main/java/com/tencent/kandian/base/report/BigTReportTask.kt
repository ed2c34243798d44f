/*
 * Collects BigT report fields into a string map through chained setters, each of which returns the
 * same task. report() then passes the action and that map to reportRuntime.bigTReportRequest on
 * normalThread. Setting a field twice keeps the last value.
 */
package com.tencent.kandian.base.report

import com.tencent.kandian.base.app.reportRuntime
import com.tencent.kandian.thread.normalThread
import org.json.JSONObject

class BigTReportTask(val action: String) {

    private val params by lazy {
        hashMapOf<String, String>()
    }

    fun fromUin(uin: String): BigTReportTask {
        params[BigTReportRequestImpl.KEY_FROM_UIN] = uin
        return this
    }

    fun toUin(uin: String): BigTReportTask {
        params[BigTReportRequestImpl.KEY_TO_UIN] = uin
        return this
    }

    fun fromType(fromType: Int): BigTReportTask {
        params[BigTReportRequestImpl.KEY_FROM_TYPE] = fromType.toString()
        return this
    }

    fun count(count: Int): BigTReportTask {
        params[BigTReportRequestImpl.KEY_COUNT] = count.toString()
        return this
    }

    fun r2(r2: String): BigTReportTask {
        params[BigTReportRequestImpl.KEY_R2] = r2
        return this
    }

    fun r3(r3: String): BigTReportTask {
        params[BigTReportRequestImpl.KEY_R3] = r3
        return this
    }

    fun r4(r4: String): BigTReportTask {
        params[BigTReportRequestImpl.KEY_R4] = r4
        return this
    }

    fun r5(r5: String): BigTReportTask {
        params[BigTReportRequestImpl.KEY_R5] = r5
        return this
    }

    /**
     * The JSON object is turned into text, and the request parses that text back into JSON when it
     * merges in the common parameters.
     */
    fun r5(r5: JSONObject) = r5(r5.toString())

    fun report() {
        normalThread {
            // This runs later on normalThread and reads the live map, so setters called after
            // report() can change what gets sent.
            reportRuntime.bigTReportRequest.report(action, params)
        }
    }

}
