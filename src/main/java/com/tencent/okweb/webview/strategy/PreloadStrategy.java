/*
 * Web view strategy that can warm a page before it is shown. preloadUrl loads a URL into the held
 * bean and sets isPreload, so the next createWebBean call skips fetching once and clears the flag.
 * With isNeedCacheWebView set, it keeps the bean when the view is destroyed and fetches a bean
 * without loading any URL; otherwise it loads the page URL directly, like the normal strategy.
 */
package com.tencent.okweb.webview.strategy;

import com.tencent.okweb.framework.config.PreloadConfig;
import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;
import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.utils.OkWebNetUtil;

public class PreloadStrategy extends WebViewStrategy {

    /**
     * Set by a successful preloadUrl and consumed by the next createWebBean, which then returns
     * without fetching.
     */
    private boolean isPreload = false;

    public PreloadStrategy(PreloadConfig preloadConfig, String url) {
        super(preloadConfig, url);
    }

    /*打开无缓存模式策略*/
    private void noCache(BaseWebAdapter adapter) {
        destroy();
        if (adapter != null) {
            adapter.onActivityDestroy();
        }
    }

    /**
     * 先加载预加载url
     */
    @Override
    public void createWebBean(boolean isNeedLoadFrame) {
        if (!isPreload && (mWebViewBean == null || !mWebViewBean.hasLoadUrl)) {
            if (mPreloadConfig.isNeedCacheWebView) {
                if (mWebViewBean == null) {
                    //当前加载模式为缓存webView，只取webView，不加载url
                    loadWebViewBean(isNeedLoadFrame, null);
                }
            } else {
                //当前为普通模式，需要load url地址
                loadWebViewBean(isNeedLoadFrame, mUrl);
            }
        } else {
            isPreload = false;
            OkWebLog.w("WebStrategy", "preload mode or has load url, just return");
        }

    }

    @Override
    public boolean needRebindWebView() {
        // When preloading is configured and the held bean has already loaded a URL, the existing
        // WebView is kept instead of rebound; the same happens when no bean is held, because
        // needReload is then false.
        if (mPreloadConfig.isNeedPreloadUrl && !needReload()) {
            OkWebLog.i("WebStrategy", "getWebViewHelper(name):" + mPreloadConfig.webName + ", not reset WebView");
            return false;
        }
        return true;
    }

    @Override
    public boolean onDestroy(BaseWebAdapter adapter) {
        noCache(adapter);
        return true;
    }

    @Override
    public void onViewDestroy(BaseWebAdapter adapter) {
        if (mPreloadConfig.isNeedCacheWebView) {
            return;
        }
        noCache(adapter);
    }

    @Override
    public void preloadUrl(String url, IJsModuleProvider iJsModuleProvider) {
        // Without network the preload is skipped and isPreload stays false, so createWebBean
        // fetches normally.
        if (!OkWebNetUtil.isNetworkAvailable(OkWebManager.getInstance().getApplicationContext())) {
            return;
        }
        if (mWebViewBean != null && mWebViewBean.webView != null) {
            mWebViewBean.webView.setJsModuleProvider(iJsModuleProvider);
            mWebViewBean.webView.offlineLoadUrl(url);
            mWebViewBean.hasLoadUrl = true;
            //标记正在预加载
            isPreload = true;
        } else {
            OkWebLog.i("WebStrategy", "loadUrl(name):" + mPreloadConfig.webName + ", failed, is null");

        }
    }

    @Override
    public boolean needSetWebAdapterNUllOnViewDestroy() {
        return false;
    }
}
