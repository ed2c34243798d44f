package com.tencent.rtcengine.api;

public class RTCEngineParams {
    public int getEngineType() { return 0; }  // RTCEngineProxy.java:40
}
