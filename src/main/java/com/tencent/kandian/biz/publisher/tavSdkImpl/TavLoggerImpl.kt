/*
 * Routes each level of the video SDK's ILog to the QLog call of the same name, with and without a
 * throwable, so SDK lines land in the app's log under the SDK's own tags.
 */
package com.tencent.kandian.biz.publisher.tavSdkImpl

import com.tencent.kandian.log.QLog
import com.tencent.logger.log.ILog

/** Hands the video SDK's log lines to QLog; verbose goes out as debug. */
class TavLoggerImpl : ILog {
    override fun d(tag: String, msg: String) = QLog.d(tag, msg)
    override fun e(tag: String, msg: String) = QLog.e(tag, msg)
    override fun i(tag: String, msg: String) = QLog.i(tag, msg)
    /**
     * Both verbose overloads go to QLog.d, so verbose lines show up as debug lines.
     */
    override fun v(tag: String, msg: String) = QLog.d(tag, msg)
    override fun w(tag: String, msg: String) = QLog.w(tag, msg)
    override fun d(tag: String, msg: String, e: Throwable) = QLog.d(tag, msg, e)
    override fun e(tag: String, msg: String, e: Throwable) = QLog.e(tag, msg, e)
    override fun i(tag: String, msg: String, e: Throwable) = QLog.i(tag, msg, e)
    override fun v(tag: String, msg: String, e: Throwable) = QLog.d(tag, msg, e)
    override fun w(tag: String, msg: String, e: Throwable) = QLog.w(tag, msg, e)
}
