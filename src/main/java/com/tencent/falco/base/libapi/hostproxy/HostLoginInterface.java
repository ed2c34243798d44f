/*
 * Host side of login. It hands a LoginRequest to a callback, first or on retry, and parses the
 * host's login bytes into an Integer–String pair. It also handles invalid login, relogin and QQ
 * Connect login.
 */
package com.tencent.falco.base.libapi.hostproxy;

import android.util.Pair;

public interface HostLoginInterface {
    void onGetLoginRequestInfo(LoginRequestCallback callback);
    void onGetRetryLoginRequestInfo(LoginRequestCallback callback);
    void onLoginInvalid();
    Pair<Integer, String> onParseHostLoginData(byte[] data);
    void onQQConnectLogin(LoginResultCallback callback);
    void onReLogin();
}
