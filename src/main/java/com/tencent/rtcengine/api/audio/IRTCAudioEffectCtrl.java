package com.tencent.rtcengine.api.audio;

import com.tencent.rtcengine.api.audio.audioeffect.IRTCCustomAuxiliaryEffect;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCQQMusicAccompany;

public class IRTCAudioEffectCtrl {
    public IRTCCustomAuxiliaryEffect getAuxiliaryEffect(Class<IRTCCustomAuxiliaryEffect> arg0) { return null; }  // TRTCRoomService.java:45
    public void setAuxiliaryEffect(IRTCQQMusicAccompany arg0) {}  // TRTCRoomService.java:171
}
