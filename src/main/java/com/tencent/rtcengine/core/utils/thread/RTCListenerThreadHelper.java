package com.tencent.rtcengine.core.utils.thread;

public class RTCListenerThreadHelper {
}
