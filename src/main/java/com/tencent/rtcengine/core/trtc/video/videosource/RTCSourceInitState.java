package com.tencent.rtcengine.core.trtc.video.videosource;

public class RTCSourceInitState {
    public boolean isInit() { return false; }  // RTCCustomBufferSource.java:39
    public void changeInitState(int arg0) {}  // RTCCustomBufferSource.java:58
}
