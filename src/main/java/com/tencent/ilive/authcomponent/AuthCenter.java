/*
 * Process-wide hub that links the auth component to its web page. init stores the adapter, and
 * startAuth stores the listener and opens LiveAuthActivity with the url. The page's script bridge
 * later calls onVerifyFinish or onJumpToMainPage, which forward to that stored listener.
 */
package com.tencent.ilive.authcomponent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.ilive.authcomponent_interface.AuthComponent;
import com.tencent.ilive.authcomponent_interface.AuthComponentAdapter;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;

public class AuthCenter {

    private static final String TAG = "AuthCenter";
    /**
     * Created lazily on the first getInstance call and then shared by every caller.
     */
    private static AuthCenter authCenter;

    private AuthComponentAdapter adapter;
    private AuthComponent.AuthListener listener;

    public static AuthCenter getInstance() {
        if (authCenter == null) {
            authCenter = new AuthCenter();
        }
        return authCenter;
    }

    public AuthComponentAdapter getAdapter() {
        return adapter;
    }

    public void init(AuthComponentAdapter adapterImpl) {
        adapter = adapterImpl;
    }

    public void onJumpToMainPage() {
        if (listener != null) {
            listener.jumpToMainPage();
        }
    }

    /**
     * Maps the page's result string: "0" calls onSucceed, "1" calls onCancel, and anything else
     * calls onFailed. A null result also ends in onFailed, with the text "null", because
     * String.valueOf turns a null reference into that text.
     */
    public void onVerifyFinish(String result, String msg) {
        if (listener != null) {
            if (TextUtils.equals(result, "0")) {
                listener.onSucceed();
            } else if (TextUtils.equals(result, "1")) {
                listener.onCancel();
            } else {
                listener.onFailed(String.valueOf(result), msg);
            }
        }
    }

    public void startAuth(Context context, String url, AuthComponent.AuthListener authListener) {
        // Each call replaces the listener, so results go only to the most recent caller.
        listener = authListener;
        Intent intent = new Intent(context, LiveAuthActivity.class);
        intent.putExtra("url", url);
        StartWebViewHelper.startInnerWebView(context, intent);
    }
}
