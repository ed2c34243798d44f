/*
 * Logs an exception's message and the exception itself through QLog.eWithReport under the caller's
 * tag.
 */
package com.tencent.kandian.base.util

import com.tencent.kandian.log.QLog

object DebugUtil {
    @JvmStatic
    fun throwOnDebug(tag: String, e: Exception) {
        QLog.eWithReport(tag, e.message, e)
    }
}
