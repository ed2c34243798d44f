package com.tencent.rtcengine.api;

public class RTCEngineGlobalConfig {
    public Object getLivePusherLicenseUrl() { return null; }  // RTCEngineManager.java:160
    public Object getLivePusherLicenseKey() { return null; }  // RTCEngineManager.java:160
}
