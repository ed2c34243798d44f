/*
 * Gives short static helpers, callable from Java through @JvmStatic, that pass the tag, message
 * and optional throwable to the RFLEngine singleton at a fixed LogConfig level. v logs at VERBOSE,
 * d at DEBUG, i at INFO, w at WARN, e at ERROR and f at FATAL, and each comes as one overload
 * without a throwable and one with it.
 */
package com.tencent.raftlog.sdk

import com.tencent.raftlog.sdk.log.LogConfig

/**
 * RFLog提供的日志输出可以统一交给LogWrapper处理，这里仅仅只是为了方便使用而做的一层工作
 * 后续如果要处理什么逻辑，可以在这里完成
 */
object RFLHelper {

    /**
     * calling RFLEngine.getInstance().log()
     */
    @JvmStatic
    fun v(tag: String, msg: String?) {
        // Messages logged before initConfig are dropped, because RFLEngine.log does nothing
        // until then.
        RFLEngine.getInstance().log(tag, LogConfig.VERBOSE, msg)
    }

    @JvmStatic
    fun v(tag: String, msg: String?, tr: Throwable?) {
        // The Throwable variants use the same levels and pass the throwable on together with
        // the message.
        RFLEngine.getInstance().log(tag, LogConfig.VERBOSE, msg, tr)
    }

    /**
     * Whether a message is actually written at its level is decided downstream by the engine, not
     * here.
     */
    @JvmStatic
    fun d(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, LogConfig.DEBUG, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, LogConfig.DEBUG, msg, tr)
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, LogConfig.INFO, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, LogConfig.INFO, msg, tr)
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, LogConfig.WARN, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, LogConfig.WARN, msg, tr)
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, LogConfig.ERROR, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, LogConfig.ERROR, msg, tr)
    }

    /**
     * FATAL is passed like every other level, and nothing here stops the process or rethrows.
     */
    @JvmStatic
    fun f(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, LogConfig.FATAL, msg)
    }

    @JvmStatic
    fun f(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, LogConfig.FATAL, msg, tr)
    }
}
