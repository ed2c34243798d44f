package com.tencent.tkd.topicsdk.framework

/** The SDK's log, written through the host's logger. */
object TLog {
    fun i(tag: String, msg: String, t: Throwable? = null) = logger.i(tag, msg, t)
    fun d(tag: String, msg: String, t: Throwable? = null) = logger.d(tag, msg, t)
    fun w(tag: String, msg: String, t: Throwable? = null) = logger.w(tag, msg, t)
    fun e(tag: String, msg: String, t: Throwable? = null) = logger.e(tag, msg, t)
}
