/*
 * Adds typed Camera2 settings to the generic CameraParam key store: ISO, exposure time, focus
 * distance, and whether an image reader may be used. Each setter writes under its key's name and
 * returns this for chaining. The getters read through the typed key, with a default of -1 for
 * exposure time and focus distance and true for the image reader flag.
 */
package com.tencent.lightcamera.capture.defaultagent.camera2;

import com.tencent.lightcamera.capture.params.CameraParam;
import com.tencent.lightcamera.capture.params.ParamKey;

/**
 * Camera2相机参数
 */
public class Camera2Param extends CameraParam {
    public static final String STR_IMAGE_READER_USABLE = "IMAGE_READER_USABLE";
    public static final String STR_SET_ISO_VALUE = "SET_ISO_VALUE";// 设置iso值
    public static final String STR_SET_EXPOSURE_TIME = "SET_EXPOSURE_TIME";// 设置EXPOSURE_TIME值
    public static final String STR_SET_FOCUS_DISTANCE = "SET_FOCUS_DISTANCE";// 设置SET_FOCUS_DISTANCE值

    public static final ParamKey<Boolean> IMAGE_READER_USABLE = new ParamKey<Boolean>(STR_IMAGE_READER_USABLE);
    public static final ParamKey<Integer> SET_ISO_VALUE = new ParamKey<Integer>(STR_SET_ISO_VALUE);
    public static final ParamKey<Long> SET_EXPOSURE_TIME = new ParamKey<Long>(STR_SET_EXPOSURE_TIME);
    public static final ParamKey<Float> SET_FOCUS_DISTANCE = new ParamKey<Float>(STR_SET_FOCUS_DISTANCE);

    public Camera2Param setISOValue(int iso) {
        // The int is boxed to an Integer, matching the type of SET_ISO_VALUE.
        return setKeyParam(SET_ISO_VALUE.getName(), iso);
    }

    public int getISOValue() {
        return getTypeParam(SET_ISO_VALUE);
    }

    public Camera2Param setExposureTime(long time) {
        return setKeyParam(SET_EXPOSURE_TIME.getName(), time);
    }

    public long getExposureTime() {
        return getTypeParam(SET_EXPOSURE_TIME, -1L);
    }

    public Camera2Param setFocusDistance(float distance) {
        return setKeyParam(SET_FOCUS_DISTANCE.getName(), distance);
    }

    public float getFocusDistance() {
        return getTypeParam(SET_FOCUS_DISTANCE, -1F);
    }

    /**
     * Narrows the return type so that chained setters keep the Camera2Param type.
     */
    @Override
    public Camera2Param setKeyParam(String key, Object value) {
        super.setKeyParam(key, value);
        return this;
    }

    public Camera2Param setImageReaderUsable(boolean enable) {
        return setKeyParam(IMAGE_READER_USABLE.getName(), enable);
    }

    public boolean isImageReaderUsable() {
        // Image reader use stays enabled unless a caller explicitly sets it to false.
        return getTypeParam(IMAGE_READER_USABLE, true);
    }
}
