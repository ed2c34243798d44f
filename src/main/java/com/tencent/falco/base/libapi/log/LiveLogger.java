/*
 * Sends static log calls to the LogInterface set by init; while none is set, they go to logcat
 * with the message formatted here. The two OnlineLogger instances differ only in their immediately
 * flag: each writes a title-prefixed line through the same level methods, then gives the formatted
 * message to the online log if one is set.
 */
package com.tencent.falco.base.libapi.log;

import android.util.Log;

/**
 * Static access to the SDK's log (and its online log) for code that holds no service; before init it
 * writes to logcat.
 */
public class LiveLogger {
    /**
     * Null until init; volatile so a thread that logs sees what init wrote on another thread.
     */
    private static volatile LogInterface logInterface;
    private static volatile OnlineLogInterface onlineLogInterface;
    private static final OnlineLogger ONLINE_LOG = new OnlineLogger(false);
    private static final OnlineLogger ONLINE_LOG_IMMEDIATELY = new OnlineLogger(true);

    /**
     * A null log sends the level methods back to logcat; a null online log makes OnlineLogger
     * write only the plain line.
     */
    public static void init(LogInterface log, OnlineLogInterface onlineLog) {
        logInterface = log;
        onlineLogInterface = onlineLog;
    }

    public static void d(String tag, String format, Object... args) {
        // Read once into a local, so an init on another thread cannot change it between the null
        // check and the call.
        LogInterface log = logInterface;
        if (log != null) {
            log.d(tag, format, args);
        } else {
            // Logcat takes a finished string, so format and args are joined here first.
            Log.d(tag, format(format, args));
        }
    }

    public static void i(String tag, String format, Object... args) {
        LogInterface log = logInterface;
        if (log != null) {
            log.i(tag, format, args);
        } else {
            Log.i(tag, format(format, args));
        }
    }

    public static void w(String tag, String format, Object... args) {
        LogInterface log = logInterface;
        if (log != null) {
            log.w(tag, format, args);
        } else {
            Log.w(tag, format(format, args));
        }
    }

    public static void e(String tag, String format, Object... args) {
        LogInterface log = logInterface;
        if (log != null) {
            log.e(tag, format, args);
        } else {
            Log.e(tag, format(format, args));
        }
    }

    public static void printException(Throwable throwable) {
        LogInterface log = logInterface;
        if (log != null) {
            log.printException(throwable);
        } else {
            // Logcat prints the throwable's stack trace under this fixed tag and message.
            Log.e("LiveLogger", "exception", throwable);
        }
    }

    /**
     * The online log, reported with the next report.
     */
    public static OnlineLogger onlineLog() {
        return ONLINE_LOG;
    }

    /**
     * The online log, reported at once.
     */
    public static OnlineLogger onlineLogImmediately() {
        return ONLINE_LOG_IMMEDIATELY;
    }

    /**
     * Gives back the format untouched when it is null or there are no args, and also when
     * String.format throws on a bad pattern or mismatched args. Example: format("%d items", "x")
     * throws IllegalFormatConversionException and returns "%d items".
     */
    static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    /**
     * Writes a titled record to the log and to the online log.
     */
    public static class OnlineLogger {
        /**
         * True only for the instance returned by onlineLogImmediately; passed on with every online
         * record.
         */
        private final boolean immediately;

        OnlineLogger(boolean immediately) {
            this.immediately = immediately;
        }

        public void d(String title, String tag, String format, Object... args) {
            // The title prefix joins the format before formatting: title "pay" and format "id=%s"
            // give "[pay] id=%s", so args fill the same placeholders.
            LiveLogger.d(tag, "[" + title + "] " + format, args);
            online(OnlineLogInterface.LEVEL_DEBUG, title, tag, format, args);
        }

        public void i(String title, String tag, String format, Object... args) {
            LiveLogger.i(tag, "[" + title + "] " + format, args);
            online(OnlineLogInterface.LEVEL_INFO, title, tag, format, args);
        }

        public void w(String title, String tag, String format, Object... args) {
            LiveLogger.w(tag, "[" + title + "] " + format, args);
            online(OnlineLogInterface.LEVEL_WARN, title, tag, format, args);
        }

        public void e(String title, String tag, String format, Object... args) {
            LiveLogger.e(tag, "[" + title + "] " + format, args);
            online(OnlineLogInterface.LEVEL_ERROR, title, tag, format, args);
        }

        private void online(int level, String title, String tag, String format, Object... args) {
            OnlineLogInterface online = onlineLogInterface;
            if (online != null) {
                // The message here carries no title prefix, since the title goes as its own
                // argument.
                online.log(level, title, tag, format(format, args), immediately);
            }
        }
    }
}
