package com.tencent.falco.base.libapi.wns;

import android.content.Context;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * The host's long connection to the backend (WNS), which the live SDK's channel sends through.
 */
public interface WnsInterface extends ServiceBaseInterface {
    void init(Context context, int appid, boolean isTest, String debugIp);

    boolean isGlobalInitialized();

    void login(String openid, String token, int loginType, WnsLoginCallback wnsLoginCallback);

    void logout(WnsLogoutCallback wnsLogoutCallback);

    void send(String cmd, byte[] buffer, int timeout, WnsSendCallback wnsSendCallback);
}
