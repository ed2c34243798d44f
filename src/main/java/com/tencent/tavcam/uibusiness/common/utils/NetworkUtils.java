/*
 * Answers connectivity questions from the system ConnectivityManager: whether the default network
 * is connected and whether it is Wi-Fi. Up to API 28 it uses the NetworkInfo path, and above that
 * the NetworkCapabilities path. getActiveNetworkInfo is the shared entry for the older path and
 * turns any failure into null, which callers read as not connected. It also defines network-type
 * constants, a table mapping APN names to Proxy host and port pairs, and the Proxy value type.
 */
package com.tencent.tavcam.uibusiness.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.tencent.tavcam.base.common.log.Logger;

import java.util.HashMap;

/**
 * 网络相关
 */
public final class NetworkUtils {

    private static final String TAG = "NetworkUtil";

    public static final int NETWORK_TYPE_NONE = -2;
    public static final int NETWORK_TYPE_UNKNOWN = -1;
    public static final int NETWORK_TYPE_WIFI = 0;
    public static final int NETWORK_TYPE_UNKNOWN_MOBILE = 1;
    public static final int NETWORK_TYPE_2G = 2;
    public static final int NETWORK_TYPE_3G = 3;
    public static final int NETWORK_TYPE_4G = 4;
    /**
     * Keyed by lower-case APN name; filled once in the static block and not modified anywhere else
     * in this class.
     */
    private static final HashMap<String, Proxy> sAPNProxies;

    static {
        sAPNProxies = new HashMap<>();
        sAPNProxies.put("cmwap", new Proxy("10.0.0.172", 80));
        sAPNProxies.put("3gwap", new Proxy("10.0.0.172", 80));
        sAPNProxies.put("uniwap", new Proxy("10.0.0.172", 80));
        sAPNProxies.put("ctwap", new Proxy("10.0.0.200", 80));
    }

    private NetworkUtils() {
    }

    /**
     * Returns details about the currently active default data network. When connected, this network is the default route for outgoing connections. You should always check isConnected() before initiating network traffic. This may return null when there is no default network.
     *
     * @return a NetworkInfo object for the current default network
     */
    @SuppressLint("MissingPermission")
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        // Any Throwable, including one from a null context or a missing service, is logged and
        // mapped to null, so callers get no exception from here.
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (Throwable throwable) {
            Logger.e(TAG, "fail to get active network info", throwable);
            return null;
        }
    }

    @Deprecated
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * Check if there is any connectivity
     *
     * @return Checks if there is any connectivity to a network
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // A non-null NetworkInfo can still describe a network that is connecting or disconnected,
        // hence the isConnected check.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * 是连接WIFI
     */
    public static boolean isWifiConnected(Context context) {
        // Up to API 28 the NetworkInfo type check is used, and above it the capabilities query; on
        // either path a missing active network yields false.
        if (android.os.Build.VERSION.SDK_INT <= 28) {
            NetworkInfo mWiFiNetworkInfo = getActiveNetworkInfo(context);
            return mWiFiNetworkInfo != null && mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        } else {
            return isWifiQ29(context);
        }
    }

    /**
     * The annotation requires only API 23, where getActiveNetwork exists, but isWifiConnected
     * calls this only above API 28.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isWifiQ29(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return false;
        }

        // True for an active network that carries Wi-Fi transport, even if it also reports other
        // transports.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }


    public static final class Proxy {
        public final String host;
        public final int port;

        public Proxy(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || !(object instanceof Proxy)) {
                return false;
            }
            Proxy proxy = (Proxy) object;
            // TextUtils.equals treats two null hosts as equal, which agrees with hashCode mapping
            // a null host to 0.
            return TextUtils.equals(this.host, proxy.host) && this.port == proxy.port;
        }

        @Override
        public int hashCode() {
            // Combines host and port with 17 and 31; for example a null host with port 80 gives
            // 31*(31*17+0)+80 = 16417.
            int result = 17;
            result = 31 * result + (this.host == null ? 0 : this.host.hashCode());
            result = 31 * result + this.port;
            return result;
        }

        @Override
        public String toString() {
            return this.host + ":" + this.port;
        }
    }

}
