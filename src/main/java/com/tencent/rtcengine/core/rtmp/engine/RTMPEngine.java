package com.tencent.rtcengine.core.rtmp.engine;

public class RTMPEngine {
}
