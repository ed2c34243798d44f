/*
 * Wraps the X5 WebView so that each instance gets a BaseWebViewClient, a single chrome-client
 * proxy, a script hook that reports frame readiness, and an offline package that can serve pages.
 * Every constructor runs init, which installs the proxy, builds the client (falling back to
 * DefaultWebClient), strips some built-in script interfaces, registers "__webview_preload", then
 * creates the offline package and hands it to the client. The load methods do nothing once destroy
 * has set mIsDestroying, and URL loads pass through loadUrlSetting first. destroy detaches the
 * view, clears the client and offline package, and points a MutableContextWrapper at the
 * application context before the engine itself is torn down.
 */
package com.tencent.okweb.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.tencent.okweb.debug.DebugSetting;
import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.offline.IOfflinePackage;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.webview.js.IJsBridgeListener;
import com.tencent.okweb.webview.listeners.ChromeClientListener;
import com.tencent.okweb.webview.listeners.IReceivedError;
import com.tencent.okweb.webview.listeners.OnPageLoadingListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

/**
 * <pre>
 *     desc   : X5内核版本的基类
 * </pre>
 */
public abstract class BaseWebView extends WebView {
    private static final String TAG = "Ok_WebView_inner";

    /**
     * 是否正在销毁，销毁后忽略加载请求
     */
    private boolean mIsDestroying = false;
    /**
     * Set in init and nulled by destroy, so the add/set methods below check it for null;
     * offlineLoadUrl instead relies on its mIsDestroying early return, which destroy sets before
     * nulling this field.
     */
    public BaseWebViewClient mOkWebViewClient;
    /**
     * Created on the first setWebChromeClient call, made from init, and it is the only chrome
     * client the engine ever receives; later calls only change what it wraps.
     */
    private WebChromeClientProxy mWebChromeClientProxy;
    /**
     * 是否禁止回退行为
     */
    private boolean mIsForbidGoBack = false;
    /**
     * jsFrame是否加载完成，由js通过__webview_preload回调设置
     */
    private volatile boolean isFrameLoadFinish = false;

    /**
     * 负责对自身的前置逻辑进行处理的离线包
     */
    private IOfflinePackage mOfflinePackage;
    private IJsBridgeListener jsBridgeListener;

    /**
     * Each constructor runs init after the engine's constructor, so the client, proxy and offline
     * package exist before any load is issued.
     */
    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        //reset webChromeClient, 保证在setWebChromeClient的时候WebchromeClientProxy处于初始化状态
        setWebChromeClient(null);

        // Subclass hook; a null result falls back to DefaultWebClient, so mOkWebViewClient is
        // never null after init.
        mOkWebViewClient = createOkWebClient();
        if (mOkWebViewClient == null) {
            mOkWebViewClient = new DefaultWebClient(this);
        }
        // Goes through the override below, which accepts this client unchanged because it is a
        // BaseWebViewClient.
        setWebViewClient(mOkWebViewClient);

        safeCheck();
        //禁用Accessibility，以免内存泄露
        MemoryLeakHelper.disableAccessibility(getContext());

        // JavascriptInterface methods are only reachable from page script from API 17 on, so on
        // older devices the hook is not added and isFrameLoadFinish stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            addJavascriptInterface(new PreloadJavascriptInterface(), "__webview_preload");
        }

        // Created after the client so it can be handed over on the next line; if the manager
        // returns null here, offlineLoadUrl tries to create it again.
        mOfflinePackage = OkWebManager.getInstance().getOfflinePackageManager().createOfflinePackage(this);
        mOkWebViewClient.setOfflinePackage(mOfflinePackage);
    }

    /**
     * Js 调用 Android 时需要显示地置为public
     */
    public class PreloadJavascriptInterface {

        /**
         * Reached from page script as __webview_preload.setFrameLoadState(...); the value is kept
         * as given, so script can also reset it to false.
         */
        @JavascriptInterface
        public void setFrameLoadState(boolean isLoadFinish) {
            OkWebLog.i("LOAD_TAG", "setFrameLoadState: call from js");
            isFrameLoadFinish = isLoadFinish;
        }

        private PreloadJavascriptInterface() {

        }

    }

    private void safeCheck() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // For 3.0+
            // Remove search box interface. For search box XSS vulnerability.
            // Remove accessibility interface. For accessibility XSS vulnerability.
            // Remove accessibilityTraversal interface.
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /**
     * 创建自定义webviewClient的入口
     */
    public abstract BaseWebViewClient createOkWebClient();

    /**
     * Listeners added after destroy are silently dropped because the client is null by then.
     */
    public final void addIReceivedErrorListener(IReceivedError receivedError) {
        if (mOkWebViewClient != null) {
            mOkWebViewClient.addIReceivedErrorListener(receivedError);
        }
    }

    public final void addOnPageLoadingListener(OnPageLoadingListener onPageLoadingListener) {
        if (mOkWebViewClient != null) {
            mOkWebViewClient.addOnPageLoadingListener(onPageLoadingListener);
        }
    }

    /**
     * Forwarded to the proxy, which destroy does not clear, so these listeners stay attached to
     * the proxy.
     */
    public final void addChromeClientListener(ChromeClientListener chromeClientListener) {
        if (mWebChromeClientProxy != null) {
            mWebChromeClientProxy.addChromeClientListener(chromeClientListener);
        }
    }

    @Override
    public void destroy() {
        // Set first so that any load requested while teardown runs, for example from a callback,
        // hits the guards and is ignored.
        mIsDestroying = true;
        // Captured before the wrapper's base context is replaced further down, so the Samsung
        // cleanup uses the original context.
        Context context = getContext();

        //detach webview from its parent
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        removeJavascriptInterface("__webview_preload");
        removeJavascriptInterface("Concurrent");
        WebSettings webSettings = getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(false);
        }

        // clear empties the listener lists and drops the client's view reference; the field is
        // then nulled so the add methods become no-ops.
        if (mOkWebViewClient != null) {
            mOkWebViewClient.clear();
            mOkWebViewClient = null;
        }

        if (mOfflinePackage != null) {
            mOfflinePackage.destroy();
        }

        // Takes the null branch of the override, detaching the client from the engine.
        setWebViewClient(null);

        if (getContext() instanceof MutableContextWrapper) {
            MutableContextWrapper mContext = (MutableContextWrapper) getContext();
            //使用ApplicationContext避免内存泄露
            mContext.setBaseContext(context.getApplicationContext());
        }

        // Any Exception from the Samsung cleanup or the engine's destroy is logged rather than
        // thrown, and mIsDestroying stays true either way.
        try {
            //Solve the SumSung causing Memory Leak
            if (Build.BRAND.equalsIgnoreCase("samsung") && Build.VERSION.SDK_INT >= 21) {
                MemoryLeakHelper.clearAccessibilityForSamsung(context.getApplicationContext());
                MemoryLeakHelper.clearDisplayManagerForSamsung(context.getApplicationContext());
            }

            super.destroy();
        } catch (Exception e) {
            OkWebLog.printStackTrace(e);
        }
    }

    /**
     * False until page script calls setFrameLoadState(true); always false on devices where the
     * hook was not added.
     */
    public final boolean checkJsFrameLoadFinish() {
        return isFrameLoadFinish;
    }

    public final boolean isDestroying() {
        return mIsDestroying;
    }

    /**
     * Only canGoBack reads this flag; goBack itself is not overridden.
     */
    public final void setForbidGoBack(boolean forbidGoBack) {
        this.mIsForbidGoBack = forbidGoBack;
    }

    public final void setJsModuleProvider(IJsModuleProvider moduleProvider) {
        if (mOkWebViewClient != null) {
            mOkWebViewClient.setJsModuleProvider(moduleProvider);
        }
    }

    /**
     * Final so the engine always gets a BaseWebViewClient: null clears the client, and any other
     * type is swapped for a new DefaultWebClient, e.g. passing a plain WebViewClient installs
     * DefaultWebClient(this) instead of it.
     */
    @Override
    public final void setWebViewClient(WebViewClient webViewClient) {
        if (webViewClient == null) {
            super.setWebViewClient(null);
            return;
        }
        if (!(webViewClient instanceof BaseWebViewClient)) {
            webViewClient = new DefaultWebClient(this);
        }

        super.setWebViewClient(webViewClient);
    }

    /**
     * Empty or null URLs and any load after destroy are dropped with a warning; otherwise the URL
     * is rewritten by loadUrlSetting before the engine sees it.
     */
    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (TextUtils.isEmpty(url) || mIsDestroying) {
            OkWebLog.w(TAG, "ignore load url after destroy");
            return;
        }
        super.loadUrl(loadUrlSetting(url), additionalHttpHeaders);
    }

    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url) || mIsDestroying) {
            OkWebLog.w(TAG, "ignore load url after destroy");
            return;
        }
        super.loadUrl(loadUrlSetting(url));
    }

    /**
     * 加载前对url进行处理，默认原样返回
     */
    public String loadUrlSetting(String url) {
        // Subclasses override this to rewrite every URL passed to loadUrl and postUrl; here the
        // input is returned unchanged.
        return url;
    }

    /**
     * Same guard as loadUrl, and the target URL is rewritten the same way.
     */
    @Override
    public void postUrl(String url, byte[] postData) {
        if (TextUtils.isEmpty(url) || mIsDestroying) {
            OkWebLog.w(TAG, "ignore load url after destroy");
            return;
        }
        super.postUrl(loadUrlSetting(url), postData);
    }

    /**
     * Only the destroy guard applies here: there is no URL to rewrite, and empty data is passed
     * through.
     */
    @Override
    public void loadData(String data, String mimeType, String encoding) {
        if (mIsDestroying) {
            OkWebLog.w(TAG, "ignore load url after destroy");
            return;
        }
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                                    String historyUrl) {
        if (mIsDestroying) {
            OkWebLog.w(TAG, "ignore load url after destroy");
            return;
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * When the forbid flag is set this reports false regardless of the history the engine holds.
     */
    @Override
    public final boolean canGoBack() {
        if (mIsForbidGoBack) {
            return false;
        }
        return super.canGoBack();
    }

    /**
     * Loads through the offline package when offline mode is enabled and a package exists,
     * otherwise falls back to a plain loadUrl.
     */
    public void offlineLoadUrl(String url) {
        if (TextUtils.isEmpty(url) || mIsDestroying) {
            OkWebLog.w(TAG, "ignore load url after destroy");
            return;
        }

        // Resets the client's history flag before every offline-aware load.
        mOkWebViewClient.resetNeedClearHistory();

        // Retries creation if init got no package, but only when offline mode is enabled.
        if (!DebugSetting.sDisableOffline && mOfflinePackage == null) {
            mOfflinePackage = OkWebManager.getInstance().getOfflinePackageManager().createOfflinePackage(this);
        }

        // Either offline is disabled or creation failed again, so the URL goes through the normal
        // guarded loadUrl path.
        if (DebugSetting.sDisableOffline || mOfflinePackage == null) {
            loadUrl(url);
        } else {
            OkWebLog.i(TAG, "load url with check offline package");
            // The package is reset before every load so nothing from the previous load carries
            // over.
            mOfflinePackage.reset();
            mOfflinePackage.loadUrl(url);
        }
    }

    /**
     * The first call, made from init with null, installs the proxy; every call, including that
     * one, only sets the proxy's delegate, so a caller's client never replaces the proxy.
     */
    @Override
    public final void setWebChromeClient(WebChromeClient chromeClient) {
        if (mWebChromeClientProxy == null) {
            mWebChromeClientProxy = new WebChromeClientProxy();
            super.setWebChromeClient(mWebChromeClientProxy);
        }

        mWebChromeClientProxy.setWebChromeClient(chromeClient);
    }

    /**
     * 仅在使用系统内核时设置layerType
     */
    @Override
    public void setLayerType(int layerType, Paint paint) {
        // A null extension means the system engine is in use, so the layer type is applied; under
        // X5 it is dropped, and in debug mode a toast shows which engine is active.
        if (getX5WebViewExtension() == null) {
            super.setLayerType(layerType, paint);
            if (DebugSetting.sDebugMode) {
                Toast.makeText(getContext(), "使用系统Webview", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (DebugSetting.sDebugMode) {
                Toast.makeText(getContext(), "使用X5 Webview", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public IJsBridgeListener getJsBridgeListener() {
        return jsBridgeListener;
    }

    public void setJsBridgeListener(IJsBridgeListener jsBridgeListener) {
        this.jsBridgeListener = jsBridgeListener;
    }
}
