/*
 * Web view strategy that always loads the page URL directly. It fetches a bean only when none is
 * held or the held one has not loaded a URL. When either the activity or the view is destroyed, it
 * drops the bean and tells the adapter to tear down.
 */
package com.tencent.okweb.webview.strategy;

import com.tencent.okweb.framework.config.PreloadConfig;
import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;
import com.tencent.okweb.utils.OkWebLog;

public class NormalStrategy extends WebViewStrategy {

    public NormalStrategy(PreloadConfig preloadConfig, String url) {
        super(preloadConfig, url);
    }

    /*打开无缓存模式策略*/
    private void noCache(BaseWebAdapter adapter) {
        // Drops only this strategy's reference to the bean; the bean is not handed back to the
        // pool here.
        destroy();
        if (adapter != null) {
            adapter.onActivityDestroy();
        }
    }

    @Override
    public void createWebBean(boolean isNeedLoadJsFrame) {
        if (mWebViewBean == null || !mWebViewBean.hasLoadUrl) {
            //普通模式，需要load url地址
            loadWebViewBean(isNeedLoadJsFrame, mUrl);
        } else {
            OkWebLog.i("WebStrategy", "preload mode or has load url, just return");
        }

    }

    @Override
    public boolean onDestroy(BaseWebAdapter adapter) {
        noCache(adapter);
        return true;
    }

    @Override
    public void onViewDestroy(BaseWebAdapter adapter) {
        noCache(adapter);
    }

    @Override
    public boolean needSetWebAdapterNUllOnViewDestroy() {
        return false;
    }
}
