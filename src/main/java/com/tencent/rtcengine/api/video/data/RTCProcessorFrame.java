/*
 * Immutable texture frame built by copying the Builder's values at build() time. Its fields are
 * final, so a processor that alters a frame has to build a new one.
 */
package com.tencent.rtcengine.api.video.data;

/**
 * A texture frame handed through the video pre-processors: size, texture id and timestamp.
 */
public class RTCProcessorFrame {
    private final int mWidth;
    private final int mHeight;
    private final int mTextureId;
    private final long mTimestamp;

    /**
     * Private: frames come only from Builder.build().
     */
    private RTCProcessorFrame(Builder builder) {
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
        mTextureId = builder.mTextureId;
        mTimestamp = builder.mTimestamp;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    /**
     * Reusable: each build() gives a separate frame. A processor can set a frame's size and
     * timestamp, change only the texture id, and build its output.
     */
    public static class Builder {
        private int mWidth;
        private int mHeight;
        private int mTextureId;
        private long mTimestamp;

        /**
         * Width and height are set together; without this call both stay 0.
         */
        public Builder setSize(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setTextureId(int textureId) {
            mTextureId = textureId;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            mTimestamp = timestamp;
            return this;
        }

        public RTCProcessorFrame build() {
            return new RTCProcessorFrame(this);
        }
    }
}
