/*
 * Public contract of the auth component: set an adapter first, then start auth with a url and a
 * listener that receives the page's outcome.
 */
package com.tencent.ilive.authcomponent_interface;

import android.content.Context;

import com.tencent.ilive.uicomponent.UIOuter;

public interface AuthComponent extends UIOuter {

    void init(AuthComponentAdapter authComponentAdapter);

    void startAuth(Context context, String url, AuthListener listener);

    interface AuthListener {
        void onSucceed();
        void onFailed(String result, String msg);
        void onCancel();
        void jumpToMainPage();
    }
}
