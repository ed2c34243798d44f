package com.tencent.livesdk.accountengine;

/**
 * Told how the user's login and media (AV) initialisation end.
 */
public interface UserInitStateCallback {
    void onAvInitFail(int errorCode);

    void onAvInitSucceed();

    void onLoginFail(int errorCode, String errorMsg);

    void onLoginSucceed();
}
