package com.tencent.ilivesdk.minicardservice_interface.model;

public class MiniCardRspModel {
    public Object logoUrl;  // MiniCardCreateBuilder.java:191
    public Object userNick;  // MiniCardCreateBuilder.java:192
    public Object userGender;  // MiniCardCreateBuilder.java:193
    public Object residentCity;  // MiniCardCreateBuilder.java:194
    public Object isFollowed;  // MiniCardCreateBuilder.java:197
    public Object explicitUid;  // MiniCardCreateBuilder.java:198
    public Object totalFans;  // MiniCardCreateBuilder.java:199
    public Object totalFollows;  // MiniCardCreateBuilder.java:200
    public Object hotValue;  // MiniCardCreateBuilder.java:201
    public Object heroValue;  // MiniCardCreateBuilder.java:202
    public Object userFromStr;  // MiniCardCreateBuilder.java:203
    public Object isGuest;  // MiniCardCreateBuilder.java:204
}
