package com.tencent.rtcengine.core.trtc.engine;

import android.content.Context;

public class ITRTCEngineContext {
    public Context getContext() { return null; }  // RTCSubRoomCtrl.java:61
    public int getSdkAppID() { return 0; }  // RTCSubRoomCtrl.java:62
    public boolean getTRTCCloud() { return false; }  // RTCSubRoomCtrl.java:68
    public IRTCAudioFrameManager getRTCAudioFrameManager() { return null; }  // RTCRoomCtrl.java:84
    public void getRTCPluginManager() {}  // RTCRoomCtrl.java:87
}
