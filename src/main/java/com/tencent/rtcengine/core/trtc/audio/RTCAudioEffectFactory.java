package com.tencent.rtcengine.core.trtc.audio;

public class RTCAudioEffectFactory {
}
