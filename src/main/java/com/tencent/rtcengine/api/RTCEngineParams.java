/*
 * Immutable engine parameters. The nested Builder records values through chained setters, and
 * build() copies them into a new instance whose fields cannot change afterwards.
 */
package com.tencent.rtcengine.api;

/**
 * The parameters of {@link IRTCEngine#initEngine}: the RTC app id and the engine type (1: TRTC).
 */
public class RTCEngineParams {
    private final int mSdkAppID;
    private final int mEngineType;

    /**
     * Private, so instances come only from Builder.build(). A setter that is never called leaves
     * its field at 0.
     */
    private RTCEngineParams(Builder builder) {
        mSdkAppID = builder.mSdkAppID;
        mEngineType = builder.mEngineType;
    }

    public int getSdkAppID() {
        return mSdkAppID;
    }

    public int getEngineType() {
        return mEngineType;
    }

    public static class Builder {
        private int mSdkAppID;
        private int mEngineType;

        public Builder setSdkAppID(int sdkAppID) {
            mSdkAppID = sdkAppID;
            return this;
        }

        public Builder setEngineType(int engineType) {
            mEngineType = engineType;
            return this;
        }

        public RTCEngineParams build() {
            return new RTCEngineParams(this);
        }
    }
}
