/*
 * Captures the host app's package name, version code, version name and SDK app id once, at
 * construction.
 */
package com.tencent.halley.common.platform.handlers.http.model;

import android.content.pm.PackageInfo;

import com.tencent.halley.common.SDKBaseInfo;

public class HttpAppState {
    public String bundle = "";
    public int verCode = 0;
    public String verName = "";
    public String uuid = "";
    public int appid;


    private static final String TAG = "HttpAppState";

    public HttpAppState() {
        try {
            bundle = SDKBaseInfo.getAppContext().getPackageName();
            // Flag 0 asks for no extra package data; if a lookup throws, bundle may already be set
            // while the later fields keep their defaults.
            PackageInfo pi = SDKBaseInfo.getAppContext().getPackageManager().getPackageInfo(bundle, 0);
            verCode = pi.versionCode;
            verName = pi.versionName;
            appid = SDKBaseInfo.getAppId();
            uuid = "";
        } catch (Throwable e) {
        }
    }
}
