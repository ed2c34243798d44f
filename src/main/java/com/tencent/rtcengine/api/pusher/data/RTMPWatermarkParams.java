package com.tencent.rtcengine.api.pusher.data;

public class RTMPWatermarkParams {
    public Object getBitmap() { return null; }  // RTMPPusherCtrl.java:140
    public Object getXOffset() { return null; }  // RTMPPusherCtrl.java:140
    public void getYOffset() {}  // RTMPPusherCtrl.java:141
    public Object getScale() { return null; }  // RTMPPusherCtrl.java:141
}
