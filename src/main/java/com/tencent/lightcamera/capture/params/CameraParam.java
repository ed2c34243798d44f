/*
 * Keeps every value in one map, keyed by the name of a ParamKey. The typed getters cast the stored
 * object to the key's type, and the setters return this so calls can be chained. getFps and
 * getMinFps read as 0 when the value is absent or null. getEVValue reads as EV_UNSET in that case.
 * The other getters return null.
 */
package com.tencent.lightcamera.capture.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters handed to a camera agent: sizes, fps and the optional settings, kept by key name.
 * A value that was never set reads as its default (null sizes, fps 0, EV -99999 meaning unset).
 */
public class CameraParam {
    /**
     * A reading of exactly this value means no EV was set, so callers compare against it rather
     * than 0, because 0 is a real EV setting.
     */
    public static final float EV_UNSET = -99999.0F;

    /**
     * Keys match by name only, so two ParamKey objects with the same name read and write the same
     * entry.
     */
    public static final ParamKey<CameraSize> VIEW_SIZE = new ParamKey<CameraSize>("VIEW_SIZE");
    public static final ParamKey<CameraSize> PREVIEW_SIZE = new ParamKey<CameraSize>("PREVIEW_SIZE");
    public static final ParamKey<CameraSize> PICTURE_SIZE = new ParamKey<CameraSize>("PICTURE_SIZE");
    public static final ParamKey<Integer> FPS = new ParamKey<Integer>("FPS");
    public static final ParamKey<Integer> MIN_FPS = new ParamKey<Integer>("MIN_FPS");
    public static final ParamKey<Float> EV_VALUE = new ParamKey<Float>("EV_VALUE");
    public static final ParamKey<String> ANTI_BANDING = new ParamKey<String>("ANTI_BANDING");
    public static final ParamKey<String> FOCUS_MODE = new ParamKey<String>("FOCUS_MODE");
    public static final ParamKey<String> FLASH_MODE = new ParamKey<String>("FLASH_MODE");
    public static final ParamKey<AntiShake> ANTI_SHAKE = new ParamKey<AntiShake>("ANTI_SHAKE");

    private final Map<String, Object> mParams = new HashMap<String, Object>();

    /**
     * Takes any name and any object, with no type check. A value stored under a key's name with
     * the wrong type fails later, with a ClassCastException where a typed getter's result is used.
     */
    public CameraParam setKeyParam(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * True even when the stored value is null, although the getters then read it as unset.
     */
    public boolean hasParam(ParamKey<?> key) {
        return mParams.containsKey(key.getName());
    }

    @SuppressWarnings("unchecked")
    public <T> T getTypeParam(ParamKey<T> key) {
        // The cast is unchecked because of erasure, so a type mismatch shows up at the caller's
        // use of the result, not here.
        return (T) mParams.get(key.getName());
    }

    /**
     * Falls back to the default both when the key is absent and when null was stored under it.
     */
    public <T> T getTypeParam(ParamKey<T> key, T defaultValue) {
        T value = getTypeParam(key);
        return value == null ? defaultValue : value;
    }

    public CameraParam setViewSize(CameraSize size) {
        return setKeyParam(VIEW_SIZE.getName(), size);
    }

    public CameraSize getViewSize() {
        return getTypeParam(VIEW_SIZE);
    }

    public CameraParam setPreviewSize(CameraSize size) {
        return setKeyParam(PREVIEW_SIZE.getName(), size);
    }

    public CameraSize getPreviewSize() {
        return getTypeParam(PREVIEW_SIZE);
    }

    public CameraParam setPictureSize(CameraSize size) {
        return setKeyParam(PICTURE_SIZE.getName(), size);
    }

    public CameraSize getPictureSize() {
        return getTypeParam(PICTURE_SIZE);
    }

    /**
     * The int is boxed to an Integer, which is the type getFps casts back to.
     */
    public CameraParam setFps(int fps) {
        return setKeyParam(FPS.getName(), fps);
    }

    public int getFps() {
        // With no FPS set, this gives 0. A stored Integer of 30 unboxes to 30.
        return getTypeParam(FPS, 0);
    }

    public CameraParam setMinFps(int minFps) {
        return setKeyParam(MIN_FPS.getName(), minFps);
    }

    public int getMinFps() {
        return getTypeParam(MIN_FPS, 0);
    }

    public CameraParam setEVValue(float ev) {
        return setKeyParam(EV_VALUE.getName(), ev);
    }

    public float getEVValue() {
        // With no EV set, this gives -99999.0. After setEVValue(1.5F), it gives 1.5.
        return getTypeParam(EV_VALUE, EV_UNSET);
    }

    public CameraParam setAntiBandingValue(String value) {
        return setKeyParam(ANTI_BANDING.getName(), value);
    }

    public String getAntiBandingValue() {
        return getTypeParam(ANTI_BANDING);
    }

    public CameraParam setFocusMode(String mode) {
        return setKeyParam(FOCUS_MODE.getName(), mode);
    }

    public String getFocusMode() {
        return getTypeParam(FOCUS_MODE);
    }

    public CameraParam setFlashMode(String mode) {
        return setKeyParam(FLASH_MODE.getName(), mode);
    }

    public String getFlashMode() {
        return getTypeParam(FLASH_MODE);
    }

    public CameraParam setAntiShake(AntiShake antiShake) {
        return setKeyParam(ANTI_SHAKE.getName(), antiShake);
    }

    public AntiShake getAntiShake() {
        return getTypeParam(ANTI_SHAKE);
    }
}
