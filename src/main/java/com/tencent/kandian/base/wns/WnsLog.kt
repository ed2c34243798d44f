/*
 * Forwards the WNS SDK's log calls to QLog with tags prefixed "WNSLog-", so tag "Net" becomes
 * "WNSLog-Net" and a null tag becomes "WNSLog-null". Debug and verbose calls go to QLog.d only
 * when QLog.isColorLevel() is true, warnings are logged at info level, and errors go through
 * eWithReport.
 */
package com.tencent.kandian.base.wns

import com.tencent.kandian.log.QLog
import com.tencent.wnsnetsdk.log.IWnsLog

class WnsLog : IWnsLog {
    override fun d(tag: String?, msg: String?) {
        if (QLog.isColorLevel()) {
            QLog.d("$PREFIX_WNS_LOG-$tag", msg)
        }
    }

    override fun e(tag: String?, msg: String?) {
        QLog.eWithReport("$PREFIX_WNS_LOG-$tag", msg)
    }

    override fun i(tag: String?, msg: String?) {
        QLog.i("$PREFIX_WNS_LOG-$tag", msg)
    }

    /**
     * Verbose shares the debug level and its color-level gate.
     */
    override fun v(tag: String?, msg: String?) {
        if (QLog.isColorLevel()) {
            QLog.d("$PREFIX_WNS_LOG-$tag", msg)
        }
    }

    override fun w(tag: String?, msg: String?) {
        QLog.i("$PREFIX_WNS_LOG-$tag", msg)
    }

    /**
     * The throwable variants mirror the two-argument mapping level for level, passing tr through.
     */
    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        QLog.eWithReport("$PREFIX_WNS_LOG-$tag", msg, tr)
    }

    override fun i(tag: String?, msg: String?, tr: Throwable?) {
        QLog.i("$PREFIX_WNS_LOG-$tag", msg, tr)
    }

    override fun w(tag: String?, msg: String?, tr: Throwable?) {
        QLog.i("$PREFIX_WNS_LOG-$tag", msg, tr)
    }

    override fun d(tag: String?, msg: String?, tr: Throwable?) {
        if (QLog.isColorLevel()) {
            QLog.d("$PREFIX_WNS_LOG-$tag", msg, tr)
        }
    }

    override fun v(tag: String?, msg: String?, tr: Throwable?) {
        if (QLog.isColorLevel()) {
            QLog.d("$PREFIX_WNS_LOG-$tag", msg, tr)
        }
    }

    companion object {
        const val PREFIX_WNS_LOG = "WNSLog"
    }
}
