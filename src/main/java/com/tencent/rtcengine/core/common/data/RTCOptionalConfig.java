package com.tencent.rtcengine.core.common.data;

public class RTCOptionalConfig {
    public static final Object AudioOptionalConfig = null;  // RTCSubRoomCtrl.java:73
}
