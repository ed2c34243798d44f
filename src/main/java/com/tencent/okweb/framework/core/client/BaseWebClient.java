package com.tencent.okweb.framework.core.client;

import android.widget.FrameLayout;

import com.tencent.okweb.framework.binding.IBinding;
import com.tencent.okweb.framework.calljs.IJsSender;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;
import com.tencent.okweb.framework.core.adapter.IFactory;
import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.framework.core.ui.WebParentProxy;
import com.tencent.okweb.framework.core.ui.WebUiController;
import com.tencent.okweb.framework.interceptor.Interceptor;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.IJSModuleRegistry;
import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;
import com.tencent.okweb.utils.Provider;
import com.tencent.okweb.webview.adapter.WebViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page's web client: its adapter (the web instance), the binding of the instance to the page's
 * containers, the UI controller (loading, error view, title) and the JS modules the page calls.
 */
public abstract class BaseWebClient {
    protected WebParentProxy mProxy;
    protected WebConfig mWebConfig;
    protected IJSModuleRegistry mJSModuleRegistry;
    protected BaseWebAdapter mWebAdapter;
    protected IBinding mBinding;
    protected WebUiController mWebUiController;
    protected String mUrl;
    private IJsModuleProvider mJsModuleProvider;
    /** Page events (such as "visibilitychange") and the JS function the page listens to them with. */
    private final Map<String, String> mEventCallbacks = new HashMap<>();

    public abstract void buildBinding();

    public abstract void loadUrl(String url);

    public abstract void loadUrl(String url, List<Interceptor> interceptors);

    public abstract void loadUrl(String url, boolean clearExistUrl, List<Interceptor> interceptors);

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * The page's adapter, from the adapter factory OkWebManager was set up with, else a WebView adapter.
     */
    public BaseWebAdapter createWebAdapter(String url) {
        setUrl(url);
        if (mWebAdapter == null) {
            IFactory factory = OkWebManager.getInstance().getWebAdapterFactory();
            mWebAdapter = factory != null ? factory.createAdapter(url) : null;
            if (mWebAdapter == null) {
                mWebAdapter = new WebViewAdapter();
            }
        }
        return mWebAdapter;
    }

    public BaseWebAdapter getWebAdapter() {
        return mWebAdapter;
    }

    public WebConfig getWebConfig() {
        return mWebConfig;
    }

    public WebParentProxy getParentProxy() {
        return mProxy;
    }

    /**
     * The page's views are there: loading and error views go into the loading container, the web
     * instance into the web container, then the adapter starts with the page's activity.
     */
    public void onCreate(FrameLayout loadingContainer, FrameLayout webContainer) {
        mWebUiController = new WebUiController(mWebConfig, mUrl);
        mWebUiController.createComponentManager(loadingContainer, webContainer, this);
        if (mBinding != null) {
            mBinding.bindWebParent(webContainer, mWebConfig.getNeedPullToRefresh());
            mBinding.setting(mWebUiController);
        }
        if (mWebAdapter != null) {
            mWebAdapter.onActivityCreate(mProxy == null ? null : mProxy.getParentActivity());
        }
    }

    /**
     * The page's JS modules; the "event" module, through which the page names its event listeners,
     * is always there.
     */
    public IJsModuleProvider getJsModuleProvider() {
        if (mJsModuleProvider == null) {
            mJsModuleProvider = new IJsModuleProvider();
            final BaseJSModule eventModule = new EventJSModule(this);
            mJsModuleProvider.registerJsModuleLazy(eventModule.getName(), new Provider<BaseJSModule>() {
                @Override
                public BaseJSModule get() {
                    return eventModule;
                }
            });
        }
        return mJsModuleProvider;
    }

    /**
     * The JS function the page listens to the event with, or null when it does not listen.
     */
    public String getCallback(String event) {
        return mEventCallbacks.get(event);
    }

    public IJsSender getJsSender() {
        return mBinding == null ? null : mBinding.getJsSender();
    }

    public void refreshPage(boolean showLoadingView) {
        if (mWebUiController != null) {
            mWebUiController.refreshPage(showLoadingView, mWebAdapter);
        }
    }

    public void showLoading() {
        if (mWebUiController != null) {
            mWebUiController.showLoading();
        }
    }

    public void hideLoading() {
        if (mWebUiController != null) {
            mWebUiController.hideLoading();
        }
    }

    public void showErrorView() {
        if (mWebUiController != null) {
            mWebUiController.showErrorView("页面加载失败, 请点击重试");
        }
    }

    public void destroy() {
        if (mJsModuleProvider != null) {
            mJsModuleProvider.destroy();
            mJsModuleProvider = null;
        }
        // The load strategy has let the adapter go (WebClient.destroy).
        mWebAdapter = null;
        if (mProxy != null) {
            mProxy.release();
        }
        mBinding = null;
        mEventCallbacks.clear();
    }

    /**
     * jsbridge://event/addEventListener?event=E&callback=F: the page listens to event E with F.
     */
    private static class EventJSModule extends BaseJSModule {
        EventJSModule(BaseWebClient webClient) {
            super(webClient);
        }

        @Override
        public String getName() {
            return "event";
        }

        @NewJavascriptInterface
        public void addEventListener(Map<String, String> params) {
            mWebClient.mEventCallbacks.put(params.get("event"), params.get("callback"));
        }

        @Override
        public void onJsCreate() {
        }

        @Override
        public void onJsDestroy() {
        }
    }
}
