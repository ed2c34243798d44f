package com.tencent.rtcengine.core.utils.network;

public class RTCBroadcastReceiver {
}
