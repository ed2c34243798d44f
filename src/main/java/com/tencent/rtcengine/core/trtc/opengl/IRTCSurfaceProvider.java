package com.tencent.rtcengine.core.trtc.opengl;

public class IRTCSurfaceProvider {
}
