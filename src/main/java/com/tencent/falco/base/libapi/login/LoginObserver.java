/*
 * Hears whether a login attempt succeeded or failed, with no details.
 */
package com.tencent.falco.base.libapi.login;

public interface LoginObserver {
    void onLoginSuccess();

    void onLoginFail();
}
