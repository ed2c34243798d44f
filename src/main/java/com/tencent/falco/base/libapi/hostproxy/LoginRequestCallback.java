/*
 * Receives the host's LoginRequest, or a failure that carries no detail.
 */
package com.tencent.falco.base.libapi.hostproxy;

import com.tencent.falco.base.libapi.login.LoginRequest;

public interface LoginRequestCallback {
    void onGetFail();
    void onGetSuccess(LoginRequest loginRequest);
}
