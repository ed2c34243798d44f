/*
 * Sends one Aegis log report as a form POST to Aegis.URL through the shared Aegis.httpClient,
 * enqueued so it runs asynchronously with ReportCallback receiving the outcome.
 */
package com.tencent.kandian.push.util

import com.tencent.kandian.push.BuildConfig
import com.tencent.kandian.push.PushManager
import okhttp3.FormBody
import okhttp3.Request

/**
 * Implements ()->Unit so a report can be passed wherever a no-argument function is expected;
 * nothing is sent until invoke runs.
 */
internal class AegisReportAction(private val reportInfo: Aegis.ReportInfo) : ()->Unit {

    override fun invoke() {
        val bodyR = FormBody.Builder().addEncoded("msg[0]", reportInfo.msg)
                .addEncoded("level[0]", reportInfo.logLevel.level)
                .addEncoded("count", "1")
                .addEncoded("id", "YOUR_AEGIS_APP_ID") // 应用标识
                .addEncoded("uin", PushManager.getInstance().getPushBridge().getKanDianId().toString()) // 用户标识
                .addEncoded("sessionId", System.currentTimeMillis().toString())
                .addEncoded("version", "3.2.6." + BuildConfig.VERSION_CODE) // 应用版本号
                .addEncoded("from", reportInfo.msg)
                .addEncoded("platform", "Android") // 平台
                .addEncoded("ext1", "") // 额外自定义字段
                .build()

        val request = Request.Builder().url(Aegis.URL).post(bodyR).build()

        Aegis.httpClient.newCall(request).enqueue(ReportCallback())
    }
}
