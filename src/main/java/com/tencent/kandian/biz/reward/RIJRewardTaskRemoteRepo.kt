/*
 * Posts a completed task's source and stage as a form to the URL in a system property, through one
 * shared OkHttp client. Results come back only through the optional callback.
 */
package com.tencent.kandian.biz.reward

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Tells the reward server that a task is completed. The server is the setting (system property)
 * `kandian.reward.report.url`; without it every report fails.
 */
class RIJRewardTaskRemoteRepo private constructor() {

    interface IReportTaskProgressCallback {
        fun onReportFailed(errCode: Int, errMsg: String?)

        fun onReportSucceed()
    }

    private val client by lazy { OkHttpClient() }

    fun reportTaskCompleted(source: String, stage: Int, callback: IReportTaskProgressCallback?) {
        val url = System.getProperty(KEY_REPORT_URL)
        // With no server set the report fails at once on the caller's thread with code -1, and no
        // request is made.
        if (url.isNullOrEmpty()) {
            callback?.onReportFailed(-1, "no reward server")
            return
        }
        val body = FormBody.Builder().add("source", source).add("stage", stage.toString()).build()
        // enqueue runs the request off the caller's thread; both callbacks arrive on OkHttp's
        // worker threads, not the main thread.
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.onReportFailed(-1, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response; a non-2xx answer reports its HTTP code and message,
                // while network errors report -1.
                response.use {
                    if (it.isSuccessful) callback?.onReportSucceed() else callback?.onReportFailed(it.code, it.message)
                }
            }
        })
    }

    companion object {
        const val KEY_REPORT_URL = "kandian.reward.report.url"

        private val instance by lazy { RIJRewardTaskRemoteRepo() }

        @JvmStatic
        fun get(): RIJRewardTaskRemoteRepo = instance
    }
}
