package com.tencent.falco.base.libapi.wns;

import android.content.Context;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface WnsInterface extends ServiceBaseInterface {
    void init(Context context, int appid, boolean isTest, String debugIp);
    boolean isGlobalInitialized();
    void login(String openid, String token, int loginType, WnsLoginCallback wnsLoginCallback);
    void logout(WnsLogoutCallback wnsLogoutCallback);
    void send(String cmd, byte[] buffer, int timeout, WnsSendCallback wnsSendCallback);
}
