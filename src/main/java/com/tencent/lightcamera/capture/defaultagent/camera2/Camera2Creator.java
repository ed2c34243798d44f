/*
 * Factory that builds Camera2Agent instances and decides whether the Camera2 path may be used on
 * this device. isCameraCanCreate refuses devices below API 23 or on the compatibility forbid list,
 * then accepts only FULL or LEVEL_3 hardware as reported by
 * Camera2Control.initCamera2SupportLevel. needCheckDevicePermission lists the camera and
 * external-storage write permissions.
 */
package com.tencent.lightcamera.capture.defaultagent.camera2;

import android.Manifest;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;

import com.tencent.lightcamera.capture.agent.ICameraAgent;
import com.tencent.lightcamera.capture.agent.ICameraAgentCreator;
import com.tencent.lightcamera.capture.camerastrategy.CameraCompatible;
import com.tencent.lightcamera.capture.camerastrategy.CameraCompatibleConfig;
import com.tencent.lightcamera.common.LightCameraLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera2代理创建类。
 */
public class Camera2Creator implements ICameraAgentCreator {
    private static final String TAG = "Camera2Creator";

    @Override
    public ICameraAgent createAgent(Handler messageHandler) {
        return new Camera2Agent(messageHandler);
    }

    @Override
    public boolean isCameraCanCreate() {
        // The cutoff is API 23, so devices on 21 and 22 are refused as well, even though Camera2
        // exists there.
        if (Build.VERSION.SDK_INT < 23) {
            LightCameraLog.i(TAG, LightCameraLog.USR, "[Camera2]supportCamera2 return false");
            return false;
        }
        // Camera2兼容性
        if (CameraCompatible.isFoundProduct2(CameraCompatibleConfig.KEY.KEY_NEED_FORBID_CAMERA2)) {
            LightCameraLog.i(TAG, LightCameraLog.USR, "[Camera2]supportCamera2 return false, black device model");
            return false;
        }
        int level = Camera2Control.initCamera2SupportLevel();
        // LIMITED, LEGACY and EXTERNAL devices all return false.
        boolean canUsed = level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
                || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3;
        LightCameraLog.i(TAG, LightCameraLog.USR, "[Camera2]supportCamera2 result:" + canUsed);
        return canUsed;
    }

    @Override
    public List<String> needCheckDevicePermission() {
        List<String> permissionList = new ArrayList<String>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionList;
    }
}
