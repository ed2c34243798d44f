package com.tencent.okweb.utils;

import android.util.Log;

/**
 * Log封装 给标签加上统一前缀后输出到Logcat
 */
@SuppressWarnings("DefaultFileTemplate")
public class OkWebLog {

    /**
     * VERBOSE
     */
    private static final int V = 0;
    /**
     * DEBUG
     */
    private static final int D = 1;
    /**
     * INFO
     */
    private static final int I = 2;
    /**
     * WARN
     */
    private static final int W = 3;
    /**
     * ERROR
     */
    private static final int E = 4;
    /**
     * WTF
     */
    private static final int WTF = 5;
    /**
     * Two trailing spaces separate the prefix from the tag. For example, "OkWebThreadImpl" is
     * logged as "[ok_web]  OkWebThreadImpl".
     */
    private static final String TAG = "[ok_web]  ";

    private static String buildTAG(String tag) {
        return TAG + tag;
    }

    /**
     * 调试输出Method
     *
     * @param tag       Log 标签
     * @param msg       Log 内容
     */
    public static void d(String tag, String msg) {
        Log.d(buildTAG(tag), msg);
    }

    /**
     * 异常输出Method
     *
     * @param tag       Log 标签
     * @param msg       Log 内容
     */
    public static void e(String tag, String msg) {
        Log.e(buildTAG(tag), msg);
    }

    /**
     * 提示输出Method
     *
     * @param tag       Log 标签
     * @param msg       Log 内容
     */
    public static void i(String tag, String msg) {
        Log.i(buildTAG(tag), msg);
    }

    /**
     * 按级别输出带异常信息的日志
     *
     * @param tag       用于执行日志输出的标签
     * @param msg       LogCat中显示的信息
     * @param tr        异常信息
     * @param level     Log Level
     */
    private static int log(final String tag, final String msg, final Throwable tr, final int level) {
        // Levels follow the constants V to WTF. Any other value logs nothing and returns 0.
        switch (level) {
            case V:
                return Log.v(buildTAG(tag), msg, tr);
            case D:
                return Log.d(buildTAG(tag), msg, tr);
            case I:
                return Log.i(buildTAG(tag), msg, tr);
            case W:
                return Log.w(buildTAG(tag), msg, tr);
            case E:
                return Log.e(buildTAG(tag), msg, tr);
            case WTF:
                return Log.wtf(buildTAG(tag), msg, tr);
            default:
                return 0;
        }
    }

    /**
     * 异常输出Method
     *
     * @param th 异常输出流
     */
    public static void printStackTrace(Throwable th) {
        // Logged at WTF with an empty message under the tag "exception". On some system
        // configurations Log.wtf can end the process.
        log("exception", "", th, WTF);
    }

    /**
     * 详细输出Method
     *
     * @param tag       Log 标签
     * @param msg       Log 内容
     */
    public static void v(String tag, String msg) {
        Log.v(buildTAG(tag), msg);

    }

    /**
     * 警告输出Method
     *
     * @param tag       Log 标签
     * @param msg       Log 内容
     */
    public static void w(String tag, String msg) {
        Log.w(buildTAG(tag), msg);
    }

    /**
     * 异常输出Method
     *
     * @param Tag 标签
     * @param th  异常输出流
     */
    public static void printStackTrace(String Tag, Throwable th) {
        // Same as above with the tag suffixed. For example, "Web" is logged as "[ok_web]  Web
        // exception".
        log(Tag + " exception", "", th, WTF);
    }
}
