// Stand-in for the Android version helper of the RMonitor SDK (com.tencent.rmonitor.common.util.AndroidVersion), the
// maker's performance monitor core, not rebuilt: whether the system is newer than Android 11 (R).
package com.tencent.rmonitor.common.util;

import android.os.Build;

public class AndroidVersion {
    public static boolean isOverR() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.R;
    }
}
