/*
 * Passes each log level to the host's logger, looked up on every call, with an optional throwable.
 */
package com.tencent.tkd.topicsdk.framework

/** The SDK's log, written through the host's logger. */
object TLog {
    fun i(tag: String, msg: String, t: Throwable? = null) = getLogger().i(tag, msg, t)
    fun d(tag: String, msg: String, t: Throwable? = null) = getLogger().d(tag, msg, t)
    fun w(tag: String, msg: String, t: Throwable? = null) = getLogger().w(tag, msg, t)
    fun e(tag: String, msg: String, t: Throwable? = null) = getLogger().e(tag, msg, t)
}
