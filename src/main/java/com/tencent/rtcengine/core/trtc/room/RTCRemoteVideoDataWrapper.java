package com.tencent.rtcengine.core.trtc.room;

public class RTCRemoteVideoDataWrapper {
}
