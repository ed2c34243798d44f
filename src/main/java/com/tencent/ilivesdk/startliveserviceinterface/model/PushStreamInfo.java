package com.tencent.ilivesdk.startliveserviceinterface.model;

public class PushStreamInfo {
    public Object rtmpUrl;  // StartLiveDataServer.java:376
    public Object serverAddress;  // StartLiveDataServer.java:377
    public Object streamKey;  // StartLiveDataServer.java:378
    public Object expireTs;  // StartLiveDataServer.java:379
}
