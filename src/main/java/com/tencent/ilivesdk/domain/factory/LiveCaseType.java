package com.tencent.ilivesdk.domain.factory;

public class LiveCaseType {
    public static final Object REQUEST_LINKMIC_USERINFO = null;  // AnchorLinkMicAVModule.java:107
    public static final Object GET_ANCHOR_INFO = null;  // AnchorInfoModule.java:72
}
