/*
 * Adapts the Aladdin library's logger interface to the app's ILogger by forwarding each call
 * unchanged.
 */
package com.tencent.kandian.config.remote.adapter

import com.tencent.kandian.config.ILogger

class AladdinLogger(private val innerLogger: ILogger) :
    com.tencent.aladdin.config.utils.AladdinLogger {

    override fun d(tag: String, msg: String) {
        innerLogger.d(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        innerLogger.e(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        innerLogger.i(tag, msg)
    }

    /**
     * Always reports false, whatever the build type.
     */
    override fun isDebugVersion(): Boolean {
        return false
    }

    override fun e(tag: String, msg: String, t: Throwable?) {
        innerLogger.e(tag, msg, t)
    }
}
