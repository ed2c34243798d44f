/*
 * Works as a short-lived entry point for push notifications. It reads the cmd and data query
 * parameters from the launching intent's URI, passes them to PushUtil as a NOTIFICATION message,
 * and then always finishes itself.
 */
package com.tencent.kandian.biz.push.activity

import android.os.Bundle
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.push.PushUtil
import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.util.TimeTracker

class PushActivity : BaseActivity() {

    private val timeTracker = TimeTracker("PushUtil")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeTracker.mark("onCreate")
        try {
            // With no data URI this block is skipped. A missing parameter becomes an empty string.
            intent.data?.run {
                val cmd = getQueryParameter("cmd") ?: ""
                val data = getQueryParameter("data") ?: ""
                QLog.i("PushManager", "onCreate:cmd:$cmd, data:$data")
                PushUtil.handlePushData(
                    cmd,
                    data,
                    PushUtil.MessageType.NOTIFICATION
                )
            }
            timeTracker.print("onCreateEnd")
        } catch (e: Exception) {
            QLog.eWithReport(
                TAG,
                "PushActivity exception $e",
                "com/tencent/kandian/biz/push/activity/PushActivity",
                "onCreate",
                "28"
            )
        }
        // This sits outside the try/catch, so the activity closes even when handling throws.
        this.finish()
    }

    companion object {
        private const val TAG = "PushActivity"
    }
}
