package com.tencent.falco.base.downloader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network checks of the download service: isWiFi answers for the network that the last check found.
 */
public class NetworkUtil {
    private static volatile boolean sLastWiFi;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        sLastWiFi = connected && info.getType() == ConnectivityManager.TYPE_WIFI;
        return connected;
    }

    public static boolean isWiFi() {
        return sLastWiFi;
    }
}
