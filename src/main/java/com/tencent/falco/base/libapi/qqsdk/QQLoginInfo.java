package com.tencent.falco.base.libapi.qqsdk;

/**
 * The QQ account of a QQ sign-in: its session and profile.
 */
public class QQLoginInfo {
    public String openID;
    public String accessToken;
    public String expireIn;
    public String name;
    public String headUrl;
    public String gender;
    public String rawUserInfoObject;
}
