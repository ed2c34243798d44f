package com.tencent.ilivesdk.linkmicbizserviceinterface;

public class LinkMicUserStatus {
    public static final Object PAUSE = null;  // PushPbDataConvertUtils.java:91
    public static final Object OTHER = null;  // PushPbDataConvertUtils.java:91
}
