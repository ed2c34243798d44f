package com.tencent.kandian.repo.push

import com.tencent.kandian.base.app.getKdId
import com.tencent.kandian.biz.push.PushUtil
import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.bridge.IPushRepository
import com.tencent.kandian.thread.uiThread
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * The app's side of the push module: binds the device's push token to the signed-in account and
 * asks for the unread count of the message box, which PushUtil shows as the red dot. The tree names
 * no command for either, so both go over HTTP to the push server of the setting (system property)
 * `kandian.push.server`: POST `<server>/bind` with `kdId` and `token`, POST `<server>/msgbox/red`
 * with `kdId`, answered with `{"seq": N, "unread": M}`. Without the setting nothing is sent.
 */
object PushRepository : IPushRepository {
    const val KEY_SERVER = "kandian.push.server"
    private const val TAG = "PushRepository"

    private val client by lazy { OkHttpClient() }

    override fun requestRedMsgBox() {
        post("msgbox/red", FormBody.Builder().add("kdId", getKdId().toString()).build()) { answer ->
            val json = JSONObject(answer)
            val seq = json.getInt("seq")
            val unread = json.getInt("unread")
            uiThread { PushUtil.handleRedMsgBoxRsp(seq, unread) }
        }
    }

    override fun bind(token: String) {
        post("bind", FormBody.Builder().add("kdId", getKdId().toString()).add("token", token).build()) {
            QLog.i(TAG, "push token bound")
        }
    }

    private fun post(path: String, body: FormBody, onAnswer: (String) -> Unit) {
        val server = System.getProperty(KEY_SERVER)
        if (server.isNullOrEmpty()) {
            QLog.w(TAG, "no push server, $path not sent")
            return
        }
        val request = Request.Builder().url("${server.trimEnd('/')}/$path").post(body).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                QLog.e(TAG, "$path failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        QLog.e(TAG, "$path failed: ${it.code}")
                        return
                    }
                    try {
                        onAnswer(it.body?.string() ?: "")
                    } catch (e: JSONException) {
                        QLog.e(TAG, "$path: bad answer", e)
                    }
                }
            }
        })
    }
}
