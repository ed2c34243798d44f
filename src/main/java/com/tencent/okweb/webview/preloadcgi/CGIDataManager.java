/*
 * Prefetches page data alongside page loading. For an http or https URL whose query has
 * _cgipreload=1, it builds a matching ".cgi" request URL, registers a ConcurrentData object on the
 * web view as the JavaScript interface "ConcurrentData", and fetches the data through CGIRequest.
 * interceptURL is the entry point: parsing and request building run on a logic thread, while
 * interface registration and delivery of the fetched value are posted to the UI thread. Fetch
 * errors are only logged.
 */
package com.tencent.okweb.webview.preloadcgi;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.okweb.debug.DebugSetting;
import com.tencent.okweb.thread.OkWebThread;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.webview.BaseWebView;

public class CGIDataManager {

    public static final String TAG = "CGIDataManager";

    /**
     * Query parameter read from the page URL; its value, or null if it is absent, is handed to
     * ConcurrentData.
     */
    public static final String REPORT_KEY = "_cgi_r_key";

    private void doIntercept(final BaseWebView offlineWebView, String url) {
        Uri uri;
        // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs;
        // the catch below absorbs that and any other failure.
        try {
            uri = Uri.parse(url);
            if (!isConcurrentURL(uri)) {
                return;
            }
            String requestURL = getRequestDataUrl(uri);
            requestData(offlineWebView, requestURL, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getRequestDataUrl(Uri hostURI) {
        if (!hostURI.isHierarchical()) {
            return "";
        }
        String authority;

        if (DebugSetting.sDebugMode) {
            authority = DebugSetting.sDevAuthority;
        } else {
            authority = hostURI.getAuthority();
        }

        return new Uri.Builder()
                .scheme("https")
                .encodedAuthority(authority)
                .encodedPath(hostURI.getEncodedPath() + ".cgi")
                .encodedQuery(hostURI.getEncodedQuery())
                .build()
                .toString();
    }

    private static boolean isConcurrentURL(Uri uri) {
        if (!isHttpURL(uri)) {
            return false;
        }
        String preUrl = uri.getQueryParameter("_cgipreload");
        // Only the exact value "1" enables prefetching; a missing parameter yields null and fails
        // the check.
        return "1".equals(preUrl);
    }

    private static boolean isHttpURL(Uri uri) {
        return (uri != null) && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()));
    }

    private void requestData(final BaseWebView offlineWebView, String requestURL, Uri originalURI) {
        if (TextUtils.isEmpty(requestURL)) {
            return;
        }
        // authority + path
        String hostPath = originalURI.getAuthority() + originalURI.getPath();
        // The authority plus path, e.g. "a.com/p/x", together with this key are the values given
        // to the ConcurrentData instance.
        String reportKey = originalURI.getQueryParameter(REPORT_KEY);
        final IConcurrentData concurrentData = new ConcurrentData(hostPath, reportKey);

        OkWebThread.postUITask(new Runnable() {
            @Override
            public void run() {
                offlineWebView.addJavascriptInterface(concurrentData, "ConcurrentData");
            }
        });

        CGIRequest request = new CGIRequest();
        // uptimeMillis is monotonic, so the logged cost is unaffected by wall-clock changes.
        final long beforeTime = SystemClock.uptimeMillis();

        request.fetchPageData(requestURL, new IConcurrentCallback() {
            @Override
            public void onReceive(final String value) {
                // The value is applied on the UI thread, while the timing line is logged right
                // away on the callback's thread.
                OkWebThread.postUITask(new Runnable() {
                    @Override
                    public void run() {
                        concurrentData.setPreLoadedData(offlineWebView, value);
                    }
                });
                long afterTime = SystemClock.uptimeMillis();
                OkWebLog.i(TAG, "onReceive: cost time is " + (afterTime - beforeTime) + ", value is " + value);
            }

            @Override
            public void onError(int errCode) {
                long afterTime = SystemClock.uptimeMillis();
                OkWebLog.i(TAG, "onError: " + errCode + ", cost time: " + (afterTime - beforeTime));
            }
        });
    }

    public void interceptURL(final BaseWebView offlineWebView, final String url) {
        // Null inputs are rejected before the hop to the logic thread.
        if (offlineWebView == null || url == null) {
            return;
        }
        OkWebThread.postLogicTask(new Runnable() {
            @Override
            public void run() {
                doIntercept(offlineWebView, url);
            }
        });
    }
}
