package com.tencent.rtcengine.core.utils;

public class RTCLog {
}
