/*
 * Ends a QQ sign-in with the account's QQLoginInfo, or an error code and message.
 */
package com.tencent.falco.base.libapi.qqsdk;

public interface QQLoginCallback {
    void onSucceed(QQLoginInfo loginInfo);

    void onFail(int errCode, String errMsg);
}
