package com.tencent.ilivesdk.startliveserviceinterface.model;

public class RoomTagElement {
    public long type;  // StartLiveDataServer.java:165
    public Object text;  // StartLiveDataServer.java:166
    public String url;  // StartLiveDataServer.java:167
}
