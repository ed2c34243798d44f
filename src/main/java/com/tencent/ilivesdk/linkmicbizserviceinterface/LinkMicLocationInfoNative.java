package com.tencent.ilivesdk.linkmicbizserviceinterface;

public class LinkMicLocationInfoNative {
    public Object borderWidth;  // PushPbDataConvertUtils.java:33
    public Object borderHeight;  // PushPbDataConvertUtils.java:34
    public Object userLocations;  // PushPbDataConvertUtils.java:47
}
