/*
 * Drives one web page from loading to teardown. WebBuilder.build() creates the client and adapter,
 * sets the load flags and creators, then calls buildBinding(), which makes the binding from the
 * adapter and picks and initialises a load strategy. loadUrl stores the URL and runs go(), which
 * checks the web config, the URL and the network before showing the loading view and handing the
 * URL and interceptors to the strategy. The adapter, binding, UI controller and web config are
 * inherited fields that all these steps share.
 */
package com.tencent.okweb.framework.core.client;

import android.text.TextUtils;

import com.tencent.okweb.framework.binding.BindingProxyCreator;
import com.tencent.okweb.framework.binding.IBindingProxy;
import com.tencent.okweb.framework.config.PreloadConfig;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.framework.core.ui.IWebParentProxy;
import com.tencent.okweb.framework.core.ui.WebParentProxy;
import com.tencent.okweb.framework.interceptor.Interceptor;
import com.tencent.okweb.framework.jsmodule.IJSModuleRegistry;
import com.tencent.okweb.framework.loadstrategy.BaseStrategy;
import com.tencent.okweb.framework.loadstrategy.StrategyCreator;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.utils.OkWebNetUtil;
import com.tencent.okweb.webview.strategy.NormalStrategy;

import java.util.List;

/**
 * JsBridge 控制类
 */
public class WebClient extends BaseWebClient {

    public PreloadConfig mConfig;   //预加载配置信息
    public boolean isUseConcurrentLoad = true; //是否启用并发加载，默认并发加载
    private boolean isUseLoadJsFrame = true; //是否预加载JsFrame，默认预加载
    private BindingProxyCreator mBindingProxyCreator; //Binding Proxy管理者
    /**
     * Chosen in initBindingInner, so it stays null until buildBinding() runs; while null, go()
     * shows the loading view and then loads nothing.
     */
    public BaseStrategy mStrategy;
    private StrategyCreator mStrategyCreator;

    public WebClient()
    {

    }

    /**
     * 在{@link WebBuilder} 的build方法里边执行
     * @param webParent IParent
     * @param JSModuleRegistry 注册表
     */
    public WebClient(IWebParentProxy webParent, IJSModuleRegistry JSModuleRegistry) {
        super();
        mConfig = PreloadConfig.getDefaultConfig();
        // The web config is read through this wrapper and replaced by the default config when it
        // returns null, so go() and initBindingInner read mWebConfig without a null check.
        mProxy = new WebParentProxy(webParent);
        mWebConfig = mProxy.getWebConfig();
        if (mWebConfig == null) {
            mWebConfig = WebConfig.getDefaultConfig();
        }
        mJSModuleRegistry = JSModuleRegistry;
    }


    /**
     * 加载链接
     * @param url 链接
     */
    @Override
    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Override
    public void loadUrl(String url, List<Interceptor> interceptors) {
        setUrl(url);
        go(interceptors);
    }

    @Override
    public void loadUrl(String url, boolean clearExistUrl, List<Interceptor> interceptors) {
        loadUrl(url, interceptors);
    }

    public final void setBindingProxyCreator(BindingProxyCreator bindingProxyCreator) {
        mBindingProxyCreator = bindingProxyCreator;
    }


    public final void setStrategyCreator(StrategyCreator strategyCreator) {
        mStrategyCreator = strategyCreator;
    }


    /**
     * Returns null when no creator was set; buildBinding still passes that null to bindProxy.
     */
    private IBindingProxy geBindingProxy() {
        if (mBindingProxyCreator != null) {
            return mBindingProxyCreator.getBindingProxy(mWebAdapter);
        }

        return null;
    }

    public final void setUseConcurrentLoad(boolean isConcurrentLoad) {
        isUseConcurrentLoad = isConcurrentLoad;
    }

    public final void setUseLoadJsFrame(boolean isUseLoadJsFrame) {
        this.isUseLoadJsFrame = isUseLoadJsFrame;
    }

    /**
     * The checks run in order: an unsafe flag shows the error view even for an empty URL, an empty
     * or null URL returns silently, and no network shows the error view. The loading view appears
     * only after all three pass.
     */
    private void go(List<Interceptor> interceptors) {
        if (!mWebConfig.getUrlIsSafe()) {
            if (mWebUiController != null)
                mWebUiController.showErrorView("网络异常，请点击刷新");
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Needs OkWebManager.init to have run, because getApplicationContext reads the stored
        // configuration.
        if (!OkWebNetUtil.isNetworkAvailable(OkWebManager.getInstance().getApplicationContext())) {
            if (mWebUiController != null)
                mWebUiController.showErrorView("网络异常，请点击刷新");
            return;
        }

        if (mWebUiController != null)
            mWebUiController.showLoading();

        if (mStrategy != null) {
            mStrategy.go(mUrl, interceptors);
        }
    }

    /**
     * 通过Webview实例化一个Binding
     */
    @Override
    public final void buildBinding() {
        // Lets a client not made by WebBuilder still get an adapter, which createBinding and the
        // strategy creator both use.
        if (mWebAdapter == null) {
            createWebAdapter(mUrl);
        }

        mBinding = mWebAdapter.createBinding(mUrl);
        mBinding.bindProxy(geBindingProxy());

        initBindingInner();
    }


    private void initBindingInner() {
        // A strategy already assigned to the public field is kept; otherwise the creator builds
        // one for this adapter, and NormalStrategy is the last fallback.
        if ( mStrategy == null && mStrategyCreator != null) {
            OkWebLog.i("BaseWebClient", "initBindingInner: mStrategy is null, just create it");
            mStrategy = mStrategyCreator.getStrategy(mWebAdapter);
        }

        if ( mStrategy == null) {
            OkWebLog.e("BaseWebClient", "initBindingInner: get mStrategy fail, just use normal strategy");
            mStrategy = new NormalStrategy(null, mUrl);
        }

        // The two flags are read only here, so setUseConcurrentLoad and setUseLoadJsFrame take
        // effect only when called before buildBinding.
        mStrategy.init(isUseConcurrentLoad, mWebAdapter);

        mStrategy.createWebBean(isUseLoadJsFrame);

        // On a rebind the web instance is attached to the binding with the config's transparency
        // setting before the JS module provider is bound; otherwise only the provider is bound.
        if (mStrategy.needRebindWebView()) {
            bindContent(mWebConfig.getWebViewTransparent());
            if (mWebAdapter != null) {
                mWebAdapter.bindJSModuleProvider(getJsModuleProvider());
            }
        } else {
            if (mWebAdapter != null) {
                mWebAdapter.bindJSModuleProvider(getJsModuleProvider());
            }
        }
    }

    /**
     * 绑定WebContent
     */
    public final void bindContent(boolean isWebViewTransparent) {
        if (mBinding == null) {
            return;
        }

        mBinding.bindWebInstance(mStrategy, isWebViewTransparent);
    }


    @Override
    public void destroy() {
        if (mWebUiController != null) {
            mWebUiController.destroy();
            mWebUiController = null;
        }

        // Released with the adapter before super.destroy() runs, and nulled so a second destroy()
        // skips it.
        if (mStrategy != null) {
            mStrategy.onDestroy(mWebAdapter);
            mStrategy = null;
        }

        super.destroy();
    }
}
