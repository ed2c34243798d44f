package com.tencent.okweb.framework.loadstrategy;

import com.tencent.okweb.framework.config.PreloadConfig;
import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;
import com.tencent.okweb.framework.interceptor.Interceptor;
import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.webview.BaseWebView;

import java.util.List;

/**
 * The strategy a WebClient loads its page through: it fetches the web instance (createWebBean),
 * loads the url (go) and decides what becomes of the instance when the page goes away.
 */
public abstract class BaseStrategy implements IStrategy {

    protected PreloadConfig mPreloadConfig;
    protected String mUrl;
    protected boolean isUseConcurrentLoad;
    protected BaseWebAdapter mWebAdapter;

    public void init(boolean useConcurrentLoad, BaseWebAdapter adapter) {
        isUseConcurrentLoad = useConcurrentLoad;
        mWebAdapter = adapter;
    }

    public abstract BaseWebView getWebView();

    public abstract void go(String url, List<Interceptor> interceptorBundleList);

    public abstract void createWebBean(boolean isNeedLoadJsFrame);

    public abstract boolean needRebindWebView();

    public abstract boolean needReload();

    public abstract void setLoadUrlState(boolean hasLoad);

    public abstract boolean onDestroy(BaseWebAdapter adapter);

    public abstract void onViewDestroy(BaseWebAdapter adapter);

    public abstract boolean needSetWebAdapterNUllOnViewDestroy();

    public void preloadUrl(String url, IJsModuleProvider iJsModuleProvider) {
    }
}
