// Stand-in for the RMonitor SDK's logger (com.tencent.rmonitor.common.logger.Logger): each line goes to the host's
// ILogProxy (tag first, then the message parts) when its level is within the set level; none is kept otherwise.
package com.tencent.rmonitor.common.logger

object Logger {
    @JvmStatic
    var logLevel: LogState = LogState.INFO

    @JvmStatic
    val debug: Boolean get() = logLevel.level >= LogState.DEBUG.level

    private var proxy: ILogProxy? = null

    @JvmStatic
    fun setLogProxy(logProxy: ILogProxy?) {
        proxy = logProxy
    }

    private fun log(state: LogState, args: Array<out String?>) {
        if (state.level <= logLevel.level) {
            proxy?.doLog(state, *args.map { it ?: "null" }.toTypedArray())
        }
    }

    fun v(vararg args: String?) = log(LogState.VERBOS, args)
    fun d(vararg args: String?) = log(LogState.DEBUG, args)
    fun i(vararg args: String?) = log(LogState.INFO, args)
    fun w(vararg args: String?) = log(LogState.WARN, args)
    fun e(vararg args: String?) = log(LogState.ERROR, args)

    fun exception(tag: String, throwable: Throwable) = log(LogState.ERROR, arrayOf(tag, throwable.stackTraceToString()))

    fun exception(tag: String, msg: String, throwable: Throwable) =
        log(LogState.ERROR, arrayOf(tag, msg, throwable.stackTraceToString()))
}
