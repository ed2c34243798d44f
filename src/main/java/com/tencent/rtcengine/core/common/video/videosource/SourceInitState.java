package com.tencent.rtcengine.core.common.video.videosource;

public class SourceInitState {
}
