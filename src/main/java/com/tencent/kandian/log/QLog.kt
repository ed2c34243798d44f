/*
 * Routes every static logging call to a single IQLog delegate, and sends error reports through a
 * single IReport delegate; init sets both. Each i/d/w/e overload passes its arguments on
 * unchanged, and this includes the deprecated overloads that still take reportLevel. The
 * eWithReport overloads first write the error through the delegate and then call reportError,
 * which writes a debug line of its own and then sends one report event. init must run before any
 * other member: both delegates are lateinit, so an earlier call throws
 * UninitializedPropertyAccessException, and a later init swaps in new delegates for all later
 * calls.
 */
package com.tencent.kandian.log

import kotlin.jvm.JvmStatic

object QLog {
    /**
     * Keys of the map that reportError sends; every report carries all five, with missing values
     * sent as empty strings.
     */
    const val REPORT_ERROR_TAG = "error_tag"
    const val REPORT_ERROR_MESSAGE = "error_msg"
    const val REPORT_CLASS_NAME = "class_name"
    const val REPORT_LINE_NUMBER = "line_num"
    const val REPORT_METHOD_NAME = "method"

    /**
     * Two distinct bit values, 1 and 2, so they can be combined with or into one Int such as 3.
     */
    const val CLR = 1
    const val USR = 1 shl 1

    /**
     * Both delegates are set only by init; reading either one before then throws.
     */
    private lateinit var qLogImpl: IQLog
    private lateinit var qLogReportImpl: IReport

    @JvmStatic
    fun i(tag: String, msg: String?, t: Throwable?) {
        qLogImpl.i(tag, msg, t)
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        qLogImpl.e(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        qLogImpl.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        qLogImpl.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        qLogImpl.w(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String?, t: Throwable?) {
        qLogImpl.w(tag, msg, t)
    }

    @JvmStatic
    fun getStackTraceString(tr: Throwable?): String? {
        return qLogImpl.getStackTraceString(tr)
    }

    /**
     * For Java the getter is renamed colorLevel, because its default JVM name isColorLevel would
     * clash with the isColorLevel() function below; both ask the delegate afresh on each call.
     */
    @JvmStatic
    @get:JvmName("colorLevel")
    val isColorLevel: Boolean
        get() = qLogImpl.isColorLevel()

    /** The call form of isColorLevel. */
    @JvmStatic
    fun isColorLevel(): Boolean = qLogImpl.isColorLevel()

    @JvmStatic
    fun d(tag: String, msg: String? = null, t: Throwable? = null) {
        qLogImpl.d(tag, msg, t)
    }

    @JvmStatic
    fun e(tag: String, msg: String? = null, t: Throwable? = null) {
        qLogImpl.e(tag, msg, t)
    }

    /**
     * Same as the overload above but with the throwable and the message swapped; the delegate
     * receives them in this order.
     */
    @JvmStatic
    fun e(tag: String, t: Throwable? = null, msg: String? = null) {
        qLogImpl.e(tag, t, msg)
    }

    @JvmStatic
    fun security(msg: String?): String? {
        return qLogImpl.security(msg)
    }

    @JvmStatic
    fun security(msg: String?, srcBits: Int): String? {
        return qLogImpl.security(msg, srcBits)
    }

    /**
     * The deprecated overloads still pass reportLevel through to the delegate unchanged; QLog
     * itself never inspects it.
     */
    @JvmStatic
    @Deprecated("无需再调入reportLevel参数", ReplaceWith("d(tag: String, msg: String?)"))
    fun d(tag: String, reportLevel: Int, msg: String?) {
        qLogImpl.d(tag, reportLevel, msg)
    }

    @JvmStatic
    @Deprecated("无需再调入reportLevel参数", ReplaceWith("i(tag: String, msg: String?)"))
    fun i(tag: String, reportLevel: Int, msg: String?) {
        qLogImpl.i(tag, reportLevel, msg)
    }

    @JvmStatic
    @Deprecated("无需再调入reportLevel参数", ReplaceWith("d(tag: String, msg: String? = null, e: Throwable? = null) "))
    fun d(tag: String, reportLevel: Int, msg: String? = null, r: Throwable? = null) {
        qLogImpl.d(tag, reportLevel, msg, r)
    }

    @JvmStatic
    @Deprecated("无需再调入reportLevel参数", ReplaceWith("e(tag: String, msg: String?)"))
    fun e(tag: String, reportLevel: Int, msg: String?) {
        qLogImpl.e(tag, reportLevel, msg)
    }

    @JvmStatic
    @Deprecated("无需再调入reportLevel参数", ReplaceWith("e(tag: String, msg: String? = null, e: Throwable? = null) "))
    fun e(tag: String, reportLevel: Int, msg: String? = null, t: Throwable? = null) {
        qLogImpl.e(tag, reportLevel, msg, t)
    }

    @JvmStatic
    @Deprecated("无需再调入reportLevel参数", ReplaceWith("e(tag: String, e: Throwable? = null, msg: String? = null) "))
    fun e(tag: String, reportLevel: Int, t: Throwable? = null, msg: String? = null) {
        qLogImpl.e(tag, reportLevel, t, msg)
    }

    @JvmStatic
    @Deprecated("无需再调入reportLevel参数", ReplaceWith("e(tag: String, msg: String? = null, e: Throwable? = null) "))
    fun i(tag: String, reportLevel: Int, msg: String?, t: Throwable?) {
        qLogImpl.i(tag, reportLevel, msg, t)
    }

    @JvmStatic
    @Deprecated("无需再调入reportLevel参数", ReplaceWith("d(tag: String, e: Throwable? = null, msg: String? = null) "))
    fun d(tag: String, reportLevel: Int, t: Throwable? = null, msg: String? = null) {
        qLogImpl.d(tag, reportLevel, t, msg)
    }

    /**
     * Logs through the delegate's two-argument e, then reports with no throwable, so the reported
     * message ends in a bare newline.
     */
    @JvmStatic
    fun eWithReport(tag: String, msg: String?, className: String?, methodName: String?, lineNumber: String?) {
        qLogImpl.e(tag, msg)
        reportError(tag, msg, null, className, methodName, lineNumber)
    }

    @JvmStatic
    fun eWithReport(
        tag: String,
        msg: String?,
        t: Throwable? = null,
        className: String? = null,
        methodName: String? = null,
        lineNumber: String? = null
    ) {
        qLogImpl.e(tag, msg, t)
        reportError(tag, msg, t, className, methodName, lineNumber)
    }

    @JvmStatic
    fun eWithReport(tag: String, t: Throwable? = null, msg: String? = null, className: String?, methodName: String?, lineNumber: String?) {
        qLogImpl.e(tag, t, msg)
        reportError(tag, msg, t, className, methodName, lineNumber)
    }

    /**
     * reportLevel goes only to the log call; the report event carries no level.
     */
    @JvmStatic
    fun eWithReport(tag: String, reportLevel: Int, msg: String?, className: String?, methodName: String?, lineNumber: String?) {
        qLogImpl.e(tag, reportLevel, msg)
        reportError(tag, msg, null, className, methodName, lineNumber)
    }

    @JvmStatic
    fun eWithReport(
        tag: String,
        reportLevel: Int,
        msg: String? = null,
        t: Throwable? = null,
        className: String? = null,
        methodName: String? = null,
        lineNumber: String? = null
    ) {
        qLogImpl.e(tag, reportLevel, msg, t)
        reportError(tag, msg, t, className, methodName, lineNumber)
    }

    @JvmStatic
    fun eWithReport(
        tag: String,
        reportLevel: Int,
        t: Throwable? = null,
        msg: String? = null,
        className: String?,
        methodName: String?,
        lineNumber: String?
    ) {
        qLogImpl.e(tag, reportLevel, t, msg)
        reportError(tag, msg, t, className, methodName, lineNumber)
    }

    /**
     * Sends one kd_quality_error_log event with the five values under the fixed REPORT_ keys.
     * A null className, methodName or lineNumber is sent as an empty string.
     */
    private fun reportError(tag: String, msg: String? = "", t: Throwable? = null, className: String?, methodName: String?, lineNumber: String?) {
        // Joins the message and the throwable's message with a newline even when either is
        // missing: msg "load failed" with no throwable gives "load failed\n", and a null msg with
        // a throwable whose message is "timeout" gives "\ntimeout".
        val message = msg.orEmpty() + "\n" + t?.message.orEmpty()
        // This debug line goes through the same log delegate before the report is sent, so every
        // reported error also leaves a debug entry.
        d("QLog", "reportError, className:$className methodName: $methodName msg: $message, lineNumber: $lineNumber")
        qLogReportImpl.report(
            "kd_quality_error_log",
            mapOf(
                REPORT_ERROR_TAG to tag,
                REPORT_ERROR_MESSAGE to message,
                REPORT_CLASS_NAME to className.orEmpty(),
                REPORT_LINE_NUMBER to lineNumber.orEmpty(),
                REPORT_METHOD_NAME to methodName.orEmpty()
            )
        )
    }

    fun flushLog() {
        qLogImpl.flushLog()
    }

    /**
     * Must be the first call; calling it again replaces both delegates for all later calls.
     */
    fun init(logImpl: IQLog, reportImpl: IReport) {
        qLogImpl = logImpl
        qLogReportImpl = reportImpl
    }

}
