/*
 * Sets up the WebView side of the framework from an OkWebConfiguration. It starts X5 kernel setup
 * on a logic thread and builds the web view pool, the CGI loader reference and the CGIDataManager
 * that other classes reach through the getters. init must run before the getters return non-null
 * values, and destroy only clears the pool.
 */
package com.tencent.okweb.webview.manager;

import android.content.Context;
import android.os.Build;

import com.tencent.okweb.debug.DebugSetting;
import com.tencent.okweb.framework.core.manager.IWebInstanceManager;
import com.tencent.okweb.framework.core.manager.OkWebConfiguration;
import com.tencent.okweb.thread.OkWebThread;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.webview.preloadcgi.CGIDataManager;
import com.tencent.okweb.webview.preloadcgi.ICGILoader;
import com.tencent.okweb.webview.strategy.WebViewPool;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class WebViewManager implements IWebInstanceManager {

    private static final String TAG = "WebViewManager";

    private WebViewPool mWebViewPool;

    private CGIDataManager mConcurrentMgr;

    private ICGILoader mCgiLoader;

    public WebViewPool getWebViewPool() {
        return mWebViewPool;
    }

    public CGIDataManager getCGIDataManager() {
        return mConcurrentMgr;
    }

    public ICGILoader getCGILoader() {
        return mCgiLoader;
    }

    /**
     * Set to true from the X5 callback when core initialisation finishes; it stays false if that
     * callback never arrives or initX5Environment throws.
     */
    public static boolean X5_INIT_OK;

    @Override
    public void init(OkWebConfiguration config) {
        // The application context is used, so the posted task does not hold the shorter-lived
        // context that supplied the config.
        Context context = config.getApplication().getApplicationContext();
        // Runs asynchronously, so the loader, pool and manager below are assigned before X5 setup
        // has finished.
        initX5(context);
        mCgiLoader = config.getCgiLoader();
        mWebViewPool = new WebViewPool(config.getWebViewCreator(), config.getWebFrameUrl());
        mConcurrentMgr = new CGIDataManager();
    }

    @Override
    public void destroy() {
        if (mWebViewPool != null) {
            mWebViewPool.clear();
        }
    }

    private void initX5(final Context context) {
        OkWebThread.postLogicTask(new Runnable() {
            @Override
            public void run() {
                // 在调用TBS初始化、创建WebView之前进行如下配置
                HashMap<String, Object> map = new HashMap<>();
                map.put("use_speedy_classloader", Boolean.TRUE);
                QbSdk.initTbsSettings(map);

                try {
                    QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                        @Override
                        public void onCoreInitFinished() {
                            X5_INIT_OK = true;
                        }

                        @Override
                        public void onViewInitFinished(boolean b) {

                        }
                    });
                } catch (Throwable e) {
                    // An exception from initialisation is only logged, and the system-WebView
                    // checks below still run.
                    OkWebLog.printStackTrace(e);
                }

                // The debug switch is checked first; otherwise, devices on API 17 or lower are
                // forced onto the system WebView.
                if (DebugSetting.sDisableX5) {
                    OkWebLog.i(TAG, "user set disable x5");
                    QbSdk.forceSysWebView();
                } else if (Build.VERSION.SDK_INT <= 17) {
                    QbSdk.forceSysWebView();
                    OkWebLog.i(TAG, "disable x5 with low api level");
                }
            }
        });
    }
}
