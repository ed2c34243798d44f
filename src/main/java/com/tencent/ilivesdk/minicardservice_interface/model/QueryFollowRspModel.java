package com.tencent.ilivesdk.minicardservice_interface.model;

public class QueryFollowRspModel {
    public Object isFans;  // MiniCardCreateBuilder.java:145
}
