package com.tencent.falco.base.libapi.qqsdk;

public class QQLoginInfo {
    public int rawUserInfoObject;  // QQSdkImpl.java:215
    public int headUrl;  // QQSdkImpl.java:217
    public int name;  // QQSdkImpl.java:218
    public int gender;  // QQSdkImpl.java:219
    public int openID;  // QQSdkImpl.java:307
    public int accessToken;  // QQSdkImpl.java:308
    public int expireIn;  // QQSdkImpl.java:309
}
