/*
 * Static logging facade in which each call prefixes the tag with a fixed marker, then forwards to
 * the ILogger installed through setLogger or, while none is installed, writes to android.util.Log.
 * In the fallback, throwable variants append the stack trace after a newline, and the verbose
 * format variant appends its arguments instead of formatting them. sLogger is shared by every
 * call, so setLogger(null) brings the Log fallback back.
 */
package com.tencent.tavcam.base.common.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "[LightCamera] ";

    /**
     * Installed sink; null sends every method to android.util.Log instead.
     */
    private static ILogger sLogger;

    public static void d(String tag, String info) {
        if (sLogger != null) {
            sLogger.d(getTag(tag), info);
        } else {
            Log.d(getTag(tag), info);
        }
    }

    public static void e(Throwable throwable) {
        if (sLogger != null) {
            // With an empty tag the prefix stands alone, so the tag seen in either branch is
            // "[LightCamera] ".
            sLogger.e(getTag(""), throwable);
        } else {
            final String stackTraceString = Log.getStackTraceString(throwable);
            Log.e(getTag(""), stackTraceString);
        }
    }

    /**
     * Example: getTag("Reporter") gives "[LightCamera] Reporter"; callers' own prefixes stack, so
     * Reporter's TAG yields "[LightCamera] [Reporter] ".
     */
    private static String getTag(String tag) {
        return TAG + tag;
    }

    public static void i(String tag, String info) {
        if (sLogger != null) {
            sLogger.i(getTag(tag), info);
        } else {
            Log.i(getTag(tag), info);
        }
    }

    /**
     * Appends each argument followed by a space and prints null as empty, so ("a", null, 3) gives
     * "a  3 "; a null or empty array gives an empty string.
     */
    private static String mergeArgs(Object... args) {
        if (args == null || args.length == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (Object arg : args) {
            result.append(arg == null ? "" : arg.toString());
            result.append(" ");
        }
        return result.toString();
    }

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    public static void v(String tag, String info) {
        if (sLogger != null) {
            sLogger.v(getTag(tag), info);
        } else {
            Log.v(getTag(tag), info);
        }
    }

    public static void w(String tag, String info) {
        if (sLogger != null) {
            sLogger.w(getTag(tag), info);
        } else {
            Log.w(getTag(tag), info);
        }
    }

    public static void d(String tag, String info, Throwable throwable) {
        if (sLogger != null) {
            sLogger.d(getTag(tag), info, throwable);
        } else {
            final String stackTraceString = Log.getStackTraceString(throwable);
            // The stack trace goes on the line after info within a single log entry.
            Log.d(getTag(tag), info + "\n" + stackTraceString);
        }
    }

    public static void e(String tag, String info) {
        if (sLogger != null) {
            sLogger.e(getTag(tag), info);
        } else {
            Log.e(getTag(tag), info);
        }
    }

    public static void i(String tag, String info, Throwable throwable) {
        if (sLogger != null) {
            sLogger.i(getTag(tag), info, throwable);
        } else {
            final String stackTraceString = Log.getStackTraceString(throwable);
            Log.i(getTag(tag), info + "\n" + stackTraceString);
        }
    }

    public static void v(String tag, String format, Object... args) {
        if (sLogger != null) {
            sLogger.v(getTag(tag), format, args);
        } else {
            // No String.format here: format "x=%d" with args (5) logs "x=%d", then "5 " on the
            // next line.
            Log.v(getTag(tag), format + "\n" + mergeArgs(args));
        }
    }

    public static void e(String tag, Throwable throwable) {
        if (sLogger != null) {
            sLogger.e(getTag(tag), throwable);
        } else {
            final String stackTraceString = Log.getStackTraceString(throwable);
            Log.e(getTag(tag), stackTraceString);
        }
    }

    public static void e(String tag, String info, Throwable throwable) {
        if (sLogger != null) {
            sLogger.e(getTag(tag), info, throwable);
        } else {
            final String stackTraceString = Log.getStackTraceString(throwable);
            Log.e(getTag(tag), info + "\n" + stackTraceString);
        }
    }

}
