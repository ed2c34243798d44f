package com.tencent.rtcengine.core.common.data;

public class RTCOptionalConfig {
}
