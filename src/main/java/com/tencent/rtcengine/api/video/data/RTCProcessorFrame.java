package com.tencent.rtcengine.api.video.data;

public class RTCProcessorFrame {
    public void getWidth() {}  // EffectRTCVideoPreprocess.java:97
    public int getHeight() { return 0; }  // EffectRTCVideoPreprocess.java:97
    public void getTimestamp() {}  // EffectRTCVideoPreprocess.java:99
    public int getTextureId() { return 0; }  // EffectRTCVideoPreprocess.java:180
}
