package com.tencent.falco.base.libapi.qqsdk;

public interface QQLoginCallback {
    void onSucceed(QQLoginInfo arg0);  // QQSdkImpl.java:254
    void onFail(int arg0, String arg1);  // QQSdkImpl.java:256
}
