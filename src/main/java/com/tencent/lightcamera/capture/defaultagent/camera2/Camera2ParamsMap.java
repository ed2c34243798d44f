/*
 * Translates between Camera2 focus and flash mode integers and readable names, using two
 * SparseArray tables filled once when the singleton is built. getFlashFromBuilder reads a
 * CaptureRequest.Builder's FLASH_MODE and, for single-flash mode, its AE mode, and returns one of
 * the Camera2FlashMode strings.
 */
package com.tencent.lightcamera.capture.defaultagent.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.SparseArray;

public class Camera2ParamsMap {
    private final SparseArray<String> mFocusModeMap = new SparseArray<String>();
    private final SparseArray<String> mFlashModeMap = new SparseArray<String>();

    /**
     * Holder idiom: the JVM initializes this nested class lazily and thread-safely on the first
     * access to instance.
     */
    public static final class INSTANCE {
        public static final Camera2ParamsMap instance = new Camera2ParamsMap();

        private INSTANCE() {}
    }

    public static Camera2ParamsMap getInstance() {
        return INSTANCE.instance;
    }

    private Camera2ParamsMap() {
        initFocusMap();
        initFlashModeMap();
    }

    private void initFlashModeMap() {
        mFlashModeMap.put(CameraMetadata.FLASH_MODE_OFF, "FLASH_MODE_OFF");
        mFlashModeMap.put(CameraMetadata.FLASH_MODE_SINGLE, "FLASH_MODE_SINGLE");
        mFlashModeMap.put(CameraMetadata.FLASH_MODE_TORCH, "FLASH_MODE_TORCH");
    }

    private void initFocusMap() {
        mFocusModeMap.put(CameraMetadata.CONTROL_AF_MODE_OFF, "CONTROL_AF_MODE_OFF");
        mFocusModeMap.put(CameraMetadata.CONTROL_AF_MODE_AUTO, "CONTROL_AF_MODE_AUTO");
        mFocusModeMap.put(CameraMetadata.CONTROL_AF_MODE_MACRO, "CONTROL_AF_MODE_MACRO");
        mFocusModeMap.put(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO, "CONTROL_AF_MODE_CONTINUOUS_VIDEO");
        mFocusModeMap.put(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE, "CONTROL_AF_MODE_CONTINUOUS_PICTURE");
        mFocusModeMap.put(CameraMetadata.CONTROL_AF_MODE_EDOF, "CONTROL_AF_MODE_EDOF");
    }

    public int focusStr2FocusInt(String focusMode) {
        return mFocusModeMap.indexOfValue(focusMode);
    }

    public String focusInt2FocusStr(int focusMode) {
        // Returns null for an integer that is not in the table.
        return mFocusModeMap.get(focusMode);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private String getFlashSingleMode(CaptureRequest.Builder builder) {
        // AE mode ON_ALWAYS_FLASH reports ON, since the flash fires on every shot; any other AE
        // mode reports AUTO.
        if (builder.get(CaptureRequest.CONTROL_AE_MODE) == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
            return Camera2FlashMode.FLASH_VALUE_ON;
        } else {
            return Camera2FlashMode.FLASH_VALUE_AUTO;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getFlashFromBuilder(CaptureRequest.Builder builder) {
        // A null builder yields null instead of a flash name.
        if (builder == null) {
            return null;
        }
        int mode = builder.get(CaptureRequest.FLASH_MODE);
        switch (mode) {
            case CameraMetadata.FLASH_MODE_OFF:
                return Camera2FlashMode.FLASH_VALUE_OFF;
            case CameraMetadata.FLASH_MODE_TORCH:
                return Camera2FlashMode.FLASH_VALUE_TORCH;
            // FLASH_MODE_SINGLE and any other unlisted value reach the AE-mode check.
            default:
                return getFlashSingleMode(builder);
        }
    }

    public String flashInt2FlashStr(int state) {
        // Returns null for a state that is not in the table.
        return mFlashModeMap.get(state);
    }

    public int flashStr2FlashInt(String flashValue) {
        return mFlashModeMap.indexOfValue(flashValue);
    }
}
