package com.tencent.rtcengine.core.rtmp;

import android.content.Context;

/**
 * The live pusher's licence, set once by {@code RTCEngineManager.init}; kept for the pusher.
 */
public class RTMPLicenseManager {
    private static volatile String sLicenseUrl;
    private static volatile String sLicenseKey;

    public static void setLicense(Context context, String url, String key) {
        sLicenseUrl = url;
        sLicenseKey = key;
    }
}
