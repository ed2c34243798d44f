/*
 * Holds the SDK's identity constants and process-wide static fields that describe the host app.
 * init passes the context to GlobalUtil, then reads the caller's own PackageInfo and copies its
 * package name, version name and version code into the statics. The setters write the QUA and
 * GUID. Because these fields are static, every instance shares them and they keep their values for
 * the life of the process.
 */
package com.tencent.yybsdk.apkpatch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.yybsdk.apkpatch.utils.ApkPatchLog;
import com.tencent.yybsdk.apkpatch.utils.GlobalUtil;

public class ApkPatchConfig {

    public static final String TAG = "ApkPatchConfig";

    public static final String SDK_BUILDNO = "100";

    public static final String SDK_CHANNEL = "";
    public static final String SDK_CHANNELID = "NA";

    public static final String SDK_VERSION = "100";

    public static final String SDK_VERSION_NAME = "v1.8.5";

    public static final String SDK_HEADER = "TMUpdateSDK";

    public static String CLIENT_QUA = "";
    public static String CLIENT_GUID = "";

    public static String CLIENT_PKG_NAME = "";
    public static String CLIENT_VERSION_NAME = "";
    public static int CLIENT_VERSION_CODE = 0;

    /**
     * Returns null when the context is null, or when the lookup throws NameNotFoundException,
     * which is logged.
     */
    private PackageInfo getPackageInfo(Context context) {
        if (context == null)
            return null;

        PackageInfo pi = null;

        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ApkPatchLog.e(TAG, e.getMessage());
        }

        return pi;
    }

    /**
     * The context goes to GlobalUtil before the lookup. If getPackageInfo returns null, the field
     * reads below throw NullPointerException.
     */
    public void init(Context context) {
        GlobalUtil.getInstance().setContext(context);
        PackageInfo pi = getPackageInfo(context);
        CLIENT_PKG_NAME = pi.packageName;
        CLIENT_VERSION_NAME = pi.versionName;
        CLIENT_VERSION_CODE = pi.versionCode;
    }

    public void setClientQUA(String qua) {
        CLIENT_QUA = qua;
    }

    public void setGuid (String guid) {
        CLIENT_GUID = guid;
    }

}
