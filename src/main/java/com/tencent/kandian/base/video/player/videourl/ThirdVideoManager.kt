package com.tencent.kandian.base.video.player.videourl

import app.video.url.UuidToUrlResponseHandler
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.thread.uiThread
import org.json.JSONObject

/**
 * Turns a third-party video's id (vid) into its play address ("换链") over the app's WNS channel. The tree names no
 * command for it: the command is a setting, system property `kandian.video.vid2url.cmd`; the request body is
 * `{"vid": "..."}` and the answer's body `{"url": "..."}` (JSON). The callback hears on the main thread: null when the
 * request fails or no command is set, error code 107 (the player's `ErrorCode.CODE_WHAT_UUID2URL_NULL`) when the answer
 * holds no address.
 */
class ThirdVideoManager private constructor() {

    class UrlResult(val vid: String, val url: String, val errorCode: Int)

    fun interface UUIDToUrlCallback {
        fun onUrlResult(result: UrlResult?)
    }

    fun sendUUIDToUrlRequest(vid: String, callback: UUIDToUrlCallback) {
        val cmd = System.getProperty(CMD_PROPERTY)
        if (cmd.isNullOrEmpty()) {
            uiThread { callback.onUrlResult(null) }
            return
        }
        val body = JSONObject().put("vid", vid).toString().toByteArray()
        @Suppress("UNCHECKED_CAST")
        KanDianApplication.runtime.ssoRequest.sendCmdRequest(cmd, body, callback = UuidToUrlResponseHandler(
            this, vid, cmd, callback, System.currentTimeMillis()) as (RemoteResponse) -> Unit)
    }

    /** The answer to the request for [vid] sent to [cmd] at [startTime]. */
    fun value(vid: String, cmd: String, callback: UUIDToUrlCallback, startTime: Long, response: RemoteResponse) {
        val result = try {
            if (response.code != 0 || !response.hasData()) null else {
                val playUrl = JSONObject(String(response.data!!)).optString("url")
                UrlResult(vid, playUrl, if (playUrl.isEmpty()) CODE_UUID2URL_NULL else 0)
            }
        } catch (e: Exception) {
            null
        }
        uiThread { callback.onUrlResult(result) }
    }

    companion object {
        const val CMD_PROPERTY = "kandian.video.vid2url.cmd"
        const val CODE_UUID2URL_NULL = 107
        private val instance = ThirdVideoManager()

        @JvmStatic
        fun getInstance(): ThirdVideoManager = instance
    }
}
