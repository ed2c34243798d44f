/*
 * Static logging facade that filters messages against a global level and passes them to a
 * replaceable ILightCamLogger, which by default writes to android.util.Log. The variadic overloads
 * join their non-null arguments into one message. The short e and i overloads log at USR level.
 * Every error overload ends in e(tag, level, message, throwable), which applies the level check.
 */
package com.tencent.lightcamera.common;

import android.util.Log;

public class LightCameraLog {

    /**
     * A message is output when LOG_LEVEL is at least its level, so USR messages pass at either
     * setting and CLR messages pass only when LOG_LEVEL is CLR.
     */
    public static final int USR = 1;

    public static final int CLR = 1 << 1;

    /**
     * Extra builder capacity reserved when a throwable is present; for example, 2 arguments plus a
     * throwable start at 2*30+128 = 188 characters.
     */
    private static final int EXTRA_WORDS_LENGTH = 128;
    /**
     * Estimated characters per argument for the initial builder size; 4 arguments start at 120,
     * and the builder grows if the message is longer.
     */
    private static final int CAPACITY_WEIGHT = 30;
    /**
     * Defaults to CLR, so messages of both levels are output until setLogLevel lowers it.
     */
    private static int LOG_LEVEL = CLR;
    private static ILightCamLogger logger = new DefaultLogger();

    /**
     * Null arguments are skipped and no separator is inserted between the rest, so ("a", null, 5)
     * logs "a5".
     */
    public static void d(String tag, int level, Object... objects) {
        if (LOG_LEVEL >= level) {
            StringBuilder sb = new StringBuilder(objects.length * CAPACITY_WEIGHT);

            for (Object object : objects) {
                if (object != null) {
                    sb.append(object);

                }
            }

            logger.d(tag, sb.toString());
        }
    }

    public static void e(String tag, String message) {
        e(tag, USR, message);
    }

    public static void i(String tag, String message) {
        i(tag, USR, message);
    }

    public static boolean isColorLevel() {
        return LOG_LEVEL > USR;
    }

    public static void setLogLevel(int logLevel) {
        // Clamps to the two defined levels: 2 or more becomes CLR, and anything lower, including 0
        // and negative values, becomes USR.
        LOG_LEVEL = logLevel >= CLR ? CLR : USR;
    }

    /**
     * A null argument is ignored, so the current logger stays in place.
     */
    public static void setLogger(ILightCamLogger logger) {
        if (logger != null) {
            LightCameraLog.logger = logger;
        }
    }

    public static void w(String tag, int level, Object... objects) {
        if (LOG_LEVEL >= level) {

            StringBuilder sb = new StringBuilder(objects.length * CAPACITY_WEIGHT);

            for (Object object : objects) {
                if (object != null) {
                    sb.append(object);
                }
            }

            logger.w(tag, sb.toString());
        }
    }

    /**
     * 输出错误日志.
     */
    public static void e(String tag, Throwable throwable, String message) {
        e(tag, USR, throwable, message);
    }

    public static void i(String tag, int level, Object... objects) {
        if (LOG_LEVEL >= level) {

            StringBuilder sb = new StringBuilder(objects.length * CAPACITY_WEIGHT);

            for (Object object : objects) {
                if (object != null) {
                    sb.append(object);
                }
            }
            logger.i(tag, sb.toString());
        }
    }

    /**
     * 输出错误日志.
     *
     * @param level  Log level,it will not output log when LOG_LEVEL less than this level
     */
    public static void e(String tag, int level, Object... objects) {
        e(tag, level, null, objects);
    }

    /**
     * 输出错误日志，当要打印错误信息或异常时
     *
     * @param level  Log level,it will not output log when LOG_LEVEL less than this level
     */
    public static void e(String tag, int level, Throwable throwable, Object... objects) {
        // Unlike d, i and w, this overload builds the message before the level check, which
        // happens in the overload it calls.
        StringBuilder sb = new StringBuilder(objects.length * CAPACITY_WEIGHT + (throwable == null ? 0 : EXTRA_WORDS_LENGTH));

        for (Object object : objects) {
            if (object != null) {
                sb.append(object);
            }
        }

        e(tag, level, sb.toString(), throwable);
    }

    public static void e(String tag, int level, String message, Throwable throwable) {
        if (LOG_LEVEL >= level) {
            // A null message is logged as an empty string.
            if (message == null) {
                message = "";
            }
            if (throwable == null) {
                logger.e(tag, message);
            } else {
                logger.e(tag, message, throwable);
            }
        }
    }

    /**
     * Forwards each call unchanged to android.util.Log. Its private constructor allows only
     * LightCameraLog to create it.
     */
    public static class DefaultLogger implements ILightCamLogger {

        private DefaultLogger() {
        }

        @Override
        public void d(String tag, String message) {
            Log.d(tag, message);
        }

        @Override
        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void i(String tag, String message) {
            Log.i(tag, message);
        }

        @Override
        public void w(String tag, String message) {
            Log.w(tag, message);
        }

        @Override
        public void e(String tag, String message, Throwable throwable) {
            Log.e(tag, message, throwable);
        }

    }

}
