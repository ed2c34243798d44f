package com.tencent.ilivesdk.supervisionservice_interface.model;

public class SpvSimpleUserInfo {
    public Long uid;  // BlockImpl.java:95
    public Object gender;  // BlockImpl.java:96
    public static final Object Gender = null;  // BlockImpl.java:96
    public Object nick;  // BlockImpl.java:97
    public String signature;  // BlockImpl.java:99
    public String headUrl;  // BlockImpl.java:100
    public Object headKey;  // RoomAdminImpl.java:299
}
