/*
 * Mutable holder filled by its nested Builder. The Builder writes straight into the one instance
 * it creates and returns that same instance from build().
 */
package com.tencent.rtcengine.api.audio.audioeffect;

/**
 * What an accompaniment plays: the original file, the dub (accompaniment) file, and how often progress is
 * reported (seconds).
 */
public class RTCMusicAccompanyParam {
    private String originFilePath;
    private String dubFilePath;
    /**
     * Stays 0 when the builder never sets it.
     */
    private float progressIntervalSec;

    public String getOriginFilePath() {
        return originFilePath;
    }

    public String getDubFilePath() {
        return dubFilePath;
    }

    public float getProgressIntervalSec() {
        return progressIntervalSec;
    }

    public static class Builder {
        /**
         * The instance is created with the builder. Calling build() twice returns the same object,
         * and a setter called after build() still changes a param already handed out.
         */
        private final RTCMusicAccompanyParam param = new RTCMusicAccompanyParam();

        public Builder originFilePath(String path) {
            param.originFilePath = path;
            return this;
        }

        public Builder dubFilePath(String path) {
            param.dubFilePath = path;
            return this;
        }

        public Builder progressIntervalSec(float seconds) {
            param.progressIntervalSec = seconds;
            return this;
        }

        public RTCMusicAccompanyParam build() {
            return param;
        }
    }
}
