package com.tencent.liteav.audio;

/**
 * Stand-in for the TRTC SDK's audio effect manager (called members only): there is no ear monitor; the volume is kept.
 */
public class TXAudioEffectManager {
    private int mVoiceEarMonitorVolume = 100;

    public void setVoiceEarMonitorVolume(int volume) {
        mVoiceEarMonitorVolume = volume;
    }
}
