/*
 * At app start, installs a logger in the scan library that forwards its info, debug, warning and
 * error calls, with the same tag and message, to QLog.
 */
package com.tencent.kandian.biz.scan

import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.scanlib.log.ILogger
import com.tencent.scanlib.log.Logger

/** Sends the scan library's log to the app's log. */
@AppInitializer
class ScanLibInitializer : BaseInitializer() {
    override fun onCreate(context: Context, processName: String) {
        Logger.setLogger(object : ILogger {
            override fun i(tag: String, msg: String) = QLog.i(tag, msg)
            override fun d(tag: String, msg: String) = QLog.d(tag, msg)
            override fun w(tag: String, msg: String) = QLog.w(tag, msg)
            // The exception may be null and is passed on as it is.
            override fun e(tag: String, msg: String, e: Exception?) = QLog.e(tag, msg, e)
        })
    }
}
