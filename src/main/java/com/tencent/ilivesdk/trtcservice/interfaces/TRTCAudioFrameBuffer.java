package com.tencent.ilivesdk.trtcservice.interfaces;

public class TRTCAudioFrameBuffer {
    public Object nbSamples;  // TRTCAccompanyAuxiliaryService.java:48
    public Object size;  // TRTCAccompanyAuxiliaryService.java:47
    public Object sampleRate;  // TRTCAccompanyAuxiliaryService.java:44
    public Object channels;  // TRTCAccompanyAuxiliaryService.java:43
    public Object ptsMs;  // TRTCAccompanyAuxiliaryService.java:42
    public Object data;  // TRTCAccompanyAuxiliaryService.java:41
    public long channelLayout;  // TRTCAccompanyAuxiliaryService.java:45
    public long format;  // TRTCAccompanyAuxiliaryService.java:46
    public Object mediaType;  // AnchorVideoPlayModule.java:504
}
