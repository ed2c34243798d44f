package com.tencent.ilivesdk.minicardservice_interface.model;

public class FollowUserReqModel {
    public Object isFollow;  // MiniCardCreateBuilder.java:153
    public int source;  // MiniCardCreateBuilder.java:155
    public long isPush;  // MiniCardCreateBuilder.java:156
    public CardServerUidInfo userUid;  // MiniCardCreateBuilder.java:157
    public Object clientType;  // MiniCardCreateBuilder.java:158
}
