package com.tencent.lightcamera.capture.params;

/**
 * Whether video stabilization is wanted on the front and on the back camera.
 */
public class AntiShake {
    private final boolean mFrontOpen;
    private final boolean mBackOpen;

    public AntiShake(boolean frontOpen, boolean backOpen) {
        mFrontOpen = frontOpen;
        mBackOpen = backOpen;
    }

    public boolean isFrontOpen() {
        return mFrontOpen;
    }

    public boolean isBackOpen() {
        return mBackOpen;
    }
}
