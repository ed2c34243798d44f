package com.tencent.falco.base.libapi.qqsdk;

public class QQBaseShareData {
    public Object getBundle() { return null; }  // QQSdkImpl.java:341
}
