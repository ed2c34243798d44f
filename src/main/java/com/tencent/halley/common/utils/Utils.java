/*
 * Static helpers: integer clamping, big-endian byte conversion, hex dumps, URL encoding for
 * reports, IP and URL checks, and device and app lookups that read the application context from
 * SDKBaseInfo. The four identifier getters cache their results in static fields, so once a value
 * is cached, later calls do not query the system again. IMEI, IMSI and MAC fall back to "UNKNOWN",
 * which is cached too. When SDKBaseInfo.maskDeviceInfo is set at lookup time, they are replaced by
 * "M_" plus an MD5 hash.
 */
package com.tencent.halley.common.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.halley.common.SDKBaseInfo;
import com.tencent.kandian.base.safety.PhoneInfoMonitor;
import com.tencent.qmethod.protection.monitor.NetworkMonitor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class Utils {

    /**
     * A null, empty or blank value, as tested by isEmpty(String), means the identifier has not
     * been looked up yet.
     */
    private static String sImei = "";
    private static String sImsi = "";
    private static String sMac = "";
    private static String sAndroidId = "";

    /**
     * Clamps desc into [min, max], e.g. (15, 0, 10) gives 10 and (-3, 0, 10) gives 0. If min >
     * max, the result is always max.
     */
    public static int LimitValue(int desc, int min, int max) {
        return Math.min(Math.max(desc, min), max);
    }

    /**
     * An out-of-range desc falls back to def rather than the nearest bound, but only when def
     * itself is in range. For example, (15, 0, 10, 5) gives 5, while (15, 0, 10, 20) clamps to 10.
     */
    public static int LimitValue(int desc, int min, int max, int def) {
        if ((desc < min || desc > max) && (def >= min && def <= max)) {
            return def;
        } else {
            return LimitValue(desc, min, max);
        }
    }

    /**
     * Reads four bytes at offset as a big-endian int, so offset+3 must be inside the array. The
     * masks undo each byte's sign extension, e.g. bytes 00 00 01 FF give 256 + 255 = 511.
     */
    public static int buf_to_int32(byte[] pBuf, int offset) {
        int iRet = ((pBuf[offset] << 24) & 0xFF000000) + ((pBuf[offset + 1] << 16) & 0x00FF0000) + ((pBuf[offset + 2] << 8) & 0x0000FF00) + ((pBuf[offset + 3] << 0) & 0x000000FF);
        return iRet;
    }

    /**
     * Null input gives the literal text "null" instead of throwing.
     */
    public static String buf_to_string(byte[] data) {
        if (data == null) {
            return "null";
        } else {
            return buf_to_string(data, 0, data.length);
        }
    }

    /**
     * Writes "size:N,content:" followed by two lowercase hex digits per byte. count is cut to the
     * bytes left after offset, so {0x0A, (byte)0xFF} with count 5 gives "size:2,content:0aff".
     */
    public static String buf_to_string(byte[] data, int offset, int count) {
        if (data == null) {
            return "null";
        }
        count = Math.min(count, data.length - offset);
        StringBuffer sBuf = new StringBuffer("size:" + count + ",content:");
        for (int i = offset; i < offset + count; i++) {
            sBuf.append(Integer.toHexString((data[i] >> 4) & 0x0F));
            sBuf.append(Integer.toHexString(data[i] & 0x0F));
        }
        return sBuf.toString();
    }

    /**
     * Encodes as UTF-8 for use in report parameters, e.g. "a b" becomes "a+b". Null, empty or
     * unencodable input gives an empty string.
     */
    public static String changeStrToReport(String sDesc) {
        if (TextUtils.isEmpty(sDesc)) {
            return "";
        }
        try {
            return URLEncoder.encode(sDesc, "UTF-8");
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * With cutUrl, only the first 30 characters are kept, and the cut happens before encoding, so
     * the encoded result can be longer than 30.
     */
    public static String changeUrlToReport(String url, boolean cutUrl) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            if (cutUrl && url.length() > 30) {
                url = url.substring(0, 30);
            }
            return URLEncoder.encode(url, "UTF-8");
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Decodes as UTF-8 and falls back to the platform default charset. Null data throws.
     */
    public static final String encodeByteArrayToString(byte[] data) {
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }

    /**
     * Keeps only the first two lines of the stack trace, joined with no separator: usually the
     * exception line and the top frame.
     */
    public static String exceptionStackTop(Throwable e) {
        String str = Log.getStackTraceString(e);
        if (!TextUtils.isEmpty(str)) {
            String[] ss = str.split("\n");
            if (ss.length >= 2) {
                return ss[0] + ss[1];
            } else if (ss.length == 1) {
                return ss[0];
            }
        }
        return "";
    }

    /**
     * Mixes IMEI, MAC, the current time and a random int so that repeated calls differ. If hashing
     * throws, the bare millisecond timestamp is returned instead.
     */
    static public String generateUniqueId() {
        try {
            return MD5.toMD5(getIMEI() + getWifiMac() + System.currentTimeMillis() + getRadomInt());
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return "" + System.currentTimeMillis();
    }

    /**
     * No UNKNOWN fallback is stored here. A throw returns an empty string, while a null or empty
     * lookup result is returned as is. In both cases the next call queries again.
     */
    public static String getAndroidId() {
        try {
            if (isEmpty(sAndroidId)) {
                sAndroidId = PhoneInfoMonitor.getString(SDKBaseInfo.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            return sAndroidId;
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Returns 0 when no application context is set or the package lookup fails.
     */
    public static int getAppVersionCode() {
        Context context = SDKBaseInfo.getAppContext();
        if (context == null) {
            return 0;
        }
        String packageName = getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null when no application context is set or the package lookup fails.
     */
    public static String getAppVersionName() {
        Context context = SDKBaseInfo.getAppContext();
        if (context == null) {
            return null;
        }
        String packageName = getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * InetAddress.getByName may block on a DNS query. Any failure gives an empty string.
     */
    public static String getDNSIP(String s) {
        String s1 = "";
        try {
            InetAddress address = InetAddress.getByName(s);
            s1 = address.getHostAddress();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return s1;
    }

    /**
     * Masking is decided on the first non-empty lookup. If hashing throws, sImei stays empty and
     * becomes UNKNOWN. UNKNOWN is not blank, so once it is stored, later calls never retry.
     */
    public static String getIMEI() {
        if (isEmpty(sImei)) {
            String deviceId = "";
            try {
                deviceId = PhoneInfoMonitor.getDeviceId((TelephonyManager) SDKBaseInfo.getAppContext().getSystemService(Context.TELEPHONY_SERVICE));
            } catch (Throwable t) {
            }
            if (!TextUtils.isEmpty(deviceId)) {
                if (SDKBaseInfo.maskDeviceInfo) {
                    try {
                        sImei = "M_" + MD5.toMD5(deviceId);
                    } catch (Throwable ignored) {
                    }
                } else {
                    sImei = deviceId;
                }
            }
            if (TextUtils.isEmpty(sImei)) {
                sImei = "UNKNOWN";
            }
        }
        return sImei;
    }

    /**
     * Uses the same caching, masking and UNKNOWN rules as getIMEI, applied to the subscriber ID.
     */
    public static String getIMSI() {
        if (isEmpty(sImsi)) {
            String subscriberId = "";
            try {
                subscriberId = PhoneInfoMonitor.getSubscriberId((TelephonyManager) SDKBaseInfo.getAppContext().getSystemService(Context.TELEPHONY_SERVICE));
            } catch (Throwable t) {
            }
            if (!TextUtils.isEmpty(subscriberId)) {
                if (SDKBaseInfo.maskDeviceInfo) {
                    try {
                        sImsi = "M_" + MD5.toMD5(subscriberId);
                    } catch (Throwable ignored) {
                    }
                } else {
                    sImsi = subscriberId;
                }
            }
            if (TextUtils.isEmpty(sImsi)) {
                sImsi = "UNKNOWN";
            }
        }
        return sImsi;
    }

    public static String getPackageName() {
        Context context = SDKBaseInfo.getAppContext();
        if (context == null) {
            return null;
        }
        return context.getPackageName();
    }

    /**
     * Reads /proc/<pid>/cmdline, whose arguments are NUL-separated. trim removes NULs only at the
     * ends, so any extra arguments stay inside the string. An empty file or any error gives null.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Scans ActivityManager's running processes for a matching pid. Returns null when the service
     * or list is missing or empty, or when no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = null;
        Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (service != null) {
            try {
                am = (ActivityManager) service;
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
        if (am == null) {
            return null;
        }
        List<RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null || processInfoList.size() <= 0) {
            return null;
        }
        for (int i = 0, N = processInfoList.size(); i < N; i++) {
            RunningAppProcessInfo processInfo = processInfoList.get(i);
            if (processInfo != null && processInfo.pid == pid) {
                return processInfo.processName;
            }
        }

        return null;
    }

    /**
     * Because the left operand is a String, each length % 10 is appended as a digit rather than
     * summed. The result is "35" plus one digit for each of the 13 build fields, 15 characters in
     * all; e.g. a BOARD of length 12 contributes "2". A null field throws, which yields an empty
     * string.
     */
    public static String getPseudoId() {
        try {
            return "35" +
                    Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + PhoneInfoMonitor.getModel().length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10; //13 digits
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Math.random() lies in [0, 1), so the result lies in [0, 2147483646].
     */
    public static int getRadomInt() {
        return (int) (Math.random() * 2147483647D);
    }

    /**
     * Formats in the default time zone and locale. An invalid pattern makes the SimpleDateFormat
     * constructor throw, which gives an empty string.
     */
    public static String getStringDate(long milliseconds, String sFormat) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(sFormat);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliseconds);
            return df.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the same caching, masking and UNKNOWN rules as getIMEI, reading the MAC from the
     * current Wi-Fi connection info.
     */
    public static String getWifiMac() {
        if (isEmpty(sMac)) {
            String macAddress = "";
            try {
                WifiInfo wi = ((WifiManager) SDKBaseInfo.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                macAddress = NetworkMonitor.getMacAddress(wi);
            } catch (Throwable t) {
            }
            if (!TextUtils.isEmpty(macAddress)) {
                if (SDKBaseInfo.maskDeviceInfo) {
                    try {
                        sMac = "M_" + MD5.toMD5(macAddress);
                    } catch (Throwable ignored) {
                    }
                } else {
                    sMac = macAddress;
                }
            }
            if (TextUtils.isEmpty(sMac)) {
                sMac = "UNKNOWN";
            }
        }
        return sMac;
    }

    /**
     * Inverse of buf_to_int32, e.g. 511 becomes {00, 00, 01, FF}. The signed shift of the top byte
     * has no effect, because the cast keeps only the low 8 bits.
     */
    public static byte[] int32_to_buf(int iValue) {
        byte[] pRet = new byte[4];
        pRet[0] = (byte) ((iValue & 0xFF000000) >> 24);
        pRet[1] = (byte) ((iValue & 0x00FF0000) >> 16);
        pRet[2] = (byte) ((iValue & 0x0000FF00) >> 8);
        pRet[3] = (byte) ((iValue & 0x000000FF) >> 0);
        return pRet;
    }

    /**
     * Whitespace-only strings count as empty, unlike TextUtils.isEmpty, which is used elsewhere in
     * this class.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length <= 0;
    }

    /**
     * True only for MEDIA_MOUNTED, so a read-only mount counts as not ready.
     */
    public static boolean isExternalStorageReady() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static boolean judgeScheIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        if (ip.contains(":")) {
            if (ip.charAt(0) == '[' && ip.charAt(ip.length() - 1) == ']') {
                ip = ip.substring(1, ip.length() - 1);
                return InetUtils.isValidInet6Address(ip);
            } else {
                return InetUtils.isValidInet6Address(ip);
            }
        } else {
            String[] pieces = ip.split("\\.");
            if (pieces.length != 4) {
                return false;
            }
            for (String x : pieces) {
                try {
                    int i = Integer.parseInt(x);
                    if (i < 0 || i > 255) return false;
                } catch (NumberFormatException nfe) {
                    return false;
                }
            }
            return true;
        }
    }

    public static String replaceHost(String url, String newHost) {
        try {
            URL aURL = new URL(url);
            StringBuilder sb = new StringBuilder();
            sb.append(aURL.getProtocol());
            sb.append("://");
            sb.append(newHost);
            if (aURL.getPort() != -1) {
                sb.append(":" + aURL.getPort());
            }
            sb.append(aURL.getPath());
            if (!TextUtils.isEmpty(aURL.getQuery())) {
                sb.append("?" + aURL.getQuery());
            }
            if (!TextUtils.isEmpty(aURL.getRef())) {
                sb.append("#" + aURL.getRef());
            }
            return sb.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Two bytes, big-endian; e.g. (short) -2 becomes {FF, FE}. The short is sign-extended before
     * masking, but the cast keeps only the low byte.
     */
    public static byte[] short_to_buf(short iValue) {
        byte[] pRet = new byte[2];
        pRet[0] = (byte) ((iValue & 0x0000FF00) >> 8);
        pRet[1] = (byte) ((iValue & 0x000000FF) >> 0);
        return pRet;
    }

}
