// Stand-in for RMonitor's app info helper (outside code): the name of this process.
package com.tencent.rmonitor.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class AppInfo {
    public static String obtainProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
