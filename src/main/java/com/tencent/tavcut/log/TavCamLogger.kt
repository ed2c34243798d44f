/*
 * Adapts the ILogger interface onto the shared Logger, forwarding each level call with its tag.
 * The Throwable overloads append Log.getStackTraceString output after a newline. The vararg
 * verbose overload flattens its arguments into one string via mergeArgs.
 */
package com.tencent.tavcut.log

import android.util.Log
import com.tencent.logger.Logger
import com.tencent.tavcam.base.common.log.ILogger

class TavCamLogger : ILogger {

    companion object {
        private const val TAG = "TavCamBaseLogger"
    }

    /**
     * Joins each value's toString with a trailing space, writing null as empty; for example (1,
     * null) gives "1  ". Empty input gives an empty string.
     */
    private fun mergeArgs(vararg values: Any?): String {
        if (values.isNullOrEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        for (value in values) {
            builder.append((value?.toString() ?: "")).append(" ")
        }
        return builder.toString()
    }

    // verbose
    override fun v(tag: String, value: String) {
        Logger.v(tag, value)
    }

    // debug
    override fun d(tag: String, value: String) {
        Logger.d(tag, value)
    }

    // info
    override fun i(tag: String, value: String) {
        Logger.i(tag, value)
    }

    // warn
    override fun w(tag: String, value: String) {
        Logger.w(tag, value)
    }

    // error
    override fun e(tag: String, value: String) {
        Logger.e(tag, value)
    }

    // verbose
    override fun v(tag: String, value: String, vararg args: Any?) {
        // The merged arguments reach Logger.v as a single extra argument.
        Logger.v(tag, value, mergeArgs(*args))
    }

    // debug
    override fun d(tag: String, value: String, e: Throwable) {
        Logger.d(tag, "$value \n ${Log.getStackTraceString(e)}")
    }

    override fun i(tag: String, value: String, e: Throwable) {
        Logger.i(tag, "$value \n ${Log.getStackTraceString(e)}")
    }

    // error
    override fun e(e: Throwable) {
        // Uses the class TAG when no tag is given.
        e(TAG, e)
    }

    override fun e(tag: String, e: Throwable) {
        Logger.e(tag, Log.getStackTraceString(e))
    }

    override fun e(tag: String, value: String, e: Throwable) {
        Logger.e(tag, "$value \n ${Log.getStackTraceString(e)}")
    }
}
