package com.tencent.ilivesdk.minicardservice_interface.model;

public class MiniCardReqModel {
    public CardServerUidInfo fromUid;  // MiniCardCreateBuilder.java:109
    public CardServerUidInfo toUid;  // MiniCardCreateBuilder.java:110
    public Object bitmap;  // MiniCardCreateBuilder.java:111
    public Object refer;  // MiniCardCreateBuilder.java:112
}
