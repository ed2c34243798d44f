/*
 * Turns an event code and a string map into one pipe-delimited report line and hands it to
 * BigTReportRepository.instance. report first rewrites the R5 entry of the caller's map: it merges
 * fixed version fields, the device brand and the common parameters from reportRuntime into R5 as
 * JSON. buildReportContent then reads that same map and lays out the fields in a fixed order. The
 * caller's HashMap is changed in place, so after the call its R5 value holds the merged JSON.
 */
package com.tencent.kandian.base.report

import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.reportRuntime
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.log.QLog
import org.json.JSONException
import org.json.JSONObject

class BigTReportRequestImpl : IReportRequest {

    companion object {
        const val TAG = "KanDianReport.BigTReportRequestImpl"

        const val KEY_FROM_UIN = "key_from_uin"
        const val KEY_TO_UIN = "key_to_uin"
        const val KEY_FROM_TYPE = "from_type"
        const val KEY_COUNT = "count"
        const val KEY_R2 = "r2"
        const val KEY_R3 = "r3"
        const val KEY_R4 = "r4"
        const val KEY_R5 = "r5"

        // 主动作
        const val VALUE_MAIN_ACTION = "Pb_account_lifeservice"
    }

    /**
     * 公共参数放在R5
     */
    private fun appendCommonParams(eventCode: String, r5: String): String {
        // An empty R5 starts a fresh JSON object. Any other R5 must parse as a JSON object.
        val r5Json = if (r5.isEmpty()) {
            JSONObject()
        } else {
            try {
                JSONObject(r5)
            } catch (e: JSONException) {
                QLog.eWithReport(TAG, "appendCommonParams, inValid r5")
                if (!BuildConfig.IS_PUBLIC_VERSION) {
                    "请确保大T为${eventCode}的上报R5是一个JSON".showToast()
                }
                // Text that does not parse is returned unchanged, so that report gets no common
                // parameters. The toast only appears when IS_PUBLIC_VERSION is false.
                return r5
            }
        }
        return r5Json.apply {
            put("version_standard", "3.2.6")
            put("version_detail", "3.2.6.${BuildConfig.VERSION_CODE}")
            put("os_standard", "1")
            put("kandian_mode_new", "5")
            put("brand", DeviceUtil.getDeviceBand())
            // The common parameters are put last, so any key they share with the caller's R5 or
            // with the fixed fields above ends up with the common value.
            reportRuntime.commonParamsRepository.getCommonParams().forEach {
                put(it.key, it.value)
            }
        }.toString()
    }

    /**
     * Fields go in this order, each followed by a pipe: main action, from uin (default kdId), to
     * uin, event code twice, from type (default 0), count (default 0), a constant 0, then R2 to R5
     * (default empty). For example, eventCode "e1", kdId 7 and no params give
     * Pb_account_lifeservice|7||e1|e1|0|0|0|||||.
     */
    private fun buildReportContent(
        eventCode: String, params: HashMap<String, String>
    ): String =
        buildString {
            this
                .append(VALUE_MAIN_ACTION)
                .append("|")
                .append(params[KEY_FROM_UIN] ?: kdId.toString())
                .append("|")
                .append(params[KEY_TO_UIN] ?: "")
                .append("|")
                .append(eventCode)
                .append("|")
                .append(eventCode)
                .append("|")
                .append(params[KEY_FROM_TYPE] ?: 0)
                .append("|")
                .append(params[KEY_COUNT] ?: 0)
                .append("|")
                .append(0)
                .append("|")
                .append(params[KEY_R2] ?: "")
                .append("|")
                .append(params[KEY_R3] ?: "")
                .append("|")
                .append(params[KEY_R4] ?: "")
                .append("|")
                .append(params[KEY_R5] ?: "")
                .append("|")
        }

    override fun report(eventCode: String, params: HashMap<String, String>) {
        val r5 = params[KEY_R5]
        // The merged R5 is written back into params before the line is built so that
        // buildReportContent picks it up. A missing R5 counts as empty, so every report carries
        // the common parameters unless R5 is invalid JSON.
        params[KEY_R5] = appendCommonParams(eventCode, r5 ?: "")

        val reportContent = buildReportContent(eventCode, params)
        if (QLog.isColorLevel()) {
            // The logged params already contain the merged R5.
            QLog.d(TAG, "report, eventName=$eventCode, params=$params")
        }
        BigTReportRepository.instance.sendReportData(reportContent)
    }

}
