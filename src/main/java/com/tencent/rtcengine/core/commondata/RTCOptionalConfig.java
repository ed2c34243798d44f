/*
 * Process-wide tuning switches kept in static fields, so a value set anywhere applies to every
 * later reader until set again; camera fixed-frame-rate mode starts false and the user volume
 * callback interval starts at 500 ms.
 */
package com.tencent.rtcengine.core.commondata;

/**
 * 外部使用sdk时的定制化配置
 */
public class RTCOptionalConfig {
    public static class CameraOptionalConfig {
        // 相机采集是否使用固定帧率模式，默认false
        private static Boolean mFixedFPSMode = false;

        static public void setFixedFPSMode(Boolean enable) {
            mFixedFPSMode = enable;
        }

        static public Boolean getFixedFPSMode() {
            return mFixedFPSMode;
        }
    }

    public static class AudioOptionalConfig {
        // 用户音量大小回调间隔(单位ms)
        private static long mIntervalOfUserVoiceVolumeMs = 500;

        /**
         * No range check is made, so a zero or negative interval is stored as given.
         */
        static public void setIntervalMs(long mIntervalOfUserVoiceVolumeMs) {
            AudioOptionalConfig.mIntervalOfUserVoiceVolumeMs = mIntervalOfUserVoiceVolumeMs;
        }

        static public long getIntervalMs(){
            return mIntervalOfUserVoiceVolumeMs;
        }
    }
}
