package com.tencent.rtcengine.api.pusher.data;

import android.graphics.Bitmap;

/**
 * A watermark for the push: its picture, where it stands (offsets as fractions of the picture) and its scale.
 */
public class RTMPWatermarkParams {
    private final Bitmap mBitmap;
    private final float mXOffset;
    private final float mYOffset;
    private final float mScale;

    public RTMPWatermarkParams(Bitmap bitmap, float xOffset, float yOffset, float scale) {
        mBitmap = bitmap;
        mXOffset = xOffset;
        mYOffset = yOffset;
        mScale = scale;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public float getScale() {
        return mScale;
    }
}
