package com.tencent.logger.utils

import android.util.Log

/**
 * Builds the text of a log line from a message, its arguments and a throwable.
 */
object LogUtils {

    /**
     * The message followed by its arguments, each after a space: ("a", 1, "b") gives "a 1 b".
     */
    fun appendArgsToMsg(msg: String, vararg args: Any?): String {
        if (args.isEmpty()) return msg
        val sb = StringBuilder(msg)
        args.forEach { sb.append(' ').append(it) }
        return sb.toString()
    }

    /**
     * As appendArgsToMsg, then the throwable's stack trace on a new line.
     */
    fun appendArgsAndThrowableToMsg(msg: String, throwable: Throwable?, vararg args: Any?): String {
        val text = appendArgsToMsg(msg, *args)
        return if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable)
    }
}
