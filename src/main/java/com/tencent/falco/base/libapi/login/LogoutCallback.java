/*
 * Ends a logout with an error code and message, or plain success.
 */
package com.tencent.falco.base.libapi.login;

public interface LogoutCallback {
    void onFail(int errCode, String errMsg);
    void onSucceed();
}
