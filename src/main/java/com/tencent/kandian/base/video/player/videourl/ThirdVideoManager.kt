package com.tencent.kandian.base.video.player.videourl

import com.tencent.kandian.thread.networkThread
import com.tencent.kandian.thread.uiThread
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Turns a third-party video's id (vid) into its play address ("换链"). The tree names no command for it: the
 * server is a setting, system property `kandian.video.vid2url.url`, asked `GET <url>?vid=<vid>` and answering
 * `{"url": "..."}`. The callback hears on the main thread: null when the request fails or no server is set,
 * error code 107 (the player's `ErrorCode.CODE_WHAT_UUID2URL_NULL`) when the answer holds no address.
 */
class ThirdVideoManager private constructor() {

    class UrlResult(val vid: String, val url: String, val errorCode: Int)

    private val client by lazy { OkHttpClient() }

    fun sendUUIDToUrlRequest(vid: String, callback: (UrlResult?) -> Unit) {
        networkThread {
            val result = try {
                val url = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull()?.newBuilder()
                    ?.addQueryParameter("vid", vid)?.build()
                url?.let {
                    client.newCall(Request.Builder().url(it).build()).execute().use { response ->
                        if (!response.isSuccessful) return@use null
                        val playUrl = JSONObject(response.body?.string().orEmpty()).optString("url")
                        UrlResult(vid, playUrl, if (playUrl.isEmpty()) CODE_UUID2URL_NULL else 0)
                    }
                }
            } catch (e: Exception) {
                null
            }
            uiThread { callback(result) }
        }
    }

    companion object {
        const val SERVER_PROPERTY = "kandian.video.vid2url.url"
        const val CODE_UUID2URL_NULL = 107
        private val instance = ThirdVideoManager()

        @JvmStatic
        fun getInstance(): ThirdVideoManager = instance
    }
}
