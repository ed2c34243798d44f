/*
 * Reports an exception by passing it to QLog.e under the caller's tag.
 */
package com.tencent.kandian.ipc

import com.tencent.kandian.log.QLog

object IpcUtil {
    fun throwOnDebug(tag: String, e: Exception) {
        QLog.e(tag, 2, e)
    }
}
