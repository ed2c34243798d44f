package com.tencent.logger.log

/**
 * The log sink that Logger writes to; the host hands one in through TavSdk.initLogger.
 */
interface ILog {
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun v(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun d(tag: String, msg: String, e: Throwable)
    fun e(tag: String, msg: String, e: Throwable)
    fun i(tag: String, msg: String, e: Throwable)
    fun v(tag: String, msg: String, e: Throwable)
    fun w(tag: String, msg: String, e: Throwable)
}
