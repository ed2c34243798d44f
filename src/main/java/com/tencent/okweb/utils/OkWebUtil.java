/*
 * Tears down BaseWebView instances and detaches them from their parent views.
 */
package com.tencent.okweb.utils;

import android.view.ViewGroup;

import com.tencent.okweb.framework.widget.IWebRefreshParent;
import com.tencent.okweb.webview.BaseWebView;

@SuppressWarnings("DefaultFileTemplate")
public class OkWebUtil {
    private static final String TAG = "OkWebUtil";

    private OkWebUtil() {
    }

    /**
     * 销毁WebView
     *
     * @param webView WebView
     */
    public static void destroyWebView(BaseWebView webView) {
        if (webView != null) {
            try {
                // Clears the in-memory cache only (false leaves disk files), drops history and
                // detaches from the parent before destroy(); any exception is logged at info level
                // and swallowed.
                webView.clearCache(false);
                webView.clearHistory();
                removeWebView(webView);
                webView.destroy();
            } catch (Exception e) {
                OkWebLog.i(TAG, "destroyWebView exception, " + e);
            }
        }
    }

    /**
     * 将WebView从父View中Remove出去
     *
     * @param webView 需要移除的WebView
     */
    public static void removeWebView(BaseWebView webView) {
        if (webView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent == null) {
            return;
        }
        // A refresh container removes its content through its own method instead of a plain
        // removeView.
        if (parent instanceof IWebRefreshParent) {
            ((IWebRefreshParent) parent).removeContentView();
        } else {
            parent.removeView(webView);
        }
    }
}
