/*
 * A process-wide singleton, created eagerly, that owns the per-type instance managers, the preload
 * client pool, the offline package manager and the cookie wrapper. The constructor registers a
 * default manager for TYPE_WEBVIEW. init() runs once: it stores the configuration, starts the
 * thread helper, merges the configured managers over the defaults, initialises every manager, then
 * creates the pool, offline manager and cookie. Most accessors depend on that state, so init()
 * must come before clients are built or loaded; the static with* methods only create builders.
 */
package com.tencent.okweb.framework.core.manager;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.okweb.cookie.OkWebCookie;
import com.tencent.okweb.framework.config.PreloadConfig;
import com.tencent.okweb.framework.core.adapter.IFactory;
import com.tencent.okweb.framework.core.client.PreloadWebBuilder;
import com.tencent.okweb.framework.core.client.PreloadWebClientPool;
import com.tencent.okweb.framework.core.client.WebBuilder;
import com.tencent.okweb.framework.core.ui.IWebParentProxy;
import com.tencent.okweb.framework.jsmodule.IJsModuleProviderCreator;
import com.tencent.okweb.framework.loadstrategy.StrategyCreator;
import com.tencent.okweb.offline.OfflinePackageManager;
import com.tencent.okweb.thread.OkWebThread;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.webview.manager.WebViewManager;

import java.util.HashMap;
import java.util.Map;

/**
 * okWeb总管理器，封装了WebView实现类的管理以及离线包、Cookie、预加载池的管理
 * 对WebClient的构造，提供了简单的接口
 */
public class OkWebManager {

    private static final String TAG = "OkWebManager";
    public static final String TYPE_WEBVIEW = "WebView";  //主WebView的实现类类型

    private static OkWebManager mInstance = new OkWebManager();

    /**
     * Set on the first init() and never cleared, so later calls return at once, even with another
     * configuration or after destroy().
     */
    private boolean isInit = false;

    private OkWebConfiguration mConfiguration; //okWeb配置信息
    private PreloadWebClientPool mPreloadWebClientPool; //WebClient预加载实例池
    private OkWebCookie mOkWebCookie;   //Cookie
    private OfflinePackageManager mOfflinePackageManager;   //离线包管理器
    private HashMap<String, IWebInstanceManager> mManagerMap = new HashMap<>(); //WebInstanceManager表


    public static OkWebManager getInstance() {
        return mInstance;
    }

    private OkWebManager() {
        mManagerMap.put(OkWebManager.TYPE_WEBVIEW, new WebViewManager());
    }

    public void init(@NonNull OkWebConfiguration config) {
        OkWebLog.i(TAG, "OkWebManager: call init, isInit is " + isInit);
        if (isInit) {
            return;
        }
        OkWebLog.i(TAG, "OkWebManager init, run");
        isInit = true;
        this.mConfiguration = config;
        OkWebThread.init();  //初始化线程
        //将regist的manager添加到map里边
        for (Map.Entry<String, IWebInstanceManager> entry: this.mConfiguration.mManagerMap.entrySet()) {
            mManagerMap.put(entry.getKey(), entry.getValue());
        }
        for (IWebInstanceManager manager: mManagerMap.values()) {
            manager.init(config);
        }
        // Created only here, so before init() the pool and offline manager getters return null and
        // preload() does nothing.
        this.mPreloadWebClientPool = new PreloadWebClientPool();
        this.mOfflinePackageManager = new OfflinePackageManager(this.mConfiguration.getOffline());
        this.mOfflinePackageManager.init();
        this.mOkWebCookie = new OkWebCookie(this.mConfiguration.getCookie());
        OkWebLog.i(TAG, "OkWebManager init, run end");
    }

    public OfflinePackageManager getOfflinePackageManager() {
        return mOfflinePackageManager;
    }

    public OkWebCookie getOkWebCookie() {
        return mOkWebCookie;
    }

    /**
     * 获取OkWebBuilder
     * @param url 链接
     * @param webParent parent
     * @return builder
     */
    public static WebBuilder withWebClient(@NonNull String url, @NonNull IWebParentProxy webParent) {
        return WebBuilder.with(url, webParent);
    }


    /**
     * 获取PreloadWebBuilder
     * @param url url
     * @param webParent IParent
     * @return WebBuilder(PreloadWebClient)
     */
    public static PreloadWebBuilder withPreloadWebClient(String url, IWebParentProxy webParent) {
        return PreloadWebBuilder.with(url, webParent);
    }


    /**
     * This getter, getWebAdapterFactory, getApplication and getApplicationContext dereference the
     * configuration unchecked and throw NullPointerException before init().
     */
    public IJsModuleProviderCreator getJsModuleProviderCreator() {
        return mConfiguration.getJsModuleProviderCreator();
    }

    /**
     * Before init() both version getters return fixed defaults. After it they return the
     * configuration's values, which are 0 or null if setSdkVersion was never called.
     */
    public int getSdkVersionCode(){
        if (mConfiguration != null)
            return mConfiguration.mSdkVersionCode;
        else
            return 20900;
    }

    public String getSdkVersionName() {
        if (mConfiguration != null)
            return mConfiguration.mSdkVersionName;
        else
            return "2.9.0.310";
    }


    /**
     * 根据类型获取管理器WebInstanceManager
     * @param type WebView的实现类型
     * @return 对应的管理器，type为null时返回null
     */
    public IWebInstanceManager getWebInstanceManager(String type) {
        // A null type returns null, and so does any type that was never registered.
        if (type == null)
            return null;
        return mManagerMap.get(type);
    }

    public IFactory getWebAdapterFactory() {
        return mConfiguration.getFactory();
    }

    /**
     * 获取预加载WebClient池
     * @return 池子
     */
    public PreloadWebClientPool getPreloadWebClientPool() {
        return mPreloadWebClientPool;
    }

    /**
     * Destroys every registered manager and clears the pool but keeps the configuration, cookie
     * and offline manager, and isInit stays set.
     */
    public void destroy() {
        for (IWebInstanceManager manager: mManagerMap.values()) {
            manager.destroy();
        }
        if (this.mPreloadWebClientPool != null)
            this.mPreloadWebClientPool.clear();
    }

    public Application getApplication() {
        return mConfiguration.getApplication();
    }

    public Context getApplicationContext() {
        return mConfiguration.getApplication().getApplicationContext();
    }

    public void preload(StrategyCreator strategyCreator, PreloadConfig preloadConfig, String url) {
        if (this.mPreloadWebClientPool != null)
            this.mPreloadWebClientPool.preload(strategyCreator, preloadConfig, url);
    }
}
