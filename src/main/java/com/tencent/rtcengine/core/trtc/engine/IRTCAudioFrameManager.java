package com.tencent.rtcengine.core.trtc.engine;

import com.tencent.rtcengine.api.room.IRTCRemoteAudioFrameListener;

public class IRTCAudioFrameManager {
    public void setRemoteAudioFrameListener(IRTCRemoteAudioFrameListener arg0) {}  // RTCRoomCtrl.java:653
}
