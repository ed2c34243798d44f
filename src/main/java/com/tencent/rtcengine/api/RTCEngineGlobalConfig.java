/*
 * An immutable holder of the live pusher's licence URL and key, built through its nested Builder.
 * Builder setters chain, and build copies their current values into the final fields.
 */
package com.tencent.rtcengine.api;

/**
 * Process-wide settings given to {@link RTCEngineManager#init}: the live pusher's licence URL and key.
 */
public class RTCEngineGlobalConfig {
    private final String mLivePusherLicenseUrl;
    private final String mLivePusherLicenseKey;

    /**
     * Private, so Builder.build is the only way to create an instance.
     */
    private RTCEngineGlobalConfig(Builder builder) {
        mLivePusherLicenseUrl = builder.mLivePusherLicenseUrl;
        mLivePusherLicenseKey = builder.mLivePusherLicenseKey;
    }

    /**
     * null when the builder never set a URL.
     */
    public String getLivePusherLicenseUrl() {
        return mLivePusherLicenseUrl;
    }

    public String getLivePusherLicenseKey() {
        return mLivePusherLicenseKey;
    }

    public static class Builder {
        private String mLivePusherLicenseUrl;
        private String mLivePusherLicenseKey;

        public Builder setLivePusherLicenseUrl(String url) {
            mLivePusherLicenseUrl = url;
            return this;
        }

        public Builder setLivePusherLicenseKey(String key) {
            mLivePusherLicenseKey = key;
            return this;
        }

        /**
         * Copies the values, so later calls on the same builder leave configs already built
         * unchanged.
         */
        public RTCEngineGlobalConfig build() {
            return new RTCEngineGlobalConfig(this);
        }
    }
}
