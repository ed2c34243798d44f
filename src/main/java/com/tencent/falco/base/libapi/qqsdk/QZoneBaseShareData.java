package com.tencent.falco.base.libapi.qqsdk;

public class QZoneBaseShareData {
    public Object getBundle() { return null; }  // QQSdkImpl.java:377
}
