// Stand-in for the SDK's own log of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): the host registers where the SDK's lines go.
package com.tencent.opentelemetry.api.logging

interface IPrinterLogger {
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String, t: Throwable?)
}

object DefaultPrintLogger {
    @Volatile
    private var logger: IPrinterLogger? = null

    @JvmStatic
    fun registerLogger(printLogger: IPrinterLogger) {
        logger = printLogger
    }

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable?) {
        logger?.e(tag, msg, t)
    }
}
