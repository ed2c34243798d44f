package com.tencent.ilivesdk.minicardservice_interface.model;

public class QueryFollowReqModel {
    public CardServerUidInfo targetUin;  // MiniCardCreateBuilder.java:133
    public CardServerUidInfo myUin;  // MiniCardCreateBuilder.java:134
}
