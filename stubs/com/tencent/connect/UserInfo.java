package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Stand-in for QQ Connect's user profile request. QQ isn't on this device and its server can't be had, so
 * the request fails.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, token != null && token.isSessionValid() ? "QQ server unavailable" : "not logged in", null));
        }
    }
}
