package com.tencent.ilivesdk.linkmicbizserviceinterface;

public class LinkMicStatusInfoNative {
    public Object userStatusMap;  // PushPbDataConvertUtils.java:92
}
