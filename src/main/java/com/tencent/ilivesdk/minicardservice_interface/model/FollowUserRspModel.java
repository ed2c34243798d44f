package com.tencent.ilivesdk.minicardservice_interface.model;

public class FollowUserRspModel {
    public Object ret;  // MiniCardCreateBuilder.java:167
}
