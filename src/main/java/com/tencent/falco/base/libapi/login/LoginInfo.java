package com.tencent.falco.base.libapi.login;

public class LoginInfo {
    public int openId;  // MusicCgiHelper.java:93
    public int access_token;  // MusicCgiHelper.java:94
    public int uid;  // MusicCgiHelper.java:96
    public int tinyid;  // MusicCgiHelper.java:97
    public int a2;  // MusicCgiHelper.java:99
    public int businessUid;  // LoginImpWns.java:111
    public int loginType;  // LoginImpWns.java:119
    public int configData;  // LoginImpWns.java:125
    public int bizExtData;  // LoginImpWns.java:126
}
