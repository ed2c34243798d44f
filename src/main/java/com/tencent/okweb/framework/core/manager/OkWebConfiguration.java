/*
 * Holds the plugin implementations, web frame URL, SDK version and per-type instance managers that
 * OkWebManager.init reads. The nested Builder gathers them through chained setters, and build()
 * copies each reference into a new configuration without validating anything; only the manager map
 * gets a default. The debug setters store nothing in the configuration: they write static
 * DebugSetting fields the moment they are called, whether or not build() follows.
 */
package com.tencent.okweb.framework.core.manager;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tencent.okweb.cookie.ICookie;
import com.tencent.okweb.debug.DebugSetting;
import com.tencent.okweb.framework.core.adapter.IFactory;
import com.tencent.okweb.framework.jsmodule.IJsModuleProviderCreator;
import com.tencent.okweb.offline.IOffline;
import com.tencent.okweb.webview.IWebViewCreator;
import com.tencent.okweb.webview.preloadcgi.ICGILoader;

import java.util.HashMap;

/**
 * OkWeb配置信息
 */
public class OkWebConfiguration {

    public Application mApplication;   //application
    public ICookie mCookie;     //Cookie插件
    public IWebViewCreator mWebViewCreator; //WebView创建者
    public String mWebFrameUrl;  //WebFrame链接
    public ICGILoader mCgiLoader;    //CGI插件
    public IOffline mOffline;  //离线化插件
    public IFactory mFactory;  //adapter创建者
    /**
     * OkWebManager.init iterates this directly, and the constructor makes sure it is never null.
     */
    public HashMap<String, IWebInstanceManager> mManagerMap;   //WebInstanceManagerMap
    public IJsModuleProviderCreator mJsModuleProviderCreator;      //ProviderCreator
    public String mSdkVersionName;     //SDK版本名
    /**
     * Has no getter; OkWebManager reads this and the version name directly. Both stay 0 or null
     * unless setSdkVersion was called.
     */
    public int mSdkVersionCode;    //SDK版本号

    private OkWebConfiguration(Builder builder){
        mCookie = builder.mCookie;
        mApplication = builder.mApplication;
        mWebViewCreator = builder.mWebViewCreator;
        mWebFrameUrl = builder.mWebFrameUrl;
        mCgiLoader = builder.mCgiLoader;
        mOffline = builder.mOffline;
        mFactory = builder.mFactory;
        mJsModuleProviderCreator = builder.mJsModuleProviderCreator;
        mSdkVersionName = builder.mSdkVersionName;
        mSdkVersionCode = builder.mSdkVersionCode;
        // The builder's map is shared by reference. Managers added through the same builder after
        // build() also appear here, unless the builder had no map yet. In that case the
        // configuration gets its own empty map and later additions do not reach it.
        mManagerMap = builder.mManagerMap;
        if (mManagerMap == null)
            mManagerMap = new HashMap<>();
    }

    /**
     * Every setter returns this for chaining, and any field left unset stays null in the built
     * configuration.
     */
    public static class Builder {

        public Application mApplication;   //application
        public ICookie mCookie;
        public IWebViewCreator mWebViewCreator;
        public String mWebFrameUrl;
        public ICGILoader mCgiLoader;
        public IOffline mOffline;
        public IFactory mFactory;  //adapter创建者
        public IJsModuleProviderCreator mJsModuleProviderCreator; //provider创建者
        public HashMap<String, IWebInstanceManager> mManagerMap;
        public String mSdkVersionName;     //SDK版本名
        public int mSdkVersionCode;    //SDK版本号

        /**
         * The application is the only required argument, and OkWebManager.getApplicationContext
         * dereferences it.
         */
        public Builder(@NonNull Application application) {
            mApplication = application;
        }

        public OkWebConfiguration build() {
            return new OkWebConfiguration(this);
        }

        public Builder setSdkVersion(String versionName, int versionCode) {
            this.mSdkVersionName = versionName;
            this.mSdkVersionCode = versionCode;
            return this;
        }
        public Builder setWebViewCreator(@NonNull IWebViewCreator creator) {
            mWebViewCreator = creator;
            return this;
        }

        public Builder setJsModuleProviderCreator(@NonNull IJsModuleProviderCreator creator) {
            mJsModuleProviderCreator = creator;
            return this;
        }

        public Builder setCGILoader(@NonNull ICGILoader cgiLoader) {
            mCgiLoader = cgiLoader;
            return this;
        }
        public Builder setOfflineImpl(@NonNull IOffline offlinePackageImpl) {
            mOffline = offlinePackageImpl;
            return this;
        }

        public Builder setAdapterFactory(@NonNull IFactory factory) {
            mFactory = factory;
            return this;
        }

        public Builder setCookie(@NonNull ICookie cookie) {
            mCookie = cookie;
            return this;
        }
        public Builder setWebFrameUrl(@NonNull String url) {
            mWebFrameUrl = url;
            return this;
        }

        /**
         * 设置测试域名
         * @param testAuthority 测试域名
         * @return Builder
         */
        public Builder setTestAuthority(String testAuthority) {
            // Sets a global static immediately, so the last call wins across all builders. The
            // other debug setters below follow the same pattern.
            DebugSetting.sDevAuthority = testAuthority;
            return this;
        }


        /**
         * disable X5内核
         * @param disableX5 disable
         * @return Builder
         */
        public Builder disableX5(boolean disableX5) {
            DebugSetting.sDisableX5 = disableX5;
            return this;
        }

        /**
         * 关闭离线化
         * @param disableOffline disable
         * @return Builder
         */
        public Builder disableOffline(boolean disableOffline) {
            DebugSetting.sDisableOffline = disableOffline;
            return this;
        }

        /**
         * 开启调试模式
         * @param debugMode debugMode
         * @return Builder
         */
        public Builder enableDebugMode(boolean debugMode) {
            DebugSetting.sDebugMode = debugMode;
            return this;
        }

        /**
         * 设置WebView实例管理器
         * @param type WebView的实现类型
         * @param manager 自定义的IWebInstanceManager
         * @return Builder
         */
        public Builder setWebInstanceManager(@NonNull String type, @NonNull IWebInstanceManager manager) {
            // Created lazily, so a builder with no registered managers keeps a null map until the
            // configuration's constructor puts an empty one in its place.
            if (mManagerMap == null) {
                mManagerMap = new HashMap<>();
            }
            // A second call with the same type replaces the earlier manager. Using
            // OkWebManager.TYPE_WEBVIEW as the key replaces the built-in WebView manager when init
            // merges the map.
            mManagerMap.put(type, manager);
            return this;
        }

    }



    public Application getApplication() {
        return mApplication;
    }


    public ICookie getCookie() {
        return mCookie;
    }

    public IWebViewCreator getWebViewCreator() { return mWebViewCreator; }

    public String getWebFrameUrl() { return mWebFrameUrl; }


    public ICGILoader getCgiLoader() {
        return mCgiLoader;
    }


    public IFactory getFactory() {
        return mFactory;
    }

    public IJsModuleProviderCreator getJsModuleProviderCreator() {
        return mJsModuleProviderCreator;
    }

    public IOffline getOffline() {
        return mOffline;
    }
}
