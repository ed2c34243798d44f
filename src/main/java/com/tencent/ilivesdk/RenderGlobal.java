/*
 * Static entry points that pass the log print level and log listener straight to LogUtils.
 */
package com.tencent.ilivesdk;

import com.tencent.ilivesdk.utils.LogUtils;

public class RenderGlobal {
    public static void setLogPrintLevel(int iLogLevel) {
        LogUtils.setLogPrintLevel(iLogLevel);
    }

    public static void setOnLogListener(LogUtils.OnLogListener log) {
        LogUtils.setOnLogListener(log);
    }
}
