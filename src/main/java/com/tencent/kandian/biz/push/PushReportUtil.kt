package com.tencent.kandian.biz.push

import com.tencent.kandian.base.report.BigTReportTask
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.log.QLog

import org.json.JSONException
import org.json.JSONObject

object PushReportUtil {

    private const val TAG = "PushReportUtil"

    class PushReportData {
        var rowkey: String = ""
        var pushType: Int = 0
        var picture: Int = 0
        var pushReport: String = ""
    }

    fun notificationClickReport(extra: String) {
        val obj = parseReportData(extra)
        ReportTask("kd_click_push")
            .addParam("rowkey", obj.rowkey)
            .addParam("push_type", obj.pushType)
            .addParam("push_report", obj.pushReport)
            .report()
        BigTReportTask("0X800BF18")
            .r2(obj.rowkey)
            .r3(obj.pushType.toString())
            .r4(obj.picture.toString())
            .r5(obj.pushReport)
            .report()
    }

    fun notificationExposeReport(extra: String) {
        val obj = parseReportData(extra)
        ReportTask("kd_exp_push")
            .addParam("rowkey", obj.rowkey)
            .addParam("push_type", obj.pushType)
            .addParam("push_report", obj.pushReport)
            .report()
        BigTReportTask("0X800BF17")
            .r2(obj.rowkey)
            .r3(obj.pushType.toString())
            .r4(obj.picture.toString())
            .r5(obj.pushReport)
            .report()
    }

    fun parseReportData(extra: String): PushReportData {
        val data = PushReportData()
        try {
            val jsonObject = JSONObject(extra)
            data.rowkey = jsonObject.optString("rowkey")
            data.pushType = jsonObject.optInt("push_type")
            data.picture = jsonObject.optInt("picture")
            data.pushReport = jsonObject.optString("push_report")
        } catch (e: JSONException) {
            QLog.eWithReport(
                TAG,
                "parseReportData failed $e",
                "com/tencent/kandian/biz/push/PushReportUtil",
                "parseReportData",
                "60"
            )
        }
        return data
    }
}
