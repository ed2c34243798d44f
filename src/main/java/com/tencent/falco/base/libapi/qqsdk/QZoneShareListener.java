package com.tencent.falco.base.libapi.qqsdk;

public interface QZoneShareListener {
    void onSucceed();  // QQSdkImpl.java:292
    void onFail(int arg0, String arg1);  // QQSdkImpl.java:294
}
