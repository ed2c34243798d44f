/*
 * Wraps a Camera2 CameraCharacteristics object in the library's characteristics type and answers
 * capability queries by reading keys from it. The constructor hands the raw object to the base
 * class, and getOriginCharacterisctis casts it back, so it must be a CameraCharacteristics. The
 * overrides turn key values into arrays, lists or sentinels, and several return null or -1 when
 * the device leaves a key unset.
 */
package com.tencent.lightcamera.capture.defaultagent.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;

import com.tencent.lightcamera.capture.params.LightCameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2Characteristics extends LightCameraCharacteristics {

    /**
     * Indexed by the Camera2 antibanding constant, which runs from 0 (OFF) to 3 (AUTO), so a mode
     * integer maps straight to its name.
     */
    public static final String[] ANTIBANDING_MODE = {
            "OFF", "50HZ", "60HZ", "ANTIB_AUTO",
    };

    /**
     * The index order follows the Camera2 hardware level constants: LIMITED 0, FULL 1, LEGACY 2,
     * LEVEL_3 3, EXTERNAL 4.
     */
    private static final String[] SUPPORT_HARDWARE_LEVEL_MAP = {
            "INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED",
            "INFO_SUPPORTED_HARDWARE_LEVEL_FULL",
            "INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY",
            "INFO_SUPPORTED_HARDWARE_LEVEL_3",
            "INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL",
    };

    public static String getHardwareLevelString(int level) {
        // A level at or past the table length, such as 5, yields a "no such level" text instead of
        // an exception.
        if (level >= SUPPORT_HARDWARE_LEVEL_MAP.length) {
            return "no such level:" + level;
        }
        return SUPPORT_HARDWARE_LEVEL_MAP[level];
    }

    public Camera2Characteristics(Object characteristics) {
        super(characteristics);
    }

    /**
     * Returns whatever the wrapped characteristics hold for the key, including null; the key's
     * type parameter fixes the result type.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return getOriginCharacterisctis().get(key);
    }

    @Override
    public CameraCharacteristics getOriginCharacterisctis() {
        return (CameraCharacteristics) super.getOriginCharacterisctis();
    }

    public int getHardwareLevel() {
        return get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
    }

    @Override
    public boolean isSupportFull() {
        // Only FULL and LEVEL_3 count as full support; LIMITED, LEGACY and EXTERNAL do not.
        int level = getHardwareLevel();
        return CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL == level
                || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3;
    }

    @Override
    public List<String> getSupportFlashMode() {
        boolean isFlashFit = get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        return null;
    }

    @Override
    public long[] getExposureRange() {
        // The exposure range is in nanoseconds as [lower, upper], or null when the device does not
        // report it.
        Range<Long> exposureTimeRange = get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (exposureTimeRange != null) {
            return new long[]{exposureTimeRange.getLower(),
                    exposureTimeRange.getUpper()};
        }
        return null;
    }

    @Override
    public float[] getZoomRange() {
        // The lower bound is fixed at 1x and the upper bound is the device's maximum digital zoom
        // ratio, e.g. [1, 4.0].
        return new float[]{1, get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)};
    }

    @Override
    public int[] getISORange() {
        Range<Integer> isoRange = get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        return isoRange != null ? new int[]{isoRange.getLower(), isoRange.getUpper()} : null;
    }

    @Override
    public int[] getEVRange() {
        Range<Integer> evRange = get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        double exposureCompensationStep = get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).doubleValue();
        // Steps are converted to EV and truncated toward zero. A range of -12..12 with step 1/6
        // gives [-2, 2], while -3..3 with the same step truncates to 0 and returns null.
        int uper = (int) (evRange.getUpper() * exposureCompensationStep);
        int lower = (int) (evRange.getLower() * exposureCompensationStep);
        if (uper == 0 || lower == 0) {
            return null;
        }
        return new int[]{lower, uper};
    }

    @Override
    public List<String> getSupportedAntiBanding() {
        // 获取支持的抗频闪模式
        int[] abModes = get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
        List<String> eabModes = new ArrayList<String>();
        for (int i : abModes) {
            // Mode values beyond the four known names are skipped rather than added.
            if (i < ANTIBANDING_MODE.length) {
                eabModes.add(ANTIBANDING_MODE[i]);
            }
        }
        return eabModes;
    }

    @Override
    public float getMinZoomDistance() {
        // 获取最小对焦距离
        Float minZoom = get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        // -1 marks an absent value; in Camera2, 0 itself means a fixed-focus lens.
        if (minZoom == null) {
            return -1;
        }
        return minZoom;
    }

    public int[] getFaceDetectSupport() {
        return get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
    }

    @Override
    public int[] getOpticalAntiShake() {

        return get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
    }
}
