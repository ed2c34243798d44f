package com.tencent.rtcengine.core.trtc.engine;

public interface RTCAudioFrameListener {
}
