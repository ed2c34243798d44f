package com.tencent.falco.base.libapi.login;

/**
 * The logged-in user as the live backend knows it: ids and the ticket (a2) of the session.
 */
public class LoginInfo {
    public long uid;
    public long tinyid;
    public String openId;
    public String access_token;
    public String businessUid;
    public byte[] a2;
    public String configData;
    public LoginType loginType;
    public byte[] bizExtData;

    public String getBusinessUid() {
        return businessUid;
    }

    @Override
    public String toString() {
        return "LoginInfo{uid=" + uid + ", tinyid=" + tinyid + ", openId=" + openId + ", businessUid=" + businessUid
                + ", loginType=" + loginType + "}";
    }
}
