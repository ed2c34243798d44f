package com.tencent.okweb.framework.core.adapter;

import android.app.Activity;
import android.view.View;

import com.tencent.okweb.framework.binding.IBinding;
import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.framework.widget.IWebInstance;

/**
 * Joins a page's web instance (a WebView for WebViewAdapter) to the activity or fragment that shows
 * it: creates its binding and hands it the page's life cycle.
 */
public abstract class BaseWebAdapter {
    protected Activity mActivity;
    protected String mBackKeyFunc;

    public abstract int getWebType();

    public abstract IBinding createBinding(String url);

    public abstract void closePullRefresh();

    public abstract void bindJSModuleProvider(IJsModuleProvider jsModuleProvider);

    public abstract boolean onBackPressed();

    public abstract void refreshPage(String url);

    public abstract View getRefreshWebParent();

    public abstract IWebInstance getWebInstance();

    public void onActivityCreate(Activity context) {
        mActivity = context;
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public void onDestroyWithoutWeb() {
    }

    /**
     * The page's JS function for the back key (ui.setBackButton).
     */
    public void setBackKeyFunc(String callback) {
        mBackKeyFunc = callback;
    }
}
