package com.tencent.rtcengine.core.common.video.videosource;

public class SourceInitState {
    public boolean isInit() { return false; }  // RTMPScreenCaptureSource.java:48
    public void changeInitState(int arg0) {}  // RTMPScreenCaptureSource.java:80
}
