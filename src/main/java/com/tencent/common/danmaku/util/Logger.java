package com.tencent.common.danmaku.util;

import android.util.Log;

import com.tencent.common.danmaku.inject.VideoDanmakuConfig;

/**
 * The danmaku's log: the host's logger set through {@link VideoDanmakuConfig#setLogger}, else Android's log.
 */
public class Logger {
    private static volatile VideoDanmakuConfig.ILogger sLogger;

    public static void setLogger(VideoDanmakuConfig.ILogger logger) {
        sLogger = logger;
    }

    public static void d(String tag, String msg) {
        VideoDanmakuConfig.ILogger logger = sLogger;
        if (logger != null) {
            logger.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }
}
