package com.tencent.falco.base.libapi.login;

/**
 * The host's login data for the live backend: the account id and its ticket in the given account system.
 */
public class LoginRequest {
    public LoginType loginType = LoginType.QQ;
    public String id;
    public String token;
    public boolean initOpenSDK;
    public String authAppId;
    public byte[] businessExtData;
}
