// Stand-in for Mars xlog's log facade (com.tencent.mars.xlog.Log): forwards to the installed
// LogImp (Xlog), or to android.util.Log before one is set.
package com.tencent.mars.xlog;

public class Log {
    public interface LogImp {
        void write(int level, String tag, String msg);

        void close();

        void flush(boolean sync);

        String periodLogs(String prefix, String day, int beginHour, int endHour);

        void setLevel(int level);
    }

    private static volatile LogImp imp;

    public static void setLogImp(LogImp logImp) {
        imp = logImp;
    }

    private static void write(int level, String tag, String msg) {
        LogImp current = imp;
        if (current != null) {
            current.write(level, tag, msg);
        } else {
            android.util.Log.println(Math.min(android.util.Log.ASSERT, level + 2), tag, msg);
        }
    }

    public static void v(String tag, String msg) { write(Xlog.LEVEL_VERBOSE, tag, msg); }

    public static void d(String tag, String msg) { write(Xlog.LEVEL_DEBUG, tag, msg); }

    public static void i(String tag, String msg) { write(Xlog.LEVEL_INFO, tag, msg); }

    public static void w(String tag, String msg) { write(Xlog.LEVEL_WARNING, tag, msg); }

    public static void e(String tag, String msg) { write(Xlog.LEVEL_ERROR, tag, msg); }

    public static void f(String tag, String msg) { write(Xlog.LEVEL_FATAL, tag, msg); }

    public static void appenderClose() {
        if (imp != null) imp.close();
    }

    public static void appenderFlush(boolean isSync) {
        if (imp != null) imp.flush(isSync);
    }

    public static void setLevel(int level, boolean jni) {
        if (imp != null) imp.setLevel(level);
    }

    /** Path of a file holding the lines of prefix's log of day (yyyyMMdd) in hours [begin, end), or "". */
    public static String getPeriodLogs(String prefix, String day, int beginHour, int endHour, String unused) {
        return imp == null ? "" : imp.periodLogs(prefix, day, beginHour, endHour);
    }
}
