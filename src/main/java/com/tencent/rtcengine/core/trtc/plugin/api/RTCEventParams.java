package com.tencent.rtcengine.core.trtc.plugin.api;

public class RTCEventParams {
}
