/*
 * Ends a login with an error code and message, or LoginInfo.
 */
package com.tencent.falco.base.libapi.login;

public interface LoginCallback {
    void onFail(int errCode, String errMsg);
    void onSucceed(LoginInfo loginInfo);
}
