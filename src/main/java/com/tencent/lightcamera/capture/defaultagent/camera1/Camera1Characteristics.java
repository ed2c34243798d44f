/*
 * Presents a Camera.Parameters object as LightCameraCharacteristics. Zoom, EV, flash and
 * antibanding queries read from the parameters. Exposure time, ISO and optical anti-shake return
 * null, min zoom distance returns 0, and full support is reported as false.
 */
package com.tencent.lightcamera.capture.defaultagent.camera1;

import android.hardware.Camera;

import com.tencent.lightcamera.capture.params.LightCameraCharacteristics;

import java.util.List;

public class Camera1Characteristics extends LightCameraCharacteristics {

    /**
     * Camera1 zoom ratios are in hundredths, so 100 means 1x.
     */
    private static final int ZOOM_RATION_VALUE_SCALE = 100;

    public Camera1Characteristics(Object rawCharacteristics) {
        super(rawCharacteristics);
    }

    @Override
    public Camera.Parameters getOriginCharacterisctis() {
        return (Camera.Parameters) super.getOriginCharacterisctis();
    }

    /**
     * Returns null when zoom is not supported, otherwise the ratio list from the parameters.
     */
    public List<Integer> getAllZoomRatios() {
        if (!getOriginCharacterisctis().isZoomSupported()) {
            return null;
        }
        getOriginCharacterisctis().getZoomRatios();
        return getOriginCharacterisctis().getZoomRatios();
    }

    @Override
    public long[] getExposureRange() {
        return null;
    }

    @Override
    public int[] getEVRange() {
        // The range is the step times the min and max compensation index, truncated to int. A step
        // of 0.5 with indexes -4 to 4 gives [-2, 2], while a step of 0.3 with a min of -4 gives
        // -1.2, cast to -1.
        float step = getOriginCharacterisctis().getExposureCompensationStep();
        int[] range = new int[2];
        range[0] = (int) (step * getOriginCharacterisctis().getMinExposureCompensation());
        range[1] = (int) (step * getOriginCharacterisctis().getMaxExposureCompensation());
        return range;
    }

    @Override
    public int[] getISORange() {
        return null;
    }

    @Override
    public float getMinZoomDistance() {
        return 0;
    }

    @Override
    public int[] getOpticalAntiShake() {
        return null;
    }

    @Override
    public List<String> getSupportFlashMode() {
        return getOriginCharacterisctis().getSupportedFlashModes();
    }

    @Override
    public List<String> getSupportedAntiBanding() {
        return getOriginCharacterisctis().getSupportedAntibanding();
    }

    @Override
    public float[] getZoomRange() {
        if (!getOriginCharacterisctis().isZoomSupported()) {
            return null;
        }
        List<Integer> ratios = getAllZoomRatios();
        // The upper bound comes from the last ratio, or is 1 when the list is empty. For example,
        // a last ratio of 350 gives 350 / 100 = 3.5 in float math.
        return new float[] {1, ratios == null || ratios.size() <= 0 ? 1 : ratios.get(ratios.size() - 1) / (float) ZOOM_RATION_VALUE_SCALE};
    }

    @Override
    public boolean isSupportFull() {
        return false;
    }
}
