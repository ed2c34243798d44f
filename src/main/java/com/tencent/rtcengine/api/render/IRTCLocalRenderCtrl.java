package com.tencent.rtcengine.api.render;

public class IRTCLocalRenderCtrl {
}
