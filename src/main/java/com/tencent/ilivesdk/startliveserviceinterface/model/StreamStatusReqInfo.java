package com.tencent.ilivesdk.startliveserviceinterface.model;

public class StreamStatusReqInfo {
    public Object pushStreamInfo;  // StartLiveDataServer.java:413
    public Long uid;  // StartLiveDataServer.java:417
    public long roomId;  // StartLiveDataServer.java:418
    public Object appId;  // StartLiveDataServer.java:422
    public String appVersion;  // StartLiveDataServer.java:423
    public String programId;  // StartLiveDataServer.java:426
}
