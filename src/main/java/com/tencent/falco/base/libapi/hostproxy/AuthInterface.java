package com.tencent.falco.base.libapi.hostproxy;

/**
 * The host's identity checks before a live (real-name auth, adult).
 */
public interface AuthInterface {
    interface OnGetAuthListener {
        void onGetAudienceAuthUrl(String url);

        void onAdultResult(boolean isAdult);

        void onGetAuthResult(boolean isAuthSuccess);
    }

    void needPrepareAuthState(OnGetAuthListener listener);
}
