package com.tencent.rtcengine.core.trtc.opengl;

public class IRTCSurfaceProvider {
    public boolean getEglContext() { return false; }  // RTCCustomTextureSource.java:65
    public int getOesTextureId() { return 0; }  // RTCCustomTextureSource.java:104
}
