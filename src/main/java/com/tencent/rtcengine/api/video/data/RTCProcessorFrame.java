package com.tencent.rtcengine.api.video.data;

public class RTCProcessorFrame {
}
