/*
 * Reports the device maker and model for maker-specific handling. Each value is read on first use
 * and cached in a static field. An empty result is not treated as loaded, so the read repeats on
 * the next call. Every isX check tests whether the manufacturer string contains a constant. Some
 * checks lower-case the string first and so ignore case. The rest compare it exactly as written,
 * so "Huawei" would not match isHuaWeiPhone.
 */
package com.tencent.tavcam.ui.common.utils;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;

/**
 * 手机制造商相关的工具类
 */
public class ManufacturerUtils {
    private static final String MANUFACTURER_ASUS = "asus";
    private static final String MANUFACTURER_BLACKSHARK = "blackshark";
    private static final String MANUFACTURER_HUAWEI = "HUAWEI";
    private static final String MANUFACTURER_MEIZU = "meizu";
    private static final String MANUFACTURER_NOKIA = "HMD Global";
    private static final String MANUFACTURER_NUBIA = "nubia";
    private static final String MANUFACTURER_ONEPLUS = "OnePlus";
    private static final String MANUFACTURER_OPPO = "OPPO";
    private static final String MANUFACTURER_REALME = "realme";
    private static final String MANUFACTURER_SAMSUMG = "samsung";
    private static final String MANUFACTURER_VIVO = "vivo";
    private static final String MANUFACTURER_XIAOMI = "Xiaomi";
    private static final String MANUFACTURER_ZTE = "zte";
    /**
     * An empty string means the value has not been loaded yet.
     */
    private static String sDeviceModel = "";
    private static String sManufacturer = "";

    public static String getDeviceModel() {
        if (!TextUtils.isEmpty(sDeviceModel)) {
            return sDeviceModel;
        }
        // Cached only once PhoneInfoMonitor returns a non-empty model.
        sDeviceModel = PhoneInfoMonitor.getModel();
        return sDeviceModel;
    }

    public static String getManufacturer() {
        if (!TextUtils.isEmpty(sManufacturer)) {
            return sManufacturer;
        }
        sManufacturer = Build.MANUFACTURER;
        return sManufacturer;
    }

    public static boolean isASUSPhone() {
        // Lower-casing lets "ASUS" or "Asus" match, and containment also matches longer names that
        // include "asus".
        return getManufacturer().toLowerCase().contains(MANUFACTURER_ASUS);
    }

    public static boolean isBlackSharkPhone() {
        return getManufacturer().toLowerCase().contains(MANUFACTURER_BLACKSHARK);
    }

    public static boolean isHuaWeiPhone() {
        // Case-sensitive: matches "HUAWEI" but not "Huawei".
        return getManufacturer().contains(MANUFACTURER_HUAWEI);
    }

    public static boolean isMeizu() {
        return getManufacturer().toLowerCase().contains(MANUFACTURER_MEIZU);
    }

    public static boolean isNOKIAPhone() {
        // Nokia phones are recognised by the maker string "HMD Global", matched case-sensitively.
        return getManufacturer().contains(MANUFACTURER_NOKIA);
    }

    public static boolean isNubiaPhone() {
        // Case-sensitive against the lower-case constant, so only a string containing "nubia"
        // exactly matches.
        return getManufacturer().contains(MANUFACTURER_NUBIA);
    }

    public static boolean isOPPOPhone() {
        return getManufacturer().contains(MANUFACTURER_OPPO);
    }

    public static boolean isOnePlusPhone() {
        return getManufacturer().contains(MANUFACTURER_ONEPLUS);
    }

    public static boolean isRealmePhone() {
        return getManufacturer().contains(MANUFACTURER_REALME);
    }

    public static boolean isSamsumg() {
        // Lower-cases first, so "Samsung" and "SAMSUNG" both match.
        return getManufacturer().toLowerCase().contains(MANUFACTURER_SAMSUMG);
    }

    public static boolean isVivoPhone() {
        return getManufacturer().contains(MANUFACTURER_VIVO);
    }

    public static boolean isXiaomi() {
        // Case-sensitive: needs "Xiaomi" with that exact casing somewhere in the string.
        return getManufacturer().contains(MANUFACTURER_XIAOMI);
    }

    public static boolean isZTE() {
        // Lower-cases first, so "ZTE" matches the constant "zte".
        return getManufacturer().toLowerCase().contains(MANUFACTURER_ZTE);
    }
}
