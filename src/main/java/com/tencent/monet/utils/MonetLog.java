package com.tencent.monet.utils;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.monet.api.IMonetLogListener;

/**
 * Monet日志打印工具
 */
public class MonetLog {

    /**
     * Starts enabled, so debug and verbose output appear until turned off.
     */
    private static boolean mDebugEnable = true;

    private static IMonetLogListener mLogListener = null;

    /**
     * 打印调试日志信息
     *
     * @param tag 日志信息TAG
     * @param msg 日志信息
     */
    public static void d(String tag, String msg) {
        printTag(Log.DEBUG, tag, msg);
    }

    /**
     * 打印日志信息
     *
     * @param tag 日志信息TAG
     * @param msg 日志信息
     */
    public static void e(String tag, String msg) {
        printTag(Log.ERROR, tag, msg);
    }

    /**
     * 打印普通日志信息
     *
     * @param tag 日志信息TAG
     * @param msg 日志信息
     */
    public static void i(String tag, String msg) {
        printTag(Log.INFO, tag, msg);
    }

    /**
     * 使用外部日志监听器打印日志
     * @param level 等级
     * @param tag 打印的标签名
     * @param msg 打印的内容
     */
    private static void logToLogListener(int level, String tag, String msg){
        // Levels other than the five known ones are dropped when a listener is set.
        switch (level) {
            case Log.VERBOSE:
                mLogListener.v(tag, msg);
                break;
            case Log.DEBUG:
                mLogListener.d(tag, msg);
                break;
            case Log.INFO:
                mLogListener.i(tag, msg);
                break;
            case Log.ERROR:
                mLogListener.e(tag, msg);
                break;
            case Log.WARN:
                mLogListener.w(tag, msg);
                break;
            default:
                break;
        }
    }
    /**
     * 打印日志信息控制输出等级
     *
     * @param level 打印等级
     * @param tag   日志信息TAG
     * @param msg   日志信息
     */
    public static void printTag(int level, String tag, String msg) {
        // Only verbose and debug are filtered; info, warn and error always pass.
        if (!mDebugEnable && (level == Log.VERBOSE || level == Log.DEBUG)) {
            return;
        }

        // Warnings are raised to ERROR before dispatch, so a listener receives them through e()
        // and never through w().
        if (level == Log.WARN) {
            level = Log.ERROR;
        }

        try {
            if (null != mLogListener) {
                logToLogListener(level, tag, msg);
            } else {
                Log.println(level, tag, msg);
            }
        } catch (Throwable ex) {
            // Failures in the listener or the system log are reported straight to the system log,
            // bypassing the listener, so logging never throws to callers.
            Log.println(Log.ERROR, tag, ex.toString());
        }
    }

    /**
     * 控制某些打印等级是否开启
     *
     * @param debugEnable true: 所有等级都打印，
     *                    false: 只有大于等于Info等级时打印
     */
    public static void setDebugEnable(boolean debugEnable) {
        MonetLog.mDebugEnable = debugEnable;
    }

    /**
     * 设置日志监听器，使用外部日志接口
     * @param listener 日志接口
     */
    public static void setOnLogListener(IMonetLogListener listener) {
        mLogListener = listener;
    }

    /**
     * 打印详细日志信息
     *
     * @param tag 日志信息TAG
     * @param msg 日志信息
     */
    public static void v(String tag, String msg) {
        printTag(Log.VERBOSE, tag, msg);
    }

    /**
     * 打印日志信息
     *
     * @param tag 日志信息TAG
     * @param msg 日志信息
     */
    public static void w(String tag, String msg) {
        printTag(Log.WARN, tag, msg);
    }

    /**
     * 输出Throwable，不加信息
     *
     * @param TAG Log Tag
     * @param e Throwable
     */
    public static void e(String TAG, Throwable e) {
        e(TAG, e, "");
    }

    /**
     * 输出Throwable和相关信息
     *
     * @param TAG Log Tag
     * @param e Throwable
     * @param msg 额外信息，空字符串表示不需要输出
     */
    public static void e(String TAG, Throwable e, String msg) {
        // A non-empty message is put on its own line before the stack trace; a null message
        // becomes empty.
        if (!TextUtils.isEmpty(msg)) {
            msg += "\n";
        } else {
            msg = "";
        }
        // With a null throwable only the message is printed.
        if (null != e) {
            msg += android.util.Log.getStackTraceString(e);
        }

        printTag(Log.ERROR, TAG, msg);
    }
}
