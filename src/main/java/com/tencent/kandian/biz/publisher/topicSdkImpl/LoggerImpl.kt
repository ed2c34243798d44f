/*
 * Routes topic SDK log calls to QLog at the matching level, prefixing each message with
 * PUBLISHER_HEADER so publisher lines can be filtered.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import com.tencent.kandian.log.QLog
import com.tencent.tkd.topicsdk.interfaces.ILogger

class LoggerImpl : ILogger {

    override fun d(tag: String, msg: String, throwable: Throwable?) {
        QLog.d(tag, "${PUBLISHER_HEADER}${msg}", throwable)
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        // Errors go through eWithReport rather than a plain error call, so they are reported as
        // well as logged.
        QLog.eWithReport(tag, "${PUBLISHER_HEADER}${msg}", throwable)
    }

    override fun i(tag: String, msg: String, throwable: Throwable?) {
        QLog.i(tag, "${PUBLISHER_HEADER}${msg}", throwable)
    }

    override fun w(tag: String, msg: String, throwable: Throwable?) {
        QLog.w(tag, "${PUBLISHER_HEADER}${msg}", throwable)
    }

    companion object {
        /**
         * Prepended with no separator, so a message "save" is logged as "[PUBLISHER]|save".
         */
        const val PUBLISHER_HEADER = "[PUBLISHER]|"
    }
}
