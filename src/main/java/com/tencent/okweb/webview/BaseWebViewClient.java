/*
 * Fans out page-lifecycle and error callbacks to registered listeners and holds the view, module
 * provider and offline package that subclasses read. BaseWebView registers listeners through its
 * add methods and calls clear during destroy, after which mWebView and mJsModuleProvider are null.
 * onPageStarted, onPageFinished and onReceivedError call super and then each listener in order of
 * registration, so subclasses overriding them must call super or the listeners stop firing. On API
 * 26 and later a crashed render process makes the client remove and destroy the view.
 */
package com.tencent.okweb.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.offline.IOfflinePackage;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.webview.listeners.IReceivedError;
import com.tencent.okweb.webview.listeners.OnPageLoadingListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * desc:负责发起页面周期回调OnPageLoadingListener
 */
public abstract class BaseWebViewClient extends WebViewClient {

    private static final String TAG = "DefaultWebViewClient";
    public IJsModuleProvider mJsModuleProvider;
    public BaseWebView mWebView;
    /**
     * Set by BaseWebView.init; clear leaves it in place, and BaseWebView.destroy destroys the
     * package on its own.
     */
    public IOfflinePackage mOfflinePackage;
    /**
     * Starts true and is set back to true by resetNeedClearHistory before each offline-aware load.
     */
    private boolean needClearHistory = true;
    /**
     * A plain list, so a listener must not be added from inside onPageStarted or onPageFinished
     * while the loop runs; the error list below is copy-on-write and iterates over a snapshot
     * instead.
     */
    private ArrayList<OnPageLoadingListener> mOnPageLoadingListeners;
    private List<IReceivedError> mURLReceivedErrors;

    public BaseWebViewClient(BaseWebView webView) {
        mWebView = webView;
        mOnPageLoadingListeners = new ArrayList<>();
        mURLReceivedErrors = new CopyOnWriteArrayList<>();
    }

    public final void setJsModuleProvider(IJsModuleProvider jsModuleProvider) {
        mJsModuleProvider = jsModuleProvider;
    }

    public final void setOfflinePackage(IOfflinePackage offlinePackage) {
        this.mOfflinePackage = offlinePackage;
    }

    /**
     * Null is ignored; the same listener added twice is notified twice.
     */
    public final void addIReceivedErrorListener(IReceivedError receivedError) {
        if (receivedError != null) {
            mURLReceivedErrors.add(receivedError);
        }
    }

    public final void addOnPageLoadingListener(OnPageLoadingListener onPageLoadingListener) {
        if (onPageLoadingListener != null) {
            mOnPageLoadingListeners.add(onPageLoadingListener);
        }
    }


    /**
     * Super runs first, then each page listener in the order added.
     */
    @CallSuper
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        for (OnPageLoadingListener listener : mOnPageLoadingListeners) {
            listener.onLoadingPageComplete();
        }
    }

    public void resetNeedClearHistory() {
        this.needClearHistory = true;
    }


    /**
     * Below API 26 it returns false. After a crash the view is taken off its parent and destroyed,
     * and returning true reports the loss as handled; other causes go to the default handling.
     */
    @TargetApi(26)
    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        if (renderProcessGoneDetail.didCrash()) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            return true;
        } else {

            return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }


    /**
     * Only logs the engine's visited history, fetched through the chrome client, which is the
     * proxy when the view is a BaseWebView.
     */
    @Override
    public void doUpdateVisitedHistory(WebView webView, final String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);

        WebChromeClient chromeClient = webView.getWebChromeClient();

        if (chromeClient != null) {
            chromeClient.getVisitedHistory(new ValueCallback<String[]>() {
                @Override
                public void onReceiveValue(String[] strings) {
                    for (int index = 0, length = strings.length; index < length; index++) {
                        OkWebLog.i(TAG, "doUpdateVisitedHistory url = " + strings[index]);
                    }
                }
            });
        }
    }

    @CallSuper
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        for (OnPageLoadingListener listener : mOnPageLoadingListeners) {
            listener.onLoadingPageStart();
        }
    }

    @CallSuper
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        for (IReceivedError receivedError : mURLReceivedErrors) {
            receivedError.onReceivedErr(errorCode, description, failingUrl);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        OkWebLog.i(TAG, "shouldOverrideUrlLoading url = " + url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * The offline package is kept; only the view, provider and both listener lists are released.
     */
    public void clear() {
        mWebView = null;
        mJsModuleProvider = null;
        mURLReceivedErrors.clear();
        mOnPageLoadingListeners.clear();
    }
}
