package com.tencent.okweb.framework.core.client;

import androidx.annotation.NonNull;

import com.tencent.okweb.framework.binding.BindingProxyCreator;
import com.tencent.okweb.framework.core.ui.IWebParentProxy;
import com.tencent.okweb.framework.jsmodule.IJSModuleRegistry;
import com.tencent.okweb.framework.loadstrategy.StrategyCreator;

/**
 * WebView建造者
 * just create a webClient
 */
public class WebBuilder {

    private String mUrl;
    private IWebParentProxy mWebParentProxy;
    private BindingProxyCreator mBindingProxyCreator;
    private IJSModuleRegistry mJSModuleRegistry;
    private StrategyCreator mStrategyCreator;
    /**
     * Both flags default to true, so build() turns on concurrent loading and JS frame preloading
     * unless the caller switches them off.
     */
    private boolean isEnableConcurrentLoad = true;  //是否启用并发加载
    private boolean isEnablePreloadJsFrame = true; //是否启用JS Frame预加载

    private WebBuilder(String url, IWebParentProxy webParent) {
        this.mUrl = url;
        this.mWebParentProxy = webParent;
    }

    /**
     * create Builder with IParent and url
     * @param url 链接
     * @param webParent parent
     * @return WebBuilder
     */
    public static WebBuilder with(@NonNull String url, @NonNull IWebParentProxy webParent) {
        return new WebBuilder(url, webParent);
    }

    /**
     * 构建一个WebClient，需要指定Strategy，以及是否启动并发加载
     * @return WebClient
     */
    public BaseWebClient build() {
        // Flags and creators are passed to the client before buildBinding(), because
        // buildBinding() reads them to create the binding and pick the strategy. Setting them
        // after it would have no effect on this client.
        WebClient webClient = new WebClient(mWebParentProxy, mJSModuleRegistry);
        webClient.createWebAdapter(mUrl);
        webClient.setUseConcurrentLoad(isEnableConcurrentLoad);
        webClient.setUseLoadJsFrame(isEnablePreloadJsFrame);
        webClient.setBindingProxyCreator(mBindingProxyCreator);
        webClient.setStrategyCreator(mStrategyCreator);
        webClient.buildBinding();
        return webClient;
    }

    /**
     * 是否支持并发加载，默认开启
     * @param use enable
     * @return builder
     */
    public WebBuilder enableConcurrentLoad(boolean use) {
        isEnableConcurrentLoad = use;
        return this;
    }

    /**
     * 是否开启预加载JsFrame特性
     * @param use enable
     * @return builder
     */
    public WebBuilder enablePreloadJsFrame(boolean use) {
        isEnablePreloadJsFrame = use;
        return this;
    }

    /**
     * 设置代理注册表
     * @param bindingProxyCreator creator
     * @return builder
     */
    public WebBuilder setBindingProxyCreator(BindingProxyCreator bindingProxyCreator) {
        // A null creator is allowed. The client then passes a null proxy to the binding.
        mBindingProxyCreator = bindingProxyCreator;
        return this;
    }

    /**
     * 设置JSModule注册表
     * @param jsModuleRegistry 注册表
     * @return builder
     */
    public WebBuilder setJSModuleRegistry(IJSModuleRegistry jsModuleRegistry) {
        mJSModuleRegistry = jsModuleRegistry;
        return this;
    }


    /**
     * 设置加载策略
     * @param strategyCreator creator
     * @return  builder
     */
    public WebBuilder setStrategyCreator(StrategyCreator strategyCreator) {
        // If this is null or yields no strategy, the client falls back to NormalStrategy.
        mStrategyCreator = strategyCreator;
        return this;
    }

}
