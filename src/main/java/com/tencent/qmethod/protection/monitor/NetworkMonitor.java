/*
 * Serves network-identity reads for callers. getHardwareAddress and getMacAddress take their
 * values from Pandora for the application context instead of reading the passed object, and they
 * make no report. Every other wrapper reports to PrivacyAPICallManager under "privacy_p_network"
 * with allow fixed at true and no parameters, and then always calls the real API.
 */
package com.tencent.qmethod.protection.monitor;

import android.annotation.SuppressLint;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tencent.mobileqq.pandora.Pandora;
import com.tencent.qmethod.protection.api.PrivacyProtection;
import com.tencent.qmethod.protection.core.PLog;
import com.tencent.qmethod.protection.core.PrivacyAPICallManager;
import com.tencent.qmethod.protection.core.Utils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class NetworkMonitor {
    public static final String TAG = "NetworkMonitor";

    private static final String SYSTEM_CALL_NETWORK = "call system api:Network.";

    /**
     * The array starts as six zero bytes, and that is what comes back if Pandora or the conversion
     * throws. The exception is logged and not rethrown.
     */
    public static byte[] getHardwareAddress(NetworkInterface networkInterface) throws SocketException {
        byte[] address = new byte[6];
        try {
            String fakeAddress = Pandora.getRealMac(PrivacyProtection.getApplicationContext());
            address = Utils.convertMacStringToHex(fakeAddress);
        } catch (Exception e) {
            PLog.e(TAG, "getHardwareAddress exception:", e);
        }
        return address;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(WifiInfo wifiInfo) {
        // The WifiInfo argument is not read; the string comes from Pandora for the application
        // context.
        return Pandora.getMac(PrivacyProtection.getApplicationContext());
    }

    public static Enumeration<NetworkInterface> getNetworkInterfaces() throws SocketException {
        // There is no foreground check or gate here, unlike in the location wrappers. The call is
        // reported as allowed and always made.
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_network", "getNetworkInterfaces()", true, null);
        return NetworkInterface.getNetworkInterfaces();
    }

    public static String getBSSID(WifiInfo wifiInfo) {
        boolean allow = true;
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_network", "getBSSID()", allow, null);
        return wifiInfo.getBSSID();
    }

    public static List<ScanResult> getScanResults(WifiManager wifiManager) {
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_network", "getScanResults()", true, null);
        return wifiManager.getScanResults();
    }

    public static String getSSID(WifiInfo wifiInfo) {
        boolean allow = true;
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_network", "getSSID()", allow, null);
        return wifiInfo.getSSID();
    }

    public static boolean startScan(WifiManager wifiManager) {
        boolean allow = true;
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_network", "startScan()", allow, null);
        return wifiManager.startScan();
    }
}
