package com.tencent.rtcengine.core.rtmp.engine;

public class IRTMPEngineContext {
    public Object getLivePusher() { return null; }  // RTMPPusherCtrl.java:43
}
