package com.tencent.rtcengine.api.audio;

public class IRTCAudioEffectCtrl {
}
