/*
 * Sends startup logs to QLog, tagging them with the current process name, and treats non-public
 * builds as debug.
 */
package com.tencent.kandian.base.app

import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.ktx.appContext
import com.tencent.kandian.base.ktx.processName
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.IStartupLogger

class StartupLogger : IStartupLogger {

    companion object {

        /**
         * Computed once when the companion loads, so appContext must be usable by then.
         */
        private val TAG = "StartupLogger(${appContext.processName()})"
    }

    override val isDebugVersion: Boolean
        get() = !BuildConfig.IS_PUBLIC_VERSION

    override fun e(msg: String, throwable: Throwable) {
        // Errors also go through the reporting variant with a fixed location.
        QLog.eWithReport(TAG, msg, throwable, "com/tencent/kandian/base/app/StartupLogger", "e", "27")
    }

    override fun i(msg: String) {
        QLog.i(TAG, msg)
    }
}
