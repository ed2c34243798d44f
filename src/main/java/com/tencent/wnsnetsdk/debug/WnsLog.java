package com.tencent.wnsnetsdk.debug;

import com.tencent.wnsnetsdk.base.debug.FileTracer;
import com.tencent.wnsnetsdk.base.debug.TraceLevel;

/**
 * WNS日志记录类。
 *
 */
public final class WnsLog extends WnsTracer implements TraceLevel {
    /**
     * Volatile is required by the double-checked locking in getInstance; without it a thread could
     * see the reference before construction finishes.
     */
    private static volatile WnsLog instance = null;

    public WnsLog() {
        // The tracer is assigned before the handler call below, so that call runs with it already
        // set.
        fileTracer = new FileTracer(WnsTracer.SERVICE_CONFIG);
        onSharedPreferenceChanged(null, null);
    }

    /**
     * 记录DEBUG类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void d(String tag, String msg) {
        // Levels passed to trace are powers of two rising with severity: 1 verbose, 2 debug, 4
        // info, 8 warning, 16 error.
        getInstance().trace(2, tag, msg, null);
    }

    /**
     * 记录ERROR类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void e(String tag, String msg) {
        getInstance().trace(16, tag, msg, null);
    }

    public static WnsLog getInstance() {
        if (instance == null) {
            synchronized (WnsLog.class) {
                // Checked again under the lock so two threads racing past the first check cannot
                // both construct a logger.
                if (instance == null) {
                    instance = new WnsLog();
                }
            }
        }

        return instance;
    }

    /**
     * 记录INFO类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void i(String tag, String msg) {
        getInstance().trace(4, tag, msg, null);
    }

    /**
     * 记录VERBOSE类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void v(String tag, String msg) {
        getInstance().trace(1, tag, msg, null);
    }

    /**
     * 记录WARNING类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void w(String tag, String msg) {
        getInstance().trace(8, tag, msg, null);
    }

    /**
     * 记录DEBUG类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void d(String tag, String msg, Throwable t) {
        getInstance().trace(2, tag, msg, t);
    }

    /**
     * 记录ERROR类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void e(String tag, String msg, Throwable t) {
        getInstance().trace(16, tag, msg, t);
    }

    /**
     * 记录INFO类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void i(String tag, String msg, Throwable t) {
        getInstance().trace(4, tag, msg, t);
    }

    /**
     * 记录VERBOSE类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void v(String tag, String msg, Throwable t) {
        getInstance().trace(1, tag, msg, t);
    }

    /**
     * 记录WARNING类型的日志信息。
     *
     * @param tag 标签
     * @param msg 信息
     */
    public static void w(String tag, String msg, Throwable t) {
        getInstance().trace(8, tag, msg, t);
    }
}
