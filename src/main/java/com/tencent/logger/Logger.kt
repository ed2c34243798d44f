package com.tencent.logger

import android.util.Log
import com.tencent.logger.log.ILog
import com.tencent.logger.utils.LogUtils
import com.tencent.tavcut.render.log.ILogProxy
import com.tencent.tavcut.render.log.TavLogger

/**
 * 日志打印工具类，做一层隔离，日志数据替换时不用每个地方都改
 */
object Logger {

    /**
     * Default delegate writes straight to android.util.Log, so logging works before init is
     * called.
     */
    private var mLog: ILog = object : ILog {

        override fun d(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        override fun e(tag: String, msg: String) {
            Log.e(tag, msg)
        }

        override fun i(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        override fun v(tag: String, msg: String) {
            Log.v(tag, msg)
        }

        override fun w(tag: String, msg: String) {
            Log.w(tag, msg)
        }

        override fun d(tag: String, msg: String, e: Throwable) {
            Log.d(tag, msg, e)
        }

        override fun e(tag: String, msg: String, e: Throwable) {
            Log.e(tag, msg, e)
        }

        override fun i(tag: String, msg: String, e: Throwable) {
            Log.i(tag, msg, e)
        }

        override fun v(tag: String, msg: String, e: Throwable) {
            Log.v(tag, msg, e)
        }

        override fun w(tag: String, msg: String, e: Throwable) {
            Log.w(tag, msg, e)
        }
    }

    /**
     * Swaps the delegate and routes TavLogger output through it; the proxy reads mLog on every
     * call, so it always uses the current delegate.
     */
    fun init(log: ILog) {
        mLog = log
        TavLogger.setProxy(object : ILogProxy {
            override fun d(tag: String?, message: String?) {
                // TavLogger passes nullable values; a message with a null tag or null text is
                // dropped, not logged.
                if (tag != null && message != null)
                    mLog.d(tag, message)
            }

            override fun e(tag: String?, message: String?) {
                if (tag != null && message != null)
                    mLog.e(tag, message)
            }

            override fun i(tag: String?, message: String?) {
                if (tag != null && message != null)
                    mLog.i(tag, message)
            }

            override fun v(tag: String?, message: String?) {
                if (tag != null && message != null)
                    mLog.v(tag, message)
            }

            override fun w(tag: String?, message: String?) {
                if (tag != null && message != null)
                    mLog.w(tag, message)
            }

            override fun e(tag: String?, message: String?, t: Throwable?) {
                // Only a null tag drops this one; a null message becomes "" so the Throwable is
                // still logged.
                if (tag == null) return
                if (t != null) {
                    mLog.e(tag, message ?: "", t)
                } else {
                    mLog.e(tag, message ?: "")
                }
            }

        })
    }

    fun d(tag: String, msg: String) {
        mLog.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        mLog.e(tag, msg)
    }

    fun i(tag: String, msg: String) {
        mLog.i(tag, msg)
    }

    fun v(tag: String, msg: String) {
        mLog.v(tag, msg)
    }

    fun w(tag: String, msg: String) {
        mLog.w(tag, msg)
    }

    /**
     * With no args, Kotlin picks the non-vararg overload. With args, the message is built by
     * LogUtils and then passed on as plain text.
     */
    fun d(tag: String, msg: String, vararg args: Any) {
        d(tag, LogUtils.appendArgsToMsg(msg, *args))
    }

    fun e(tag: String, msg: String, vararg args: Any?) {
        e(tag, LogUtils.appendArgsToMsg(msg, *args))
    }

    fun i(tag: String, msg: String, vararg args: Any) {
        i(tag, LogUtils.appendArgsToMsg(msg, *args))
    }

    fun v(tag: String, msg: String, vararg args: Any) {
        v(tag, LogUtils.appendArgsToMsg(msg, *args))
    }

    fun w(tag: String, msg: String, vararg args: Any) {
        w(tag, LogUtils.appendArgsToMsg(msg, *args))
    }

    /**
     * No message is given, so the delegate gets "" with the Throwable.
     */
    fun d(tag: String, throwable: Throwable) {
        d(tag, "", throwable)
    }

    fun e(tag: String, throwable: Throwable) {
        e(tag, "", throwable)
    }

    fun i(tag: String, msg: String, throwable: Throwable) {
        mLog.i(tag, msg, throwable)
    }

    fun v(tag: String, msg: String, throwable: Throwable) {
        mLog.v(tag, msg, throwable)
    }

    fun w(tag: String, throwable: Throwable) {
        w(tag, "", throwable)
    }

    /**
     * A Throwable as the third argument resolves here rather than to the vararg overload, so the
     * delegate receives the Throwable object.
     */
    fun d(tag: String, msg: String, throwable: Throwable) {
        mLog.d(tag, msg, throwable)
    }

    fun e(tag: String, msg: String, throwable: Throwable) {
        mLog.e(tag, msg, throwable)
    }

    /**
     * Goes through the two-argument overload, so the delegate never receives the Throwable object;
     * only the text LogUtils builds.
     */
    fun i(tag: String, msg: String, throwable: Throwable, vararg args: Any) {
        i(tag, LogUtils.appendArgsAndThrowableToMsg(msg, throwable, *args))
    }

    fun v(tag: String, msg: String, throwable: Throwable, vararg args: Any) {
        v(tag, LogUtils.appendArgsAndThrowableToMsg(msg, throwable, *args))
    }

    fun w(tag: String, msg: String, throwable: Throwable) {
        mLog.w(tag, msg, throwable)
    }

    fun d(tag: String, msg: String, throwable: Throwable, vararg args: Any) {
        d(tag, LogUtils.appendArgsAndThrowableToMsg(msg, throwable, *args))
    }

    fun e(tag: String, msg: String, throwable: Throwable, vararg args: Any) {
        e(tag, LogUtils.appendArgsAndThrowableToMsg(msg, throwable, *args))
    }

    fun w(tag: String, msg: String, throwable: Throwable, vararg args: Any) {
        w(tag, LogUtils.appendArgsAndThrowableToMsg(msg, throwable, *args))
    }

}
