// Stand-in for the privacy-protection SDK's helpers (com.tencent.qmethod.protection.core), the maker's privacy
// monitor, not rebuilt: whether the app is in the foreground, the report parameters of a call, whether a system API
// may be called (always, as no rule server is here), a MAC text as bytes and a worker thread.
package com.tencent.qmethod.protection.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.tencent.qmethod.protection.api.PrivacyProtection;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Utils {
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor();

    public static boolean isAppOnForeground() {
        Context context = PrivacyProtection.getApplicationContext();
        if (context == null) return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static HashMap<String, String> getReportParam(boolean inForeground) {
        HashMap<String, String> param = new HashMap<>();
        param.put("foreground", booleanToString(inForeground));
        return param;
    }

    public static boolean isEnableInvokeSystemApi(String module, String api, boolean inForeground) {
        return true;
    }

    public static String booleanToString(boolean value) {
        return value ? "1" : "0";
    }

    /** "aa:bb:cc:dd:ee:ff" as six bytes; anything else throws. */
    public static byte[] convertMacStringToHex(String mac) {
        String[] parts = mac.split(":");
        if (parts.length != 6) throw new IllegalArgumentException("not a MAC: " + mac);
        byte[] bytes = new byte[6];
        for (int i = 0; i < 6; i++) bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        return bytes;
    }

    public static void execute(Runnable task, long delayMillis) {
        WORKER.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
