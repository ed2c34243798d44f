package com.tencent.lightcamera.capture.params;

/**
 * Typed name of a value kept in a CameraParam.
 */
public class ParamKey<T> {
    private final String mName;

    public ParamKey(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
