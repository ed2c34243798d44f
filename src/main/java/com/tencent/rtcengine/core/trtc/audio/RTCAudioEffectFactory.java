package com.tencent.rtcengine.core.trtc.audio;

public class RTCAudioEffectFactory {
    public static Object getInstance() { return null; }  // TRTCRoomService.java:51
}
