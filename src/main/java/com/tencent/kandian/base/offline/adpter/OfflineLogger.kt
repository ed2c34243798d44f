package com.tencent.kandian.base.offline.adpter

import com.tencent.kandian.log.QLog
import com.tencent.kandian.offline.log.ILogger
import java.util.logging.Level

/**
 * Routes the offline package SDK's log lines into the app's log (QLog), by level.
 */
class OfflineLogger : ILogger {

    override fun log(level: Level, tag: String, msg: String) {
        log(level, tag, msg, null)
    }

    override fun log(level: Level, tag: String, msg: String, th: Throwable?) {
        val value = level.intValue()
        when {
            level === Level.OFF -> return
            value >= Level.SEVERE.intValue() -> QLog.e(tag, msg, th)
            value >= Level.INFO.intValue() -> QLog.i(tag, msg, th)
            else -> QLog.d(tag, msg, th)
        }
    }
}
