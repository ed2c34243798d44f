package com.tencent.rtcengine.core.trtc.engine;

public class TRTCEngine {
}
