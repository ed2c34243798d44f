/*
 * Connects WebView callbacks to a ComponentManager for one page URL and WebConfig. Callers create
 * the manager once with the views and web client, then hand out the listener objects so title,
 * load-complete and error events reach the components. refreshPage, showLoading, hideLoading and
 * showErrorView drive the same manager directly. Each entry point does nothing while no manager
 * exists, whether before createComponentManager or after destroy.
 */
package com.tencent.okweb.framework.core.ui;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.webview.listeners.ChromeClientListener;
import com.tencent.okweb.webview.listeners.IReceivedError;
import com.tencent.okweb.webview.listeners.OnPageLoadingListener;

import java.util.Observer;

public class WebUiController  {
    private static final String TAG = "WebUiController";

    private String mUrl;
    private WebConfig mWebConfig;
    private ComponentManager mComponentManager;
    private Observer mObserver;

    public WebUiController(WebConfig config, String url) {
        mWebConfig = config;
        mUrl = url;
    }

    /**
     * Only the first call builds a manager; later calls keep it. The stored observer is attached
     * only here, so setLoadStateObserver must come before this call to receive load states.
     * decorView hosts the loading view and rootView hosts the error view.
     */
    public void createComponentManager(ViewGroup decorView, ViewGroup rootView, BaseWebClient webClient) {
        if (mComponentManager == null) {
            mComponentManager = ComponentManager.create(this, webClient, decorView, rootView);
            if (mObserver != null) {
                mComponentManager.addObserver(mObserver);
            }
        }
    }

    public void destroy() {
        if (mComponentManager != null) {
            mComponentManager.onDestroy();
        }
        mComponentManager = null;
    }

    public WebConfig getConfig() {
        return mWebConfig;
    }

    private ChromeClientListener INNER_CHROME_CLIENT_LISTENER = new ChromeClientListener() {
        @Override
        public void onReceivedTitle(String title) {
            // Ignores empty titles and titles that start like a URL or one of the listed prefixes,
            // so components only see readable titles.
            if (TextUtils.isEmpty(title) || title.startsWith("http://")
                    || title.startsWith("https://")
                    || title.startsWith("now.qq.com")) {
                return;
            }

            if (mComponentManager != null) {
                mComponentManager.onReceivedTitle(title);
            }
        }
    };

    public ChromeClientListener getChromeClientListener() {
        return INNER_CHROME_CLIENT_LISTENER;
    }

    private OnPageLoadingListener INNER_LOAD_PAGE_LISTENER = new OnPageLoadingListener() {
        @Override
        public void onLoadingPageStart() {
        }

        @Override
        public void onLoadingPageComplete() {
            if (mComponentManager != null) {
                mComponentManager.onLoadingPageComplete(false);
            }
        }
    };

    public OnPageLoadingListener getLoadingPageListener() {
        return INNER_LOAD_PAGE_LISTENER;
    }

    private IReceivedError INNER_ERROR_LISTENER = new IReceivedError() {
        @Override
        public void onReceivedErr(int errorCode, String description, String failedUrl) {
            // This string is only logged. The components get the raw description plus a fixed
            // network-error text, and ComponentManager appends the code.
            String errorInfo = description + " code:" + errorCode + ", url:" + failedUrl;
            OkWebLog.i(TAG, "onReceivedErr " + errorInfo);
            if (mComponentManager != null) {
                mComponentManager.onReceivedErr(errorCode, description, "网络异常，请点击刷新", failedUrl);
            }
        }
    };

    public IReceivedError getReceiveErrorListener() {
        return INNER_ERROR_LISTENER;
    }

    public void hideLoading() {
        if (mComponentManager != null) {
            // Passes force=true, but ComponentManager still ignores it after a failed load.
            mComponentManager.onLoadingPageComplete(true);
        }
    }

    public boolean onBackPress(BaseWebAdapter webAdapter) {
        // Components hear the back press only when the adapter consumed it. Otherwise the method
        // returns false and the host handles it.
        if (webAdapter != null && webAdapter.onBackPressed()) {
            OkWebLog.i(TAG, "onBackPress: consume back key");
            if (mComponentManager != null) {
                mComponentManager.onBackPress();
            }
            return true;
        }
        return false;
    }

    public void refreshPage(boolean showLoadingView, BaseWebAdapter baseWebAdapter) {
        if (baseWebAdapter == null) {
            return;
        }

        // Checked before the URL, so an unsafe URL shows an error view even when empty. An empty
        // safe URL returns without showing anything.
        if (!mWebConfig.getUrlIsSafe()) {
            if (mComponentManager != null) {
                mComponentManager.onReceivedErr(0, "", "加载失败，非安全URL", null);
            }
            return;
        }

        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        // The loading state and timeout are set before the adapter loads, so a fast completion or
        // error arrives after begin.
        if (mComponentManager != null) {
            mComponentManager.onLoadingPageBegin(showLoadingView);
        }
        baseWebAdapter.refreshPage(mUrl);
    }

    public String getPageUrl() {
        return mUrl;
    }


    public void setLoadStateObserver(Observer observer) {
        // Null is ignored, so an existing observer cannot be cleared this way.
        if (observer != null) {
            mObserver = observer;
        }
    }

    public void showErrorView(String ext) {
        if (mComponentManager != null) {
            // Error code 0 and an empty description give the text " code: 0" inside the manager;
            // ext is shown as the user message.
            mComponentManager.onReceivedErr(0, "", ext, null);
        }
    }

    public void showLoading() {
        if (mComponentManager != null) {
            // Always shows the loading view, and like refreshPage it arms the page timeout.
            mComponentManager.onLoadingPageBegin(true);
        }
    }



}
