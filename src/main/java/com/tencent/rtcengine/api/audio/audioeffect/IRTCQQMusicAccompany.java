package com.tencent.rtcengine.api.audio.audioeffect;

public class IRTCQQMusicAccompany {
    public void setPublishVolume(int arg0) {}  // TRTCMusicDubService.java:126
    public void setLoopback(boolean arg0) {}  // TRTCMusicDubService.java:177
    public void setLocalVolume(int arg0) {}  // TRTCMusicDubService.java:221
    public void enableMixPublish(boolean arg0) {}  // TRTCMusicDubService.java:261
    public void setListener(IRTCMusicAccompanyListener arg0) {}  // TRTCMusicDubService.java:263
    public void stop() {}  // TRTCMusicDubService.java:281
    public void pause() {}  // TRTCMusicDubService.java:305
    public void resume() {}  // TRTCMusicDubService.java:321
    public void switchAccompanyType(int arg0) {}  // TRTCMusicDubService.java:342
}
