package com.tencent.kandian.biz.publisher.network

import com.tencent.kandian.biz.publisher.api.PublisherFrontEndUtils
import com.tencent.kandian.biz.publisher.bean.UGCArticleInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import java.io.IOException

/**
 * The video post request and the list of the user's posted videos. The tree names no command or message for
 * them (a graphic post goes out as oidb 0xf8b), so they go to the video post server, the setting (system
 * property) `kandian.publisher.video.url`: a post sends the article's JSON as the front end gets it
 * ([PublisherFrontEndUtils.transferArticleInfoForFrontEnd]) and is answered with the new row key; a GET answers
 * the posted videos as a JSON array of {rowkey, title, brief, verifyStatus}. Without the setting both fail with -1.
 */
object PublishVideoHelper {
    const val KEY_VIDEO_URL = "kandian.publisher.video.url"

    private val client by lazy { OkHttpClient() }

    fun publishVideo(articleInfo: PublishArticleInfo, callback: (errCode: Int, rowKey: String) -> Unit) {
        val body = PublisherFrontEndUtils.transferArticleInfoForFrontEnd(articleInfo).toString()
            .toRequestBody("application/json".toMediaType())
        send({ post(body) }, { callback(-1, "") }) { code, text -> callback(code, if (code == 0) text else "") }
    }

    fun getPublishVideoList(callback: (errCode: Int, list: ArrayList<UGCArticleInfo>) -> Unit) {
        send({ get() }, { callback(-1, ArrayList()) }) { code, text ->
            val list = ArrayList<UGCArticleInfo>()
            val array = if (code == 0) runCatching { JSONArray(text) }.getOrNull() else null
            for (i in 0 until (array?.length() ?: 0)) {
                array!!.optJSONObject(i)?.let {
                    list.add(UGCArticleInfo(it.optString("rowkey"), it.optString("title"), it.optString("brief"), it.optInt("verifyStatus")))
                }
            }
            callback(if (code == 0 && array == null) -1 else code, list)
        }
    }

    /** Answers 0 and the body for a 2xx answer, else the HTTP status (or -1 without an answer) and "". */
    private fun send(setup: Request.Builder.() -> Request.Builder, noServer: () -> Unit, answer: (Int, String) -> Unit) {
        val url = System.getProperty(KEY_VIDEO_URL)
        if (url.isNullOrEmpty()) {
            noServer()
            return
        }
        client.newCall(Request.Builder().url(url).setup().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = answer(-1, "")

            override fun onResponse(call: Call, response: Response) = response.use {
                if (it.isSuccessful) answer(0, it.body?.string().orEmpty()) else answer(it.code, "")
            }
        })
    }
}
