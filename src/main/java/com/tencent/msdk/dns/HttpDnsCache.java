package com.tencent.msdk.dns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class HttpDnsCache {

  // 接收到系统通知网络变化了，清空缓存
  public static class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      DnsLog.log("Connectivity changed clean cache");
      if (DnsCacheHolder.cache != null) {
        DnsCacheHolder.cache.clear();
      }
    }
  }

  public static String getNetworkType(Context context, NetworkInfoListener listener) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

    String networkType = "";

    if (null != networkInfo) {
      if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        if (listener != null) {
          listener.onSsid(ssid);
        }
        networkType = "wifi";
      } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
        switch (networkInfo.getSubtype()) {
          case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            networkType = "";
            break;

          case TelephonyManager.NETWORK_TYPE_1xRTT:
          case TelephonyManager.NETWORK_TYPE_CDMA:
          case TelephonyManager.NETWORK_TYPE_EDGE:
          case TelephonyManager.NETWORK_TYPE_GPRS:
          case TelephonyManager.NETWORK_TYPE_IDEN:
            networkType = "2G";
            break;

          case TelephonyManager.NETWORK_TYPE_UMTS:
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
          case TelephonyManager.NETWORK_TYPE_EVDO_A:
          case TelephonyManager.NETWORK_TYPE_EVDO_B:
          case TelephonyManager.NETWORK_TYPE_HSPA:
          case TelephonyManager.NETWORK_TYPE_HSDPA:
          case TelephonyManager.NETWORK_TYPE_HSUPA:
          case TelephonyManager.NETWORK_TYPE_HSPAP:
          case TelephonyManager.NETWORK_TYPE_EHRPD:
            networkType = "3G";
            break;

          case TelephonyManager.NETWORK_TYPE_LTE:
            networkType = "4G";
            break;

          default:
            networkType = "unknown";
            break;
        }
      } else {
        networkType = "unknown";
      }
    }
    return networkType;
  }

  public static void removeCachedHost(String dnsId) {
    DnsLog.log("TTL time out refresh cache");
    if (DnsCacheHolder.cache != null && DnsCacheHolder.cache.get(dnsId) != null) {
      DnsCacheHolder.cache.remove(dnsId);
    }
  }
}
