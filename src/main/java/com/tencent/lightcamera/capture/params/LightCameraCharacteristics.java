/*
 * Subclasses answer each capability query from the raw object they pass to the constructor. The
 * base class only holds that object and hands it back.
 */
package com.tencent.lightcamera.capture.params;

import java.util.List;

/**
 * What the open camera can do, read from the raw parameters (Camera1) or characteristics (Camera2)
 * it wraps.
 */
public abstract class LightCameraCharacteristics {
    private final Object mRawCharacteristics;

    public LightCameraCharacteristics(Object rawCharacteristics) {
        mRawCharacteristics = rawCharacteristics;
    }

    /**
     * Returns the object given to the constructor unchanged. The caller must know or check its
     * real type before casting it.
     */
    public Object getOriginCharacterisctis() {
        return mRawCharacteristics;
    }

    public abstract long[] getExposureRange();

    public abstract int[] getEVRange();

    public abstract int[] getISORange();

    public abstract float getMinZoomDistance();

    public abstract int[] getOpticalAntiShake();

    public abstract List<String> getSupportFlashMode();

    public abstract List<String> getSupportedAntiBanding();

    public abstract float[] getZoomRange();

    public abstract boolean isSupportFull();
}
