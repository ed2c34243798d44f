/*
 * Builds the report parameter object from parsed PushData, reusing the push's own field names as
 * keys.
 */
package com.tencent.raftlog.sdk.report

import org.json.JSONObject

internal object Reporter {
    const val SERVANT_NAME = "VAS.VASDebugReportServer.VASDebugReportObj"
    const val FUNCTION_NAME = "report"

    fun getReportParams(push: PushData, pushHandleResult: String?): JSONObject {
        val json = JSONObject()
        json.put("int32_appid", push.appId)
        json.put("str_uid", push.uid)
        json.put("str_seq", push.seq)
        json.put("int32_cmd", push.cmd)
        // When the result is null, str_report_buffer is left out of the parameters.
        pushHandleResult?.let { json.put("str_report_buffer", it) }
        return json
    }
}
