/*
 * Implements the push bridge callbacks. A shown-notification URI carries a Base64 protobuf in its
 * "data" parameter; its extra field feeds the exposure report. Text messages are parsed and handed
 * to PushUtil. Command JSON is read by handleCMD, where command 102 starts a log upload. The
 * object keeps no state between calls.
 */
package com.tencent.kandian.biz.push

import android.net.Uri
import android.util.Base64
import com.tencent.android.tpush.XGPushManager
import com.tencent.kandian.base.app.getKdId
import com.tencent.kandian.base.ktx.getAppContext
import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.bridge.IPushBridge
import com.tencent.kandian.repo.proto.push.PushModel
import com.tencent.kandian.thread.networkThread
import org.json.JSONException
import org.json.JSONObject

object PushBridge : IPushBridge {
    const val CMD_GET_LOG = 102
    const val TAG = "PushBridge"
    override fun onNotificationShowedResult(uriString: String) {
        val uri = Uri.parse(uriString)
        val dataString = uri.getQueryParameter("data")
        // A missing "data" parameter is decoded as an empty input rather than failing on null.
        val data = Base64.decode(dataString ?: "", Base64.DEFAULT)
        val pushData = PushModel.PushData()
        pushData.mergeFrom(data)
        val pushExtra = pushData.extra.get()
        PushReportUtil.notificationExposeReport(pushExtra)
    }

    override fun getKanDianId(): Long {
        return getKdId()
    }

    override fun uploadLog() {
        XGPushManager.uploadLogFile(getAppContext(), UploadLogTask())
    }

    override fun showToast(msg: String) {
        // top-level toast helper, not this member
        com.tencent.kandian.base.util.toast.showToast(msg)
    }

    override fun handleTextMessage(customContent: String) {
        // Only the log line is posted to the network thread; parsing and dispatch below run on the
        // caller's thread.
        networkThread {
            QLog.i("PushManager", "handleTextMessage customContent = $customContent")
        }
        // When getDataFromString returns null, the message is dropped silently, and optString
        // gives an empty string for a missing "cmd" or "data".
        PushUtil.getDataFromString(customContent)?.let {
            val cmd = it.optString("cmd")
            val data = it.optString("data")
            PushUtil.handlePushData(cmd, data, PushUtil.MessageType.TEXT)
        }
    }

    private fun handleCMD(pushJson: JSONObject) {
        // A missing or non-numeric "int32_cmd" becomes -1, which matches no branch, so nothing
        // runs.
        val cmd = pushJson.optInt("int32_cmd", -1)
        val cmdSeq = pushJson.optString("str_seq", "")
        QLog.i("PushManager", "handleCMD seq = $cmdSeq, cmd = $cmd")
        val result = JSONObject()
        result.put("status", 1)
        when (cmd) {
            CMD_GET_LOG -> {
                uploadLog()
            }
        }

    }

    fun handlePushMessage(jsonData: String) {
        try {
            // Malformed JSON is caught here, and the raw payload is logged with a report instead
            // of being thrown to the push SDK.
            handleCMD(JSONObject(jsonData))
        } catch (e: JSONException) {
            QLog.eWithReport("PushManager", jsonData, "com/tencent/kandian/biz/push/PushBridge", "handlePushMessage", "76")
        }
    }

}
