/*
 * Adapts the config library's ILogger to QLog. Debug and info calls pass straight through, and
 * errors go to QLog.eWithReport with the throwable and fixed source-location strings.
 */
package com.tencent.kandian.base.config

import com.tencent.kandian.config.ILogger
import com.tencent.kandian.log.QLog

class Logger : ILogger {
    override fun d(tag: String, msg: String) {
        QLog.d(tag, msg)
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        QLog.eWithReport(tag, msg, throwable, "com/tencent/kandian/base/config/Logger", "e", "82")
    }

    override fun i(tag: String, msg: String) {
        QLog.i(tag, msg)
    }
}
