/*
 * Receives a successful QQ Connect login: the open id, access token and QQ app id.
 */
package com.tencent.falco.base.libapi.hostproxy;

public interface LoginResultCallback {
    void onLoginSuc(String openId, String access_token, String qqAppId);
}
