/*
 * Told whether an SDK login failed, with code and message, or succeeded.
 */
package com.tencent.livesdk.accountengine;

import com.tencent.falco.base.libapi.login.LoginInfo;

public interface SdkLoginCallback {
    void onFail(int code, String msg);
    void onSucceed(LoginInfo loginInfo);
}
