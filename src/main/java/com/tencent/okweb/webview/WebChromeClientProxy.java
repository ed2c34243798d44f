/*
 * Sits between the web view and an optional WebChromeClient supplied by the caller. Each
 * overridden callback checks mWebChromeClient and hands the call, with its arguments unchanged,
 * either to that client or to the superclass. Return values come straight back from whichever side
 * handled the call, so the proxy never alters a result. The one extra step is in onReceivedTitle,
 * which first tells each registered ChromeClientListener about the new title. The client is read
 * on every callback, so setWebChromeClient can swap or clear it at any time and later callbacks
 * follow the new value.
 */
package com.tencent.okweb.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.tencent.okweb.webview.listeners.ChromeClientListener;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

/**
 * 转发到外部设置的 WebChromeClient，未设置时使用默认实现；收到标题时通知监听者
 */
public class WebChromeClientProxy extends WebChromeClient {

    /**
     * Null means every callback falls through to the superclass; it is assigned only through
     * setWebChromeClient.
     */
    private WebChromeClient mWebChromeClient;

    /**
     * Listeners told about page titles. The shown code only adds to this list and never removes
     * from or clears it, so entries stay as long as the proxy does.
     */
    private ArrayList<ChromeClientListener> mChromeClientListeners = new ArrayList<>();

    /**
     * Null is ignored. The same listener added twice is kept twice, so it receives each title
     * twice.
     */
    public void addChromeClientListener(ChromeClientListener chromeClientListener) {
        if (chromeClientListener != null) {
            mChromeClientListeners.add(chromeClientListener);
        }
    }

    /**
     * The delegate's result is returned even when it is null; the superclass is asked only when no
     * delegate is set, not as a fallback for a null poster.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        if (mWebChromeClient != null) {
            return mWebChromeClient.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mWebChromeClient != null) {
            return mWebChromeClient.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        // Delegation is either-or: while a delegate is set, the superclass is not called at all,
        // so any default behaviour has to come from the delegate's own implementation.
        if (mWebChromeClient != null) {
            mWebChromeClient.getVisitedHistory(valueCallback);
        } else {
            super.getVisitedHistory(valueCallback);
        }
    }

    @Override
    public void onCloseWindow(WebView webView) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onCloseWindow(webView);
        } else {
            super.onCloseWindow(webView);
        }
    }

    /**
     * The delegate's boolean is passed back as is, so the delegate alone decides whether the
     * console message counts as handled.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (mWebChromeClient != null) {
            return mWebChromeClient.onConsoleMessage(consoleMessage);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
        if (mWebChromeClient != null) {
            return mWebChromeClient.onCreateWindow(webView, b, b1, message);
        }
        return super.onCreateWindow(webView, b, b1, message);
    }

    @Override
    public void onExceededDatabaseQuota(String s, String s1, long l, long l1, long l2, WebStorage.QuotaUpdater quotaUpdater) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onExceededDatabaseQuota(s, s1, l, l1, l2, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(s, s1, l, l1, l2, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (mWebChromeClient != null) {
            mWebChromeClient.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
        } else {
            super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (mWebChromeClient != null) {
            mWebChromeClient.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * For this and the other JS dialog callbacks below, the delegate's return value alone decides
     * whether the dialog counts as handled; the proxy adds no default of its own.
     */
    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
        if (mWebChromeClient != null) {
            return mWebChromeClient.onJsAlert(webView, s, s1, jsResult);
        }
        return super.onJsAlert(webView, s, s1, jsResult);
    }

    @Override
    public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
        if (mWebChromeClient != null) {
            return mWebChromeClient.onJsBeforeUnload(webView, s, s1, jsResult);
        }
        return super.onJsBeforeUnload(webView, s, s1, jsResult);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
        if (mWebChromeClient != null) {
            return mWebChromeClient.onJsConfirm(webView, s, s1, jsResult);
        }
        return super.onJsConfirm(webView, s, s1, jsResult);
    }

    @Override
    public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
        if (mWebChromeClient != null) {
            return mWebChromeClient.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }
        return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
    }

    @Override
    public boolean onJsTimeout() {
        if (mWebChromeClient != null) {
            return mWebChromeClient.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    /**
     * The progress value i is forwarded untouched; listeners registered here hear only titles, not
     * progress.
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onProgressChanged(webView, i);
        } else {
            super.onProgressChanged(webView, i);
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long l, long l1, WebStorage.QuotaUpdater quotaUpdater) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onReachedMaxAppCacheSize(l, l1, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(l, l1, quotaUpdater);
        }
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onReceivedIcon(webView, bitmap);
        } else {
            super.onReceivedIcon(webView, bitmap);
        }
    }

    /**
     * Listeners hear the title before the delegate or superclass does, and they get only the title
     * string, not the WebView. Nothing here catches exceptions, so a listener that throws stops
     * the loop and the forwarding below.
     */
    @Override
    public void onReceivedTitle(WebView webView, String s) {
        for (ChromeClientListener listener : mChromeClientListeners) {
            listener.onReceivedTitle(s);
        }
        if (mWebChromeClient != null) {
            mWebChromeClient.onReceivedTitle(webView, s);
        } else {
            super.onReceivedTitle(webView, s);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView webView, String s, boolean b) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onReceivedTouchIconUrl(webView, s, b);
        } else {
            super.onReceivedTouchIconUrl(webView, s, b);
        }
    }

    @Override
    public void onRequestFocus(WebView webView) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onRequestFocus(webView);
        } else {
            super.onRequestFocus(webView);
        }
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onShowCustomView(view, customViewCallback);
        } else {
            super.onShowCustomView(view, customViewCallback);
        }
    }

    /**
     * The delegate's boolean is returned unchanged; with no delegate set, both the result and the
     * handling of valueCallback come from the superclass.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        if (mWebChromeClient != null) {
            return mWebChromeClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
        if (mWebChromeClient != null) {
            mWebChromeClient.openFileChooser(valueCallback, s, s1);
        } else {
            super.openFileChooser(valueCallback, s, s1);
        }
    }

    /**
     * Passing null restores superclass behaviour for every later callback. Listeners added through
     * addChromeClientListener are kept either way.
     */
    public void setWebChromeClient(WebChromeClient client) {
        mWebChromeClient = client;
    }

    /**
     * This overload takes an extra int i and is forwarded separately from the two-argument
     * onShowCustomView, so a delegate must override each form it wants to handle.
     */
    @Override
    public void onShowCustomView(View view, int i, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        if (mWebChromeClient != null) {
            mWebChromeClient.onShowCustomView(view, i, customViewCallback);
        } else {
            super.onShowCustomView(view, i, customViewCallback);
        }
    }
}
