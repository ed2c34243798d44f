/*
 * Static helpers for reporting: URL-encoding values, caching the telephony device identifier,
 * formatting timestamps and finding the name of a process by pid, either from /proc or from
 * ActivityManager. Failures are caught and turned into an empty string, null or a placeholder
 * rather than thrown.
 */
package com.tencent.wnsnetsdk.report.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;
import com.tencent.wnsnetsdk.report.common.SDKBaseInfo;
import com.tencent.wnsnetsdk.util.TextUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class Utils {
    /**
     * Cache for getIMEI; once it holds a non-empty value, later calls return it without querying
     * the phone service.
     */
    private static String sImei = "";

    public static String changeStrToReport(String str) {
        // Null or empty input gives an empty string, and so does an encoding failure.
        if (TextUtils.isEmpty(str))
            return "";
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Throwable t) {
        }
        return "";
    }

    public static String getIMEI() {
        if (TextUtil.isEmpty(sImei)) {
            String s = "";
            try {
                TelephonyManager mTelephonyMgr = (TelephonyManager)SDKBaseInfo.getAppContext().getSystemService("phone");
                // API level 26 and above go through the getImei path, older levels through
                // getDeviceId.
                if (Build.VERSION.SDK_INT >= 26) {
                    s = PhoneInfoMonitor.getImei(mTelephonyMgr);
                } else {
                    s = PhoneInfoMonitor.getDeviceId(mTelephonyMgr);
                }
            } catch (Throwable ignored) {
            }
            if(!TextUtils.isEmpty(s)){
                sImei = s;
            }
            // When no identifier is found, UNKNOWN is cached, so the phone service is not queried
            // again in this process.
            if (TextUtils.isEmpty(sImei))
                sImei = "UNKNOWN";
        }
        return sImei;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and returns null if it can't be opened or read;
     * trim strips leading and trailing characters up to space, which includes NUL separators at
     * the ends.
     */
    public static String getProcessName(int pid) {
        String path = "/proc/" + pid + "/cmdline";
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader(path));
            String processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * A bad pattern makes SimpleDateFormat throw, which yields an empty string.
     */
    public static String getStringDate(long time, String dateFormatStr) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    dateFormatStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            return dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null if the activity service or its process list is missing, or if no running app
     * process has this pid.
     */
    public static String getProcessName (Context context, int pid) {
        Object service = context.getSystemService("activity");
        ActivityManager am = null;
        if (service != null) {
            try {
                am = (ActivityManager) service;
            } catch (Throwable th) {
                th.printStackTrace();
                am = null;
            }
        }
        if (am == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();

        if (runningApps == null || runningApps.size() <= 0) {
            return null;
        }

        int e = runningApps.size();

        // Linear scan that returns the first entry whose pid matches.
        for (int i = 0; i < e; ++i) {
            ActivityManager.RunningAppProcessInfo ra = runningApps.get(i);
            if (ra != null && pid == ra.pid) {
                return ra.processName;
            }
        }

        return null;
    }
}
