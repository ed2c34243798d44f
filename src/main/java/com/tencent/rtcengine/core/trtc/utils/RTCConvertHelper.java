package com.tencent.rtcengine.core.trtc.utils;

public class RTCConvertHelper {
}
