package com.tencent.rtcengine.api.audio;

import com.tencent.rtcengine.api.audio.audiosource.IRTCMicSource;

public class IRTCAudioSourceCtrl {
    public Object getCurrentAudioSource(Class<IRTCMicSource> arg0) { return null; }  // TRTCRoomCtrlService.java:871
    public void setAudioSource(IRTCMicSource arg0) {}  // TRTCRoomCtrlService.java:880
}
