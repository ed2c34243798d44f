package com.tencent.opentelemetry

import com.tencent.kandian.log.QLog
import com.tencent.opentelemetry.api.logging.IPrinterLogger

/**
 * The telemetry SDK's own lines, written to the app's log.
 */
class OpenTelemetryPrintLogger : IPrinterLogger {
    override fun d(tag: String, msg: String) = QLog.d(tag, msg)

    override fun i(tag: String, msg: String) = QLog.i(tag, msg)

    override fun w(tag: String, msg: String) = QLog.w(tag, msg)

    override fun e(tag: String, msg: String, t: Throwable?) = QLog.e(tag, msg, t)
}
