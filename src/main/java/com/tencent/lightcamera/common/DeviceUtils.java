/*
 * Reads the device model from Build.MODEL once, caches it, and returns an empty string instead of
 * null.
 */
package com.tencent.lightcamera.common;

import android.os.Build;

/**
 * 设备相关通用方法
 */
public class DeviceUtils
{
    private static String sDeviceModel;

    public static String getDeviceModel()
    {
        if (sDeviceModel == null)
            sDeviceModel = Build.MODEL;
        return sDeviceModel == null ? "" : sDeviceModel;
    }
}
