/*
 * Reads and caches Build.MANUFACTURER; isPhoneMatch checks, case-sensitively, whether that value
 * contains a given substring.
 */
package com.tencent.lightcamera.common;

import android.os.Build;
import android.text.TextUtils;

/**
 * 手机生产商匹配检测
 */
public class ManufacturerUtils {
    private static String sManufacturer = "";

    public static String getManufacturer() {
        // An empty cached value causes a fresh read on the next call.
        if (!TextUtils.isEmpty(sManufacturer)) {
            return sManufacturer;
        }

        sManufacturer = Build.MANUFACTURER;

        return sManufacturer;
    }

    public static boolean isPhoneMatch(String matchSequence) {
        return getManufacturer().contains(matchSequence);
    }
}
