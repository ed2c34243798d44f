/*
 * Implements IQLog with no effect: every logging overload ignores its arguments, flushLog does
 * nothing, and the methods that must return a value give fixed results. Passing it to QLog.init
 * lets QLog's logging members run without throwing and without producing output. QLog's report
 * delegate is still a separate argument to init.
 */
package com.tencent.kandian.log

class QLogEmptyImpl : IQLog {

    override fun e(tag: String, t: Throwable?, msg: String?) {

    }

    override fun i(tag: String, msg: String?, t: Throwable?) {

    }

    override fun e(tag: String, msg: String?, t: Throwable?) {

    }

    override fun e(tag: String, msg: String?) {

    }

    override fun w(tag: String, msg: String?) {

    }

    override fun d(tag: String, msg: String?) {

    }

    override fun d(tag: String, msg: String?, t: Throwable?) {

    }

    override fun i(tag: String, msg: String?) {

    }

    /**
     * Returns an empty string for any throwable, including null, so no stack trace text ever comes
     * back.
     */
    override fun getStackTraceString(tr: Throwable?): String {
        return ""
    }

    /**
     * Constant false, so both QLog.isColorLevel and QLog.isColorLevel() report false while this
     * implementation is installed.
     */
    override fun isColorLevel(): Boolean {
        return false
    }

    override fun d(tag: String, reportLevel: Int, msg: String?) {

    }

    override fun i(tag: String, reportLevel: Int, msg: String?) {

    }

    override fun w(tag: String, reportLevel: Int, msg: String?) {

    }

    override fun d(tag: String, reportLevel: Int, msg: String?, r: Throwable?) {

    }

    override fun e(tag: String, reportLevel: Int, msg: String?) {

    }

    override fun e(tag: String, reportLevel: Int, msg: String?, t: Throwable?) {

    }

    /**
     * Both security overloads return an empty string whatever msg and srcBits are, so no part of
     * the input comes back.
     */
    override fun security(msg: String?): String {
        return ""
    }

    override fun e(tag: String, reportLevel: Int, t: Throwable?, msg: String?) {

    }

    override fun d(tag: String, reportLevel: Int, t: Throwable?, msg: String?) {

    }

    override fun security(msg: String?, srcBits: Int): String{
        return ""
    }

    override fun i(tag: String, reportLevel: Int, msg: String?, t: Throwable?) {

    }

    override fun w(tag: String, reportLevel: Int, msg: String?, t: Throwable?) {

    }

    override fun w(tag: String, reportLevel: Int, t: Throwable?, msg: String?) {

    }

    override fun w(tag: String, msg: String?, t: Throwable?) {

    }

    override fun flushLog() {
    }
}
