package com.tencent.tavcut.render.log

/**
 * Where TavLogger sends its lines; Logger.init sets one that writes to the host's log.
 */
interface ILogProxy {
    fun d(tag: String?, message: String?)
    fun e(tag: String?, message: String?)
    fun i(tag: String?, message: String?)
    fun v(tag: String?, message: String?)
    fun w(tag: String?, message: String?)
    fun e(tag: String?, message: String?, t: Throwable?)
}
