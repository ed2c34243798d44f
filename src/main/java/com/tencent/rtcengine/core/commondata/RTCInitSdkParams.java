package com.tencent.rtcengine.core.commondata;

public class RTCInitSdkParams {
}
