package com.tencent.rtcengine.api.video;

public class IRTCVideoSourceCtrl {
}
