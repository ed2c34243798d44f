package com.tencent.ilivesdk.startliveserviceinterface.model;

public class LiveApplyInfo {
    public Object machine;  // StartLiveService.java:57
    public int roomType;  // StartLiveService.java:57
}
