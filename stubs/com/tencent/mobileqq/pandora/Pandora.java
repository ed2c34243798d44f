// Stand-in for QQ's privacy-gated device info SDK (com.tencent.mobileqq.pandora.Pandora): until the
// user accepts the privacy policy every identifier is ""; after it, values come from the system
// APIs (a value the app may not read, for want of a permission, is "").
package com.tencent.mobileqq.pandora;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

@SuppressLint({"MissingPermission", "HardwareIds"})
public class Pandora {
    private static final String SP = "pandora_privacy";
    private static volatile Boolean agreed;

    public static void setPrivacyPolicyStatus(Context context, boolean agree) {
        agreed = agree;
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putBoolean("agreed", agree).apply();
    }

    private static boolean allowed(Context context) {
        if (agreed == null) agreed = context.getSharedPreferences(SP, Context.MODE_PRIVATE).getBoolean("agreed", false);
        return agreed;
    }

    private interface Reader {
        String read() throws Exception;
    }

    private static String read(Context context, Reader reader) {
        if (context == null || !allowed(context)) return "";
        try {
            String value = reader.read();
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    private static TelephonyManager tm(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getModel(Context context) {
        return read(context, () -> Build.MODEL);
    }

    public static String getAndroidID(Context context) {
        return read(context, () -> Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getDeviceID(Context context) {
        return read(context, () -> tm(context).getDeviceId());
    }

    public static String getDeviceID(Context context, int slotIndex) {
        return read(context, () -> tm(context).getDeviceId(slotIndex));
    }

    public static String getImei(Context context) {
        return read(context, () -> tm(context).getImei());
    }

    public static String getImei(Context context, int slotIndex) {
        return read(context, () -> tm(context).getImei(slotIndex));
    }

    public static String getMeid(Context context) {
        return read(context, () -> tm(context).getMeid());
    }

    public static String getImsi(Context context) {
        return read(context, () -> tm(context).getSubscriberId());
    }

    public static String getSerial(Context context) {
        return read(context, Build::getSerial);
    }

    public static String getMac(Context context) {
        return read(context, () -> ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
    }

    public static String getRealMac(Context context) {
        return getMac(context);
    }
}
