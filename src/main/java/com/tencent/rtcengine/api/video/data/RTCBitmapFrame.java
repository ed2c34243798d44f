/*
 * Bitmap video frame. Its Builder sets the picture on the one instance it holds and returns that
 * instance from build().
 */
package com.tencent.rtcengine.api.video.data;

import android.graphics.Bitmap;

/**
 * A custom video frame holding a picture.
 */
public class RTCBitmapFrame extends RTCVideoFrameBase {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        /**
         * Shared instance: a setBitmap call after build() changes the frame already returned.
         */
        private final RTCBitmapFrame frame = new RTCBitmapFrame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public RTCBitmapFrame build() {
            return frame;
        }
    }
}
