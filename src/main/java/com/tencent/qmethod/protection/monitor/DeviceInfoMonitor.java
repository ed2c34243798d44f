/*
 * Stands in for device-identifier reads by two routes. Device ID, IMEI, IMSI, MEID, model, serial
 * and ANDROID_ID are taken from Pandora with the application context from PrivacyProtection. Line
 * number, SIM serial and SIM operator are reported to PrivacyAPICallManager with the invoke flag
 * set and then read from the real TelephonyManager.
 */
package com.tencent.qmethod.protection.monitor;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.mobileqq.pandora.Pandora;
import com.tencent.qmethod.protection.api.PrivacyProtection;
import com.tencent.qmethod.protection.core.PrivacyAPICallManager;

public class DeviceInfoMonitor {

    public static final String TAG = "DeviceInfoMonitor";

    public static String getDeviceId(TelephonyManager telephonyManager) {
        // The value comes from Pandora and the application context, not from the TelephonyManager
        // passed in.
        return Pandora.getDeviceID(PrivacyProtection.getApplicationContext());
    }

    public static String getImei(TelephonyManager telephonyManager) {
        return Pandora.getImei(PrivacyProtection.getApplicationContext());
    }

    public static String getSubscriberId(TelephonyManager telephonyManager) {
        // getSubscriberId maps to Pandora's IMSI lookup.
        return Pandora.getImsi(PrivacyProtection.getApplicationContext());
    }

    @SuppressLint("MissingPermission")
    public static String getLine1Number(TelephonyManager telephonyManager) {
        String operation = "getLine1Number()";
        // The invoke flag is always true and no params are passed, so this read is recorded but
        // never blocked; a SecurityException from the real call is raised after the record.
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_device_info", operation, true, null);
        return telephonyManager.getLine1Number();
    }


    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber(TelephonyManager telephonyManager) {
        String operation = "getSimSerialNumber()";
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_device_info", operation, true, null);
        return telephonyManager.getSimSerialNumber();
    }


    public static String getSimOperator(TelephonyManager telephonyManager) {
        String operation = "getSimOperator()";
        PrivacyAPICallManager.handlePrivacyAPICall("privacy_p_device_info", operation, true, null);
        // Same report-then-read pattern as the other two direct TelephonyManager reads.
        return telephonyManager.getSimOperator();
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getMeid(TelephonyManager telephonyManager) {
        return Pandora.getMeid(PrivacyProtection.getApplicationContext());
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getMeid(TelephonyManager telephonyManager, int slotIndex) {
        return Pandora.getMeid(PrivacyProtection.getApplicationContext());
    }


    public static String getDeviceId(TelephonyManager telephonyManager, int slotIndex) {
        // Here the slot index is forwarded to Pandora.
        return Pandora.getDeviceID(PrivacyProtection.getApplicationContext(), slotIndex);
    }

    public static String getImei(TelephonyManager telephonyManager, int slotIndex) {
        return Pandora.getImei(PrivacyProtection.getApplicationContext(), slotIndex);
    }


    private static String model;

    public static String getModel() {
        return Pandora.getModel(PrivacyProtection.getApplicationContext());
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String getSerialByMethod() {
        // Both serial routes, method and field, return the same Pandora value.
        return Pandora.getSerial(PrivacyProtection.getApplicationContext());
    }

    public static String getSerialByField() {
        return Pandora.getSerial(PrivacyProtection.getApplicationContext());
    }

    public static String getString(ContentResolver cr, String name) {
        // Only ANDROID_ID is served through Pandora
        if (Settings.Secure.ANDROID_ID.equals(name)) {
            // equals is called on the constant, so a null name falls through to the platform call
            // instead of throwing here.
            return Pandora.getAndroidID(PrivacyProtection.getApplicationContext());
        }
        return Settings.Secure.getString(cr, name);
    }
}
