/*
 * Immutable video encoding settings. The nested Builder records values through chained setters,
 * and build() copies them into a new instance, so each built value stays fixed.
 */
package com.tencent.rtcengine.api.room.data;

/**
 * The local video's encoding: resolution (level), resolution mode (0 landscape, 1 portrait), frame rate, bit
 * rates, and whether the resolution may adapt.
 */
public class RTCVideoQualityParams {
    private final int mVideoResolution;
    /**
     * Defaults to 0, landscape, when the builder never sets a mode.
     */
    private final int mVideoResolutionMode;
    /**
     * 0 unless set, as are the resolution and both bit rates.
     */
    private final int mVideoFps;
    private final int mVideoBitRate;
    /**
     * Stored as given, with no range check here against mVideoBitRate.
     */
    private final int mMinVideoBitRate;
    /**
     * false unless setEnableAdjustRes(true) is called, so resolution stays fixed by default.
     */
    private final boolean mEnableAdjustRes;

    /**
     * Private: instances come only from Builder.build(), which copies the builder's current
     * values.
     */
    private RTCVideoQualityParams(Builder builder) {
        mVideoResolution = builder.mVideoResolution;
        mVideoResolutionMode = builder.mVideoResolutionMode;
        mVideoFps = builder.mVideoFps;
        mVideoBitRate = builder.mVideoBitRate;
        mMinVideoBitRate = builder.mMinVideoBitRate;
        mEnableAdjustRes = builder.mEnableAdjustRes;
    }

    public int getVideoResolution() {
        return mVideoResolution;
    }

    public int getVideoResolutionMode() {
        return mVideoResolutionMode;
    }

    public int getVideoFps() {
        return mVideoFps;
    }

    public int getVideoBitRate() {
        return mVideoBitRate;
    }

    public int getMinVideoBitRate() {
        return mMinVideoBitRate;
    }

    public boolean isEnableAdjustRes() {
        return mEnableAdjustRes;
    }

    /**
     * Reusable: each build() returns a separate object. One builder can produce, say, a 15 fps and
     * then a 30 fps setting without changing the first.
     */
    public static class Builder {
        private int mVideoResolution;
        private int mVideoResolutionMode;
        private int mVideoFps;
        private int mVideoBitRate;
        private int mMinVideoBitRate;
        private boolean mEnableAdjustRes;

        public Builder setVideoResolution(int resolution) {
            mVideoResolution = resolution;
            return this;
        }

        public Builder setVideoResolutionMode(int mode) {
            mVideoResolutionMode = mode;
            return this;
        }

        public Builder setVideoFps(int fps) {
            mVideoFps = fps;
            return this;
        }

        public Builder setVideoBitRate(int bitRate) {
            mVideoBitRate = bitRate;
            return this;
        }

        public Builder setMinVideoBitRate(int minBitRate) {
            mMinVideoBitRate = minBitRate;
            return this;
        }

        public Builder setEnableAdjustRes(boolean enable) {
            mEnableAdjustRes = enable;
            return this;
        }

        public RTCVideoQualityParams build() {
            return new RTCVideoQualityParams(this);
        }
    }
}
