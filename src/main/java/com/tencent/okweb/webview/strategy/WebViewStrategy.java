/*
 * Base web view strategy that binds one pooled WebView bean to a page URL. loadWebViewBean asks
 * the shared WebViewPool for a bean and stores it, together with whether its H5 frame is ready and
 * which list it came from. go then either loads the URL or, when the frame is ready and a JS
 * config exists for the URL's _bid, injects JS into the frame. In every branch after a bean is
 * found, go asks the pool to refill the matching list. The bean's hasLoadUrl records whether a
 * page was started and drives needReload.
 */
package com.tencent.okweb.webview.strategy;

import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.tencent.okweb.debug.DebugSetting;
import com.tencent.okweb.framework.config.PreloadConfig;
import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.framework.interceptor.Interceptor;
import com.tencent.okweb.framework.interceptor.InterceptorImpl;
import com.tencent.okweb.framework.loadstrategy.BaseStrategy;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.webview.BaseWebView;
import com.tencent.okweb.webview.manager.WebViewManager;

import java.util.List;

/**
 * webview复用策略，与{@link BaseWebAdapter}配合使用，将Activity和WebView的绑定关系逻辑抽离出来，简化Activity的逻辑。
 *
 */

public abstract class WebViewStrategy extends BaseStrategy {

    /**
     * Null until loadWebViewBean's callback runs, and null again after destroy; subclasses read it
     * to decide whether to fetch.
     */
    public WebViewBean mWebViewBean;
    private String mBid;
    private boolean isUseLoadFrame = false;
    /**
     * -1 until a bean is fetched; afterwards one of WebViewPool's FROM_ constants, passed back to
     * offer so the same list is refilled.
     */
    public int mFromQueue = -1;

    public WebViewStrategy(PreloadConfig preloadConfig, String url) {
        mPreloadConfig = preloadConfig != null ? preloadConfig : PreloadConfig.getDefaultConfig();
        mUrl = url;
        if (mUrl != null) {
            mBid = Uri.parse(url).getQueryParameter("_bid");
        }
    }

    /**
     * 针对webView内核是xwebView的js注入方案，注入加速JS
     */
    private void injectJs(final String bizJsCode, final String url) {
        //url放进JS单引号字符串前先转义
        String safeUrl = url == null ? null : url.replace("\\", "\\\\").replace("'", "\\'");
        // Calls the frame page's window.__startLoad with the escaped URL and the config text; for
        // example, a URL containing a'b is passed as 'a\'b'. Relies on go having already checked
        // mWebViewBean and its WebView.
        String jsFrameCode = "window.__startLoad('" + safeUrl + "','" + bizJsCode + "')";
        mWebViewBean.webView.evaluateJavascript(jsFrameCode, null);
        setLoadUrlState(true);
        if (DebugSetting.sDebugMode) {
            Toast.makeText(OkWebManager.getInstance().getApplicationContext(), "使用注入JS方式", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadUrl(final String url) {
        if (mWebViewBean != null && mWebViewBean.webView != null) {
            mWebViewBean.webView.offlineLoadUrl(url);
            setLoadUrlState(true);
            if (DebugSetting.sDebugMode) {
                Toast.makeText(OkWebManager.getInstance().getApplicationContext(), "使用loadUrl方式", Toast.LENGTH_SHORT).show();
            }
        } else {
            // If the bean exists but has no WebView, hasLoadUrl is cleared so needReload reports
            // true.
            setLoadUrlState(false);
        }
    }

    public boolean checkUsePreloadFrame(String url) {
        boolean ret = false;
        // Frame preloading needs offline mode enabled, a non-null URL and an API level above 20.
        // The later steps also need _webviewpreload=1, a _bid and a preload JS config for that
        // bid; for example, ?_bid=7&_webviewpreload=1 passes only if getPreloadJsConfig("7") is
        // non-null.
        ret = !DebugSetting.sDisableOffline && url != null && Build.VERSION.SDK_INT > 20;
        //兼容5.0以上，url不能为空
        OkWebLog.i("WebStrategy", "checkUsePreloadFrame: 0, isUseLoadFrame is " + ret);
        if (!ret) {
            return false;
        }

        //判断是否包含特殊标识
        Uri uri = Uri.parse(url);
        String bid = uri.getQueryParameter("_bid");
        ret = "1".equals(uri.getQueryParameter("_webviewpreload")) && bid != null;
        OkWebLog.i("WebStrategy", "checkUsePreloadFrame: 1, isUseLoadFrame is " + ret);
        if (!ret) {
            return false;
        }

        //判断是否存在prerender config
        ret = OkWebManager.getInstance().getOfflinePackageManager().getPreloadJsConfig(bid) != null;
        OkWebLog.i("WebStrategy", "checkUsePreloadFrame: 2, isUseLoadFrame is " + ret);
        return ret;
    }

    public void destroy() {
        // Only forgets the bean; its WebView is neither destroyed nor returned to the pool here.
        mWebViewBean = null;
    }

    @Override
    public BaseWebView getWebView() {
        return mWebViewBean != null ? mWebViewBean.webView : null;
    }

    @Override
    public final void go(final String url, final List<Interceptor> interceptorBundleList) {
        OkWebLog.i("LOAD_TAG", "start load page");

        if (mWebViewBean == null || mWebViewBean.webView == null) {
            OkWebLog.i("LOAD_TAG", "can not load page");
            setLoadUrlState(false);
            return;
        }

        //添加拦截器
        if (interceptorBundleList != null && interceptorBundleList.size() > 0) {
            // Interceptors receive the URL, starting at index 0, before cookies are planted and
            // before loading.
            new InterceptorImpl(interceptorBundleList, 0).proceed(url);
        }

        // 切Cookie
        OkWebManager.getInstance().getOkWebCookie().plant(url);
        // Subclasses can override the interval; 0 makes the pool use its default delay.
        long interval = getNextLoadJsFrameInterval();

        //开启了并发拉取，url开始拦截
        if (isUseConcurrentLoad) {
            ((WebViewManager)OkWebManager.getInstance().getWebInstanceManager("WebView")).getCGIDataManager().interceptURL(mWebViewBean.webView, url);
        }
        //决策当前是否需要加载框架
        if (!isUseLoadFrame) {
            //不需要加载web框架
            OkWebLog.i("LOAD_TAG", "isUseLoadFrame is false, just loadUrl");
            loadUrl(url);
            // Marks the page loaded regardless of loadUrl's outcome; the check at the top already
            // ensures a WebView exists.
            setLoadUrlState(true);
            ((WebViewManager)OkWebManager.getInstance().getWebInstanceManager("WebView")).getWebViewPool().offer(mFromQueue == WebViewPool.FROM_LOAD_FRAME_QUEUE, interval);
            return;
        }

        //需要加载web框架，先检测h5 frame的js部分的config是否存在
        String bizConfig = OkWebManager.getInstance().getOfflinePackageManager().getPreloadJsConfig(mBid);
        // Without a JS config for the bid the frame cannot be used, so the page is loaded in full.
        if (bizConfig == null) {
            //config不存在，降级请求整页
            OkWebLog.i("LOAD_TAG", "mBizJsCode is null, just loadUrl");
            loadUrl(url);
            setLoadUrlState(true);
            ((WebViewManager)OkWebManager.getInstance().getWebInstanceManager("WebView")).getWebViewPool().offer(mFromQueue == WebViewPool.FROM_LOAD_FRAME_QUEUE, interval);
        } else {
            //config存在，请求增量
            OkWebLog.i("LOAD_TAG", "parseLoadFinish: use js inject");
            injectJs(bizConfig, url);
            ((WebViewManager)OkWebManager.getInstance().getWebInstanceManager("WebView")).getWebViewPool().offer(mFromQueue == WebViewPool.FROM_LOAD_FRAME_QUEUE, interval);
        }
    }

    public final void loadWebViewBean(boolean isNeedLoadJsFrame, final String url) {
        OkWebLog.i("LOAD_TAG", "loadWebViewBean start, url is " + mUrl);

        if (isNeedLoadJsFrame) {
            // The caller's request is narrowed by the URL checks. This url may differ from mUrl;
            // PreloadStrategy passes null, which turns the frame off.
            isNeedLoadJsFrame = checkUsePreloadFrame(url);
        }

        ((WebViewManager)OkWebManager.getInstance().getWebInstanceManager("WebView")).getWebViewPool().getWebViewBean(isNeedLoadJsFrame, new WebViewPool.FetchWebViewListener() {
            // The pool calls back synchronously, so mWebViewBean is already set when
            // loadWebViewBean returns.
            @Override
            public void onFetch(WebViewBean webViewBean, boolean isNeedLoadFrame, int fromQueue) {
                OkWebLog.i("LOAD_TAG", "loadWebViewBean end, url is " + mUrl);
                mWebViewBean = webViewBean;
                isUseLoadFrame = isNeedLoadFrame;
                mFromQueue = fromQueue;
            }
        });
    }

    @Override
    public boolean needReload() {
        // False when no bean is held, so a missing bean never triggers a reload.
        return mWebViewBean != null && !mWebViewBean.hasLoadUrl;
    }

    @Override
    public void setLoadUrlState(boolean hasLoad) {
        if (mWebViewBean != null) {
            mWebViewBean.hasLoadUrl = hasLoad;
        }
    }

    public long getNextLoadJsFrameInterval() {
        return 0;
    }

    @Override
    public boolean needRebindWebView() {
        return true;
    }

}
