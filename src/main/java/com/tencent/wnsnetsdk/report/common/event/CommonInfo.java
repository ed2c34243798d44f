/*
 * Collects device description strings into public static fields that other reporting code reads,
 * so init must run before those fields hold anything but their defaults of -1 and empty strings.
 * Each lookup catches any Throwable and falls back to the text "null", except getBrand, which
 * returns a real null.
 */
package com.tencent.wnsnetsdk.report.common.event;

import android.content.Context;
import android.os.Build;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;

public class CommonInfo {
	public static byte platformId = -1;
	public static String hardware_os = "";
	public static String brand = "";
	public static String productId = "";
	public static String model = "";

    private static String getApiLevel() {
        try {
            return Build.VERSION.SDK;
        } catch (Throwable t) {
            return "null";
        }
    }

    private static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Throwable t) {
        }
        return null;
    }

    private static String getDeviceName() {
        try {
            return PhoneInfoMonitor.getModel();
        } catch (Throwable t) {
            return "null";
        }
    }

    /**
     * Joins model, release and API level; e.g. model X, release 10 and level 29 give "X;Android
     * 10,level 29".
     */
    private static String getPlatform() {
        return (new StringBuffer()).append(getDeviceName()).append(
                ";Android ").append(getVersion()).append(",level ").append(
                getApiLevel()).toString();
    }

    private static String getVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Throwable t) {
            return "null";
        }
    }

	public static void init(Context context) {

		hardware_os = getPlatform();

		platformId = 1;

		productId = context.getPackageName();

		brand = getBrand();

		model = getDeviceName();
	}
}
