/*
 * Public entry point for status reports. It logs the push's seq, cmd and report content at debug
 * level, then passes the JSON unchanged to the engine's current TransferChannel.
 */
package com.tencent.raftlog.sdk.report

import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.utils.ConstantsUtils
import org.json.JSONObject

object ReportManager {
    private const val TAG = ConstantsUtils.SDK_LOG_PREFIX + "ReportManager"

    fun reportStatus(pushJson: JSONObject, reportBuffer: String?) {
        RFLHelper.d(TAG, "reportStatus start report seq = " + pushJson.optString("str_seq")
                + ", cmd = " + pushJson.optInt("int32_cmd") + ", content = " + reportBuffer)
        RFLEngine.getInstance().transferChannel.reportStatus(pushJson, reportBuffer)
    }
}
