/*
 * Answers two page queries under the "live" path: whether an app package is installed, and which
 * live room is being prepared. Both handlers read their single JSON argument, build a {data,
 * retCode} reply and pass it to the page's callback through callJs. They return true whatever
 * happens. Neither replies while the hosting activity is missing or finishing, so the page's
 * callback is then never called.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.ktx.isAppInstall
import com.tencent.kandian.biz.browser.plugin.BaseWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.live.preparelive.PrepareLive
import com.tencent.kandian.log.QLog
import kotlin.reflect.KFunction
import org.json.JSONObject

class LiveWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {

    override fun getInterestedPath(): List<String> = listOf("live")

    override fun getMethodMap(): Map<String, KFunction<Boolean>> = mapOf(
            Pair("getRoomInfo", ::getLiveRoomInfo),
            Pair("isAppInstall", ::checkAppInstalled)
        )

    /**
     * Missing packageName or callback fields read as empty strings. retCode is 0 whatever the
     * install check says, and the answer is in data.isAppInstalled.
     */
    private fun checkAppInstalled(param: WebViewPathParam): Boolean {
        val activity = pluginEngine?.activity
        if (activity == null || activity.isFinishing) {
            QLog.i(TAG, "#getLiveRoomInfo: activity.isFinishing")
            return true
        }

        val data = BaseWebViewPlugin.getDataWithOnlyOneArg(param) ?: return true

        val packageName = data.optString("packageName")
        val callback = data.optString("callback")
        val isAppInstalled = application.isAppInstall(packageName)
        val result = JSONObject()
        val isAppInstalledContent = JSONObject()
        isAppInstalledContent.put("isAppInstalled", isAppInstalled)
        result.put("data", isAppInstalledContent)
        result.put("retCode", 0)

        callJs(callback, result.toString())
        return true
    }

    /**
     * Reads the room state from PrepareLive at the moment of the call.
     */
    private fun getLiveRoomInfo(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#getLiveRoomInfo: param=$param")

        val activity = pluginEngine?.activity
        if (activity == null || activity.isFinishing) {
            QLog.i(TAG, "#getLiveRoomInfo: activity.isFinishing")
            return true
        }

        val data = BaseWebViewPlugin.getDataWithOnlyOneArg(param) ?: return true

        val callback = data.optString("callback")

        // result: { data: { anchorId, roomId, roomName, programId }, retCode: 0 },
        // or an empty data object with retCode -1 when there is no program
        val result = JSONObject()

        val anchorId = PrepareLive.getLiveAnchorId()
        val roomId = PrepareLive.getLiveRoomId()
        val programId = PrepareLive.getLiveProgramId()
        val roomName = PrepareLive.getLiveRoomName()
        // Only programId decides success; anchorId, roomId and roomName are not checked. org.json
        // drops any key whose value is null, so those fields can be absent even with retCode 0.
        if (programId == null) {
            result.put("data", JSONObject())
            result.put("retCode", -1)
        } else {
            val liveRoomInfo = JSONObject()
            liveRoomInfo.put("anchorId", anchorId)
            liveRoomInfo.put("roomId", roomId)
            liveRoomInfo.put("roomName", roomName)
            liveRoomInfo.put("programId", programId)
            result.put("data", liveRoomInfo)
            result.put("retCode", 0)
        }

        callJs(callback, result.toString())

        return true
    }

    companion object {
        private const val TAG = "LiveWebViewPlugin"
    }
}
