package com.tencent.falco.base.libapi.qqsdk;

public class QQMiniProgramShareData {
    public Object getBundle() { return null; }  // QQSdkImpl.java:362
}
