package com.tencent.rtcengine.api;

public class RTCEngineGlobalConfig {
}
