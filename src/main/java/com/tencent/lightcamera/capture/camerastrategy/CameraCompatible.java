package com.tencent.lightcamera.capture.camerastrategy;

import com.tencent.lightcamera.common.DeviceUtils;

/**
 * Asks CameraCompatibleConfig whether this device's model is listed under a key.
 */
public class CameraCompatible {

    public static boolean isFoundProduct2(String key) {
        return CameraCompatibleConfig.contains(key, DeviceUtils.getDeviceModel());
    }
}
