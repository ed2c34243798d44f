/*
 * Wraps an IWebParentProxy so web pages can reach their host: close the page, and get its
 * FragmentManager, Activity and WebConfig. The Activity and WebConfig are fetched lazily on first
 * request and then cached. release drops the parent and the cached activity; after that, calls
 * that need the parent return null or do nothing.
 */
package com.tencent.okweb.framework.core.ui;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.okweb.framework.config.WebConfig;

public class WebParentProxy {
    private IWebParentProxy mParentProxy;
    private Activity mActivity;
    private Fragment mFragment;
    private WebConfig mWebConfig;

    public WebParentProxy(IWebParentProxy parentProxy) {
        mParentProxy = parentProxy;
    }

    public void closeCurrentWebPage() {
        if (mParentProxy != null) {
            mParentProxy.closeCurrentPage();
        }
    }

    public FragmentManager getFragmentManager() {
        if (mParentProxy != null) {
            return mParentProxy.getNormalFragmentManager();
        }
        return null;
    }

    public Activity getParentActivity() {
        if (mActivity != null) {
            return mActivity;
        }

        if (mParentProxy != null) {
            // A null result is cached as null, so the next call asks the parent again.
            mActivity = mParentProxy.getParentActivity();
            return mActivity;
        }

        return null;
    }

    public Fragment getParentFragment() {
        if (mFragment != null) {
            return mFragment;
        }

        return null;
    }

    public WebConfig getWebConfig() {
        if (mWebConfig != null) {
            return mWebConfig;
        }

        if (mParentProxy != null) {
            // Created once. release keeps this cached config, so it is still returned after the
            // parent is gone.
            mWebConfig = mParentProxy.createWebConfig();
        }
        return mWebConfig;
    }

    public void release() {
        mActivity = null;
        mParentProxy = null;
        mFragment = null;
    }

    public void setStatusBarColor(int color) {
        // Uses only the cached activity, so it has effect only after getParentActivity has
        // returned one. The translucent flag is cleared and the bar-background flag added because
        // the window's status bar color is not drawn otherwise.
        if (mActivity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
