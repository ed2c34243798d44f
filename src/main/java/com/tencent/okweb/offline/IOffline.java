/*
 * Host hook for offline web packages: makes a package for each WebView, and finds, checks or
 * downloads packages by business id.
 */
package com.tencent.okweb.offline;

import com.tencent.okweb.webview.BaseWebView;

public interface IOffline {
    IOfflinePackage createOfflinePackage(BaseWebView webView);
    String getOfflinePackagePath(String businessId);
    String getPreloadJsConfig(String businessId);
    void init();
    boolean isOfflinePackageReady(String businessId);
    void loadOfflinePackageFromWeb(boolean autoUnzip, boolean force, String... businessIds);
}
