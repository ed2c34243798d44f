package com.tencent.raftlog.sdk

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
        // Levels are fixed numbers: v=0, d=1, i=2, w=3, e=4, f=5. Messages logged before
        // initConfig are dropped, because RFLEngine.log does nothing until then.
        RFLEngine.getInstance().log(tag, 0, msg)
    }

    @JvmStatic
    fun v(tag: String, msg: String?, tr: Throwable?) {
        // The Throwable variants use the same level numbers and pass the throwable on together
        // with the message.
        RFLEngine.getInstance().log(tag, 0, msg, tr)
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, 1, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, 1, msg, tr)
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, 2, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, 2, msg, tr)
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, 3, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, 3, msg, tr)
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, 4, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, 4, msg, tr)
    }

    @JvmStatic
    fun f(tag: String, msg: String?) {
        RFLEngine.getInstance().log(tag, 5, msg)
    }

    @JvmStatic
    fun f(tag: String, msg: String?, tr: Throwable?) {
        RFLEngine.getInstance().log(tag, 5, msg, tr)
    }
}
