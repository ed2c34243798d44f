package com.tencent.rtcengine.api;

import android.content.Context;
import android.os.Looper;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;

public class IRTMPEngine {
    public void setListenerLooper(Looper arg0) {}  // TRTCLocalRtmpPushServiceImpl.java:93
    public void initEngine(Context arg0) {}  // TRTCLocalRtmpPushServiceImpl.java:94
    public void setVideoQuality(RTCVideoQualityParams arg0) {}  // TRTCLocalRtmpPushServiceImpl.java:105
    public void getPusherCtrl() {}  // TRTCLocalRtmpPushServiceImpl.java:106
    public void resetEngine() {}  // TRTCLocalRtmpPushServiceImpl.java:213
    public Object getVideoSourceCtrl() { return null; }  // RTMPVideoCtrl.java:32
    public Object getRTMPProxyFactory() { return null; }  // RTMPVideoCtrl.java:38
    public Object getAudioSourceCtrl() { return null; }  // RTMPAudioCtrl.java:34
}
