/*
 * Thin AuthComponent implementation that hands the adapter and every auth request to the shared
 * AuthCenter, and supplies no view or view model of its own.
 */
package com.tencent.ilive.authcomponent;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.ilive.authcomponent_interface.AuthComponent;
import com.tencent.ilive.authcomponent_interface.AuthComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class AuthComponentImpl extends UIBaseComponent implements AuthComponent {

    private static final String TAG = "AuthComponentImpl";

    private AuthComponentAdapter adapter;

    @Override
    public void init(AuthComponentAdapter authComponentAdapter) {
        adapter = authComponentAdapter;
        // The shared center needs the adapter too, because the web page's bridge reaches it only
        // through AuthCenter.
        AuthCenter.getInstance().init(authComponentAdapter);
    }

    @Override
    public void startAuth(Context context, String url, AuthListener authListener) {
        adapter.getLogger().i(TAG, "startAuth-> context=" + context + ", url=" + url + ", listener=" + authListener);
        // A null context or empty url is logged above and then dropped, with no listener callback
        // at all.
        if (context != null && !TextUtils.isEmpty(url)) {
            AuthCenter.getInstance().startAuth(context, url, authListener);
        }
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }
}
