package com.tencent.rtcengine.api.audio.data;

public class RTCAudioFrame {
    public boolean getData() { return false; }  // RTCCustomAuxiliaryEffect.java:39
    public boolean getChannelLayout() { return false; }  // RTCCustomAuxiliaryEffect.java:43
    public boolean getFormat() { return false; }  // RTCCustomAuxiliaryEffect.java:47
    public boolean getSampleRate() { return false; }  // RTCCustomAuxiliaryEffect.java:51
    public Object getChannels() { return null; }  // RTCCustomAuxiliaryEffect.java:98
    public Object getPtsUs() { return null; }  // RTCCustomAuxiliaryEffect.java:99
}
