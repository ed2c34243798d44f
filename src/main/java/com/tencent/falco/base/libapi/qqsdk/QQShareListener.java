package com.tencent.falco.base.libapi.qqsdk;

public interface QQShareListener {
    void onSucceed();  // QQSdkImpl.java:275
    void onFail(int arg0, String arg1);  // QQSdkImpl.java:277
}
