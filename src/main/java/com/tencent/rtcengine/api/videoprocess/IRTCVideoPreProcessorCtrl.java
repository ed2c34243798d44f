package com.tencent.rtcengine.api.videoprocess;

public class IRTCVideoPreProcessorCtrl {
}
