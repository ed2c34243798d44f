/*
 * initSdk keeps only the application context and drops appKey and platform; setDebugEnable does
 * nothing.
 */
package com.tencent.thumbplayer.api;

import android.content.Context;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): SDK-wide settings.
 */
public class TPPlayerMgr {
    private static Context appContext;
    private static boolean proxyEnable;
    private static int proxyServiceType;

    public static void initSdk(Context context, String appKey, int platform) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setDebugEnable(boolean enable) {
    }

    public static void setProxyEnable(boolean enable) {
        proxyEnable = enable;
    }

    public static boolean isProxyEnable() {
        return proxyEnable;
    }

    public static void setProxyServiceType(int type) {
        proxyServiceType = type;
    }

    public static int getProxyServiceType() {
        return proxyServiceType;
    }
}
