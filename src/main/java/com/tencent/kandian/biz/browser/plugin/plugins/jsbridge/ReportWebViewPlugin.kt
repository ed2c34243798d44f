/*
 * Serves the "report" bridge path by turning a page's event code and optional parameter string
 * into a ReportTask. reportBeacon checks the argument, flattens the parameters into a string map,
 * optionally shows a debug toast, then sends the report.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.browser.plugin.BaseWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import org.json.JSONException
import org.json.JSONObject

class ReportWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {

    override fun getInterestedPath(): List<String> {
        return listOf("report")
    }

    override fun getMethodMap(): Map<String, (WebViewPathParam) -> Boolean> {
        return mapOf(
                "reportBeacon" to this::reportBeacon
        )
    }

    // region Report
    fun reportBeacon(param: WebViewPathParam): Boolean {
        val data = BaseWebViewPlugin.getDataWithOnlyOneArg(param)
        // A missing argument is logged and treated as handled by returning true.
        if (data == null) {
            QLog.e(TAG, "reportBeacon, params=null")
            return true
        }
        val eventCode = data.optString("eventCode")
        if (!eventCode.isNullOrEmpty()) {
            // reportParams arrives as a JSON string and is parsed again; each value is
            // stringified, so {"id":5,"ok":true} becomes {id="5", ok="true"}.
            val reportParamsStr = data.optString("reportParams")
            val reportMap = HashMap<String, String>()
            if (!reportParamsStr.isNullOrEmpty()) {
                try {
                    val reportParams = JSONObject(reportParamsStr)
                    for (key in reportParams.keys()) {
                        val value = reportParams[key]
                        if (value != null) {
                            reportMap[key] = value.toString()
                        }
                    }
                } catch (e: JSONException) {
                    // If the string is not valid JSON, the constructor throws before any entry is
                    // added, so the error is logged and the event is still reported with an empty
                    // map.
                    QLog.e(TAG, "reportBeacon error", e)
                }
            }

            // The toast appears only when the local debug flag is set, and that flag defaults to
            // false.
            if (needShowReportToast()) {
                showToast("eventCode=$eventCode, reportMap=$reportMap")
            }

            ReportTask(eventCode)
                    .addParams(reportMap)
                    .report()
        } else {
            // An empty or missing eventCode skips reporting entirely and only logs.
            QLog.e(TAG, "reportBeaconError, eventCode=$eventCode")
        }
        // Every path that gets this far returns true, whether or not a report was sent.
        return true
    }
    // endregion Report

    private fun needShowReportToast(): Boolean {
        return LocalConfig.getBoolean(KEY_SHOW_TOAST_WHEN_REPORT_FOR_DEBUG, false, false)
    }

    companion object {
        const val TAG = "ReportWebViewPlugin"

        const val KEY_SHOW_TOAST_WHEN_REPORT_FOR_DEBUG = "KEY_SHOW_TOAST_WHEN_REPORT_FOR_DEBUG"
    }
}
