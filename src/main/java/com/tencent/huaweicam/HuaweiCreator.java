/*
 * Factory that decides whether the Huawei agent may be used on this device and builds it.
 * isCameraCanCreate must return true before createAgent makes sense, and needCheckDevicePermission
 * lists the runtime permissions the caller should check.
 */
package com.tencent.huaweicam;

import android.Manifest;
import android.os.Build;
import android.os.Handler;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.agent.ICameraAgent;
import com.tencent.lightcamera.capture.agent.ICameraAgentCreator;
import com.tencent.lightcamera.common.LightCameraLog;
import com.tencent.lightcamera.common.ManufacturerUtils;
import com.tencent.lightcamera.permission.CameraPermission;

import java.util.ArrayList;
import java.util.List;

public class HuaweiCreator implements ICameraAgentCreator {
    private final static String TAG = "HuaweiCreator";
    private static final String MANUFACTURER_HUAWEI = "HUAWEI";

    @Override
    public ICameraAgent createAgent(Handler mHandler) {
        // Each call makes a new agent, but all agents share the HwCameraControl singleton.
        return new HuaweiCameraAgent(mHandler);
    }

    @Override
    public boolean isCameraCanCreate() {
        boolean isHwPhone = ManufacturerUtils.isPhoneMatch(MANUFACTURER_HUAWEI);
        // LOLLIPOP_MR1 is API 22, so only API 23 and above pass.
        boolean isHighThanL = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
        // This checks camera and audio only, although needCheckDevicePermission also lists
        // storage.
        boolean hasPermission = CameraPermission.hasCameraAndAudioPermission(LightCamera.getContext());
        boolean isSDKSupport = CameraKitProxy.getInstance().support();
        LightCameraLog.i(TAG, "supportHwCamera,  isHwPhone = " + isHwPhone + " isHighThanL " + isHighThanL + " hasPermission " + hasPermission + " isSDKSupport = " + isSDKSupport);

        // All four conditions must hold; failing any one of them gives false.
        if (isHwPhone && isHighThanL && hasPermission && isSDKSupport) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List<String> needCheckDevicePermission() {
        // A new three-entry list is built on each call, so callers may change it freely.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        return permissionList;
    }
}
