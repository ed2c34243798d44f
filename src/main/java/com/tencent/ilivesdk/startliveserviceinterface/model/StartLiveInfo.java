package com.tencent.ilivesdk.startliveserviceinterface.model;

public class StartLiveInfo {
    public long roomId;  // StartLiveDataServer.java:191
    public String programId;  // StartLiveDataServer.java:192
    public Object source;  // StartLiveDataServer.java:193
    public Object machine;  // StartLiveDataServer.java:194
    public String roomName;  // StartLiveDataServer.java:201
    public String lng;  // StartLiveDataServer.java:206
    public String lat;  // StartLiveDataServer.java:211
    public String city;  // StartLiveDataServer.java:216
    public String phoneModel;  // StartLiveDataServer.java:221
    public boolean isOpenGift;  // StartLiveDataServer.java:228
    public boolean logoEdited;  // StartLiveDataServer.java:234
    public String roomLogo;  // StartLiveDataServer.java:237
    public Object roomLogoTime;  // StartLiveDataServer.java:242
    public String roomLogo_3_4;  // StartLiveDataServer.java:247
    public Object roomLogo_3_4_Time;  // StartLiveDataServer.java:252
    public String roomLogo_16_9;  // StartLiveDataServer.java:257
    public Object roomLogo_16_9_Time;  // StartLiveDataServer.java:262
    public Object tags;  // StartLiveDataServer.java:274
}
