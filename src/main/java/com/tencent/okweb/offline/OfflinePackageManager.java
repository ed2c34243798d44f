/*
 * Forwards every offline-package operation to an IOffline supplied at construction, so callers can
 * use this manager whether or not a real implementation is injected. Each method checks the
 * delegate for null first and, when it is absent, does nothing or returns a neutral result (null
 * or false).
 */
package com.tencent.okweb.offline;

import com.tencent.okweb.webview.BaseWebView;

/**
 * 离线包管理器具体实现类
 * 作用:1.所有调用都委托给注入的IOffline,实际不注入也不影响业务方调用
 *     2.业务方也可以继承IOffline,自己实现一套离线包逻辑
 *
 */
public class OfflinePackageManager implements IOffline {

    /**
     * May be null; every method tolerates that, so the manager then works as a no-op.
     */
    private IOffline mOfflineProxy;

    public OfflinePackageManager(IOffline offline) {
        mOfflineProxy = offline;
    }

    @Override
    public void init() {
        if (mOfflineProxy != null) {
            mOfflineProxy.init();
        }
    }

    @Override
    public IOfflinePackage createOfflinePackage(BaseWebView webView) {
        if (mOfflineProxy != null) {
            return mOfflineProxy.createOfflinePackage(webView);
        }

        return null;
    }

    @Override
    public boolean isOfflinePackageReady(String businessId) {
        // Short-circuits to false when no delegate is set, so no package is ever reported ready in
        // that case.
        return mOfflineProxy != null && mOfflineProxy.isOfflinePackageReady(businessId);
    }

    @Override
    public String getOfflinePackagePath(String businessId) {
        if (mOfflineProxy != null) {
            return mOfflineProxy.getOfflinePackagePath(businessId);
        }

        return null;
    }

    @Override
    public String getPreloadJsConfig(String businessId) {
        if (mOfflineProxy != null) {
            return mOfflineProxy.getPreloadJsConfig(businessId);
        }

        return null;
    }

    @Override
    public void loadOfflinePackageFromWeb(boolean autoUnzip, boolean force, String... businessIds) {
        if (mOfflineProxy != null) {
            mOfflineProxy.loadOfflinePackageFromWeb(autoUnzip, force, businessIds);
        }

    }
}
