package com.tencent.ilivesdk.startliveserviceinterface.model;

public class LiveApplyRoomTag {
    public Object stringText;  // StartLiveDataServer.java:150
    public Object stringUrl;  // StartLiveDataServer.java:151
    public Object uint32Type;  // StartLiveDataServer.java:152
}
