package com.tencent.rtcengine.core.trtc.engine;

import com.tencent.rtcengine.api.room.IRTCRemoteAudioFrameListener;

public interface RTCAudioFrameListener {
    void setRemoteAudioFrameListener(IRTCRemoteAudioFrameListener arg0);  // RTCSubRoomCtrl.java:361
}
