package com.tencent.okweb.webview;

import android.content.Intent;
import android.net.Uri;

import com.tencent.okweb.debug.DebugSetting;
import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.offline.IOfflinePackage;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class DefaultWebClient extends BaseWebViewClient {

    public DefaultWebClient(BaseWebView webView) {
        super(webView);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A non-null response from the package replaces the network load; null falls through to
        // the engine's default loading.
        if (!DebugSetting.sDisableOffline && mOfflinePackage != null) {
            WebResourceResponse response = mOfflinePackage.interceptRequest(webResourceRequest.getUrl().toString());
            if (response != null) {
                return response;
            }
        }

        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(webView, request);
    }

    /**
     * Returning true stops the engine from loading the URL itself; false lets it proceed.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("about:")) {
            return false;
        }

        if (url.startsWith("jsbridge://")) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                Map<String, String> params = new HashMap<>();
                for (String key : uri.getQueryParameterNames()) {
                    params.put(key, uri.getQueryParameter(key));
                }
                String module = uri.getAuthority();
                String path = uri.getPath();
                String function = (path == null || path.length() < 1) ? "" : path.substring(1, path.length());
                // The provider and the listener both receive the same call, and either may be
                // absent.
                if (mJsModuleProvider != null) {
                    mJsModuleProvider.callFunction(module, function, params);
                }
                if (mWebView != null && mWebView.getJsBridgeListener() != null) {
                    mWebView.getJsBridgeListener().onJsBridge(module, function, params);
                }
                return true;
            }

            return false;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // The URL is reissued through the package or the view's guarded loadUrl, and true
            // cancels the engine's own navigation to it.
            if (!DebugSetting.sDisableOffline && mOfflinePackage != null) {
                mOfflinePackage.loadUrl(url);
            } else if (mWebView != null) {
                mWebView.loadUrl(url);
            }
            return true;
        } else {
            // NEW_TASK lets the view's context start the activity even when it is not an Activity;
            // if starting fails, for example because nothing handles the scheme, false hands the
            // URL back to the engine.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } catch (Throwable ignored) {
                return false;
            }
        }
    }
}
