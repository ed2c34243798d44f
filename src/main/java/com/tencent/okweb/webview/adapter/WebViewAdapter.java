/*
 * Ties the activity lifecycle to one WebViewBinding that is built on demand. createBinding makes
 * the binding, onActivityCreate asks it to attach its web view, pause and resume reach the web
 * view through it, and the two destroy paths tear it down and drop the reference. While no binding
 * exists, the other calls do nothing or return null or false. createBinding therefore has to run
 * before onActivityCreate for the web view to be attached.
 */
package com.tencent.okweb.webview.adapter;

import android.app.Activity;
import android.view.View;

import com.tencent.okweb.framework.binding.IBinding;
import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;
import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.framework.widget.IWebInstance;
import com.tencent.okweb.framework.widget.IWebRefreshParent;
import com.tencent.okweb.utils.OkWebLog;

public class WebViewAdapter extends BaseWebAdapter {

    private static final String TAG = "WebViewAdapter";

    /**
     * Built on first use in getWebInstance and cleared by both destroy paths, so it is rebuilt
     * around the next web view.
     */
    private WebViewInstance mWebInstance;

    private WebViewBinding mWebViewBinding;

    @Override
    public int getWebType() {
        return 0;
    }

    @Override
    public IBinding createBinding(String url) {
        // The url is not consulted; each call returns the same binding until a destroy sets it to
        // null.
        if (mWebViewBinding == null) {
            mWebViewBinding = new WebViewBinding();
        }
        return mWebViewBinding;
    }

    @Override
    public void closePullRefresh() {
        if (mWebViewBinding == null) {
            return;
        }
        View parentView = mWebViewBinding.getRefreshParent();
        // getRefreshParent returns only a parent that is an IWebRefreshParent, which is why the
        // cast below cannot fail.
        if (parentView == null) {
            return;
        }
        ((IWebRefreshParent) parentView).setEnableRefresh(false);
    }

    /**
     * Activity Create
     *
     * @param context Activity
     */
    @Override
    public void onActivityCreate(Activity context) {
        super.onActivityCreate(context);
        if (mWebViewBinding == null) {
            OkWebLog.e(TAG, "onActivityCreate: wtf, WebView Binding is null, return");
            return;
        }
        mWebViewBinding.addWebView();
    }

    /**
     * Activity Pause
     */
    @Override
    public void onActivityPause() {
        super.onActivityPause();
        if (mWebViewBinding != null) {
            mWebViewBinding.pauseWebView();
        }
    }

    /**
     * Activity Resume
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
        if (mWebViewBinding != null) {
            mWebViewBinding.resumeWebView();
        }
    }

    @Override
    public void onActivityDestroy() {
        // Unlike onDestroyWithoutWeb, this path destroys the web view through releaseResources and
        // also drops the activity reference held by the base class.
        super.onActivityDestroy();
        if (mWebViewBinding != null) {
            mWebViewBinding.releaseResources();
            mWebViewBinding = null;
        }
        mWebInstance = null;
        mActivity = null;
    }

    @Override
    public void bindJSModuleProvider(IJsModuleProvider jsModuleProvider) {
        if (mWebViewBinding != null) {
            mWebViewBinding.setJsModuleProvider(jsModuleProvider);
        }
    }

    @Override
    public boolean onBackPressed() {
        // True only when the web view had history and was sent back; otherwise the back press is
        // left to the caller.
        return mWebViewBinding != null && mWebViewBinding.goBack();
    }

    @Override
    public void onDestroyWithoutWeb() {
        // The web view is blanked and detached with clearWebView rather than destroyed, and the
        // activity reference is left in place.
        super.onDestroyWithoutWeb();
        if (mWebViewBinding != null) {
            mWebViewBinding.clearWebView();
            mWebViewBinding = null;
            mWebInstance = null;
        }
    }

    @Override
    public void refreshPage(String url) {
        if (mWebViewBinding != null) {
            mWebViewBinding.loadPage(url);
        }
    }

    @Override
    public View getRefreshWebParent() {
        if (mWebViewBinding != null) {
            return mWebViewBinding.getRefreshParent();
        }
        return null;
    }

    public void registerTempRefreshListener(IWebRefreshParent.RefreshListener listener) {
        if (mWebViewBinding == null) {
            return;
        }
        // A listener is stored only before the web view is attached, because addWebView reads it
        // once while attaching and then clears it; calls made after attachment are ignored.
        boolean hasAttach = mWebViewBinding.isWebViewAttached();
        if (hasAttach) {
            return;
        }
        mWebViewBinding.setRefreshListener2(listener);
    }

    /**
     * Built once the binding holds a web view, and built again after a destroy. Returns null if no
     * binding or web view exists yet.
     */
    @Override
    public IWebInstance getWebInstance() {
        if (mWebInstance == null) {
            if (mWebViewBinding != null && mWebViewBinding.getWebView2() != null) {
                mWebInstance = new WebViewInstance(mWebViewBinding.getWebView2());
            }
        }
        return mWebInstance;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
