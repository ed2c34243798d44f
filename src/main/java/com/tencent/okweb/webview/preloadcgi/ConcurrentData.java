package com.tencent.okweb.webview.preloadcgi;

import android.webkit.JavascriptInterface;

import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.webview.BaseWebView;

/**
 * The JS interface "ConcurrentData" of a page whose data CGIDataManager fetches beside it: the page
 * reads the data once it has come (null before).
 */
public class ConcurrentData implements IConcurrentData {
    private final String mHostPath;
    private final String mReportKey;
    private volatile String mData;

    public ConcurrentData(String hostPath, String reportKey) {
        mHostPath = hostPath;
        mReportKey = reportKey;
    }

    @Override
    public void setPreLoadedData(BaseWebView webView, String value) {
        OkWebLog.i(CGIDataManager.TAG, "setPreLoadedData: " + mHostPath + ", report key " + mReportKey);
        mData = value;
    }

    @JavascriptInterface
    public String getData() {
        return mData;
    }
}
