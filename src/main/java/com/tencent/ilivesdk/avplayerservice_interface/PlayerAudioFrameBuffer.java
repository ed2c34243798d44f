package com.tencent.ilivesdk.avplayerservice_interface;

public class PlayerAudioFrameBuffer {
    public long channelLayout;  // AnchorVideoPlayModule.java:500
    public Object channels;  // AnchorVideoPlayModule.java:501
    public Object data;  // AnchorVideoPlayModule.java:502
    public long format;  // AnchorVideoPlayModule.java:503
    public Object mediaType;  // AnchorVideoPlayModule.java:504
    public Object nbSamples;  // AnchorVideoPlayModule.java:505
    public Object ptsMs;  // AnchorVideoPlayModule.java:506
    public Object sampleRate;  // AnchorVideoPlayModule.java:507
    public Object size;  // AnchorVideoPlayModule.java:508
}
