/*
 * Owns one web view and places it into a host layout. bindWebInstance takes the web view from a
 * WebViewStrategy, and bindWebParent records the container, optionally wrapping it in a
 * pull-to-refresh layout made by the binding proxy. addWebView then attaches the view, taking one
 * from the WebView pool if none was bound. setting wires configuration and the UI controller's
 * listeners into the web view. The hasAttachedWebView flag blocks rebinding once the view is
 * attached; releaseResources destroys everything, while clearWebView blanks and detaches the web
 * view, and both reset that flag.
 */
package com.tencent.okweb.webview.adapter;

import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.okweb.framework.binding.IBinding;
import com.tencent.okweb.framework.binding.IBindingProxy;
import com.tencent.okweb.framework.calljs.IJsSender;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.framework.core.ui.WebUiController;
import com.tencent.okweb.framework.jsmodule.IJsModuleProvider;
import com.tencent.okweb.framework.loadstrategy.IStrategy;
import com.tencent.okweb.framework.widget.IWebRefreshParent;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.utils.OkWebNetUtil;
import com.tencent.okweb.utils.OkWebUtil;
import com.tencent.okweb.webview.BaseWebView;
import com.tencent.okweb.webview.binding.DefaultWebViewHelper;
import com.tencent.okweb.webview.binding.IWebViewBindingProxy;
import com.tencent.okweb.webview.js.WebJsSender;
import com.tencent.okweb.webview.manager.WebViewManager;
import com.tencent.okweb.webview.strategy.WebViewStrategy;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

public class WebViewBinding implements IBinding {
    private static final String TAG = "WebClient|WebViewBinding";

    private BaseWebView webView;

    private ViewGroup webContainer;

    private WebJsSender jsSender;

    /**
     * Set to true only by addWebView and reset by both teardown methods; while it is true,
     * bindWebInstance ignores new strategies.
     */
    private boolean hasAttachedWebView = false;

    //刷新容器
    private IWebRefreshParent.RefreshListener refreshListener;

    /**
     * Supplies the refresh layout and extra web view setup. releaseResources sets it to null, and
     * only bindProxy restores it after that.
     */
    private IWebViewBindingProxy bindingProxy;

    public WebViewBinding() {
        // 代理类为空，则使用默认的DefaultWebViewHelper
        if (null == bindingProxy) {
            bindingProxy = new DefaultWebViewHelper();
        }
    }

    public void addWebView() {
        // Requires bindWebParent to have run; without a container, nothing is created or attached.
        if (null == webContainer) {
            OkWebLog.i(TAG, "addWebView: web container is null");
            return;
        }

        if (null == webView) {
            OkWebLog.i(TAG, "addWebView: WebView is null, create it");
            webView = ((WebViewManager) OkWebManager.getInstance().getWebInstanceManager("WebView")).getWebViewPool().createWebView();
        }

        // The view goes through OkWebUtil.removeWebView before being added below, because a View
        // that still has a parent cannot be added to another.
        OkWebUtil.removeWebView(webView);

        // A pooled web view built on a MutableContextWrapper is pointed at the container's
        // context, so it runs against the current host.
        if ((null !=  webView) && webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(webContainer.getContext());
        }

        // If the pool returned null, nothing is attached and the flag stays false.
        if (null != webView) {
            webView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Refresh is switched off while the view is added and turned back on only if
            // registerTempRefreshListener left a listener; that listener is used once and cleared
            // below.
            if (webContainer instanceof IWebRefreshParent) {
                ((IWebRefreshParent) webContainer).setEnableRefresh(false);
                ((IWebRefreshParent) webContainer).addContentView(webView);

                if (refreshListener != null) {
                    ((IWebRefreshParent) webContainer).setEnableRefresh(true);
                    ((IWebRefreshParent) webContainer).setRefreshListener(refreshListener);
                }
            } else {
                webContainer.addView(webView);
            }
            refreshListener = null;
            hasAttachedWebView = true;
        }
    }

    public boolean goBack() {
        // Returning whether a step back happened lets WebViewAdapter.onBackPressed leave the press
        // to its caller when there is no history.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void bindProxy(IBindingProxy proxy) {
        // 代理设置，并规避重复设置的场景
        if (proxy instanceof IWebViewBindingProxy && bindingProxy != proxy) {
            bindingProxy = (IWebViewBindingProxy) proxy;
        }
    }

    /**
     * 实例与容器的绑定，如果已经挂载过，则不再重新绑定
     */
    @Override
    public void bindWebInstance(@NonNull IStrategy strategy, boolean enableTransparent) {
        // Strategies of any other type are ignored, and the current web view stays in place.
        if(!(strategy instanceof WebViewStrategy)){
            OkWebLog.e(TAG, "bindWebInstance: has attach WebView, return");
            return;
        }
        //如果已经加载过WebView,直接返回
        if(hasAttachedWebView){
            OkWebLog.i(TAG, "bindWebInstance: has attach WebView, return");
            return;
        }

        BaseWebView baseWebView = ((WebViewStrategy) strategy).getWebView();
        // Rebinding the same web view changes nothing, so its JS sender and background are kept.
        if ((null != baseWebView) && (webView == baseWebView)) {
            OkWebLog.i(TAG, "bindWebInstance: has bind WebView, return");
            return;
        }

        //重置状态
        if (null != webView) {
            // A different web view replaces the old one only after full teardown, which also
            // clears the container and proxy; bindWebParent and bindProxy must supply them again
            // before addWebView can attach anything.
            releaseResources();
        }

        hasAttachedWebView = false;

        this.webView = baseWebView;

        // The sender is created even when the strategy supplied no web view.
        jsSender = new WebJsSender(webView);

        if ((null != webView) && (enableTransparent)) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void bindWebParent(@NonNull ViewGroup webParent, boolean usePullRefresh) {
        this.webContainer = webParent;

        // With pull refresh, the parent is emptied and given the proxy's refresh layout, and that
        // layout becomes webContainer, so addWebView places the web view inside it through
        // addContentView. If the proxy returns something that is not a View, webContainer stays
        // the emptied parent.
        if (usePullRefresh) {
            // 刷新Parent
            webContainer.removeAllViews();
            IWebRefreshParent refreshParent = bindingProxy.createRefreshLayout();

            if (refreshParent instanceof View) {
                refreshParent.setInterceptHorizonScroll(true);
                webContainer.addView((View) refreshParent);
                webContainer = (ViewGroup) refreshParent;
            }
        }
    }

    public View getRefreshParent() {
        if (null == webView) {
            return null;
        }

        ViewGroup parent = (ViewGroup) webView.getParent();
        // Only a parent that supports refresh is returned, so callers may cast the result to
        // IWebRefreshParent.
        if (!(parent instanceof IWebRefreshParent)) {
            return null;
        }
        return parent;
    }

    public BaseWebView getWebView2() {
        return webView;
    }

    public boolean isWebViewAttached() {
        // Checks the real parent rather than hasAttachedWebView, so a view removed from its
        // container reports false even while the flag is still true.
        if (null == webView) {
            return false;
        }
        return null != webView.getParent();
    }

    public void releaseResources() {
        // 释放jssender
        if (jsSender != null) {
            jsSender.destroy();
        }

        jsSender = null;

        if (webContainer instanceof IWebRefreshParent) {
            ((IWebRefreshParent) webContainer).stopRefresh();
        }

        refreshListener = null;
        
        OkWebUtil.destroyWebView(webView);

        hasAttachedWebView = false;
        webView = null;
        bindingProxy = null;
        webContainer = null;
    }

    /**
     * Lighter teardown than releaseResources. The web view is stopped, stepped back through its
     * history, loaded with about:blank, loses its chrome client and has its history cleared, then
     * is detached rather than destroyed; the binding proxy is kept.
     */
    public void clearWebView(){
        // 释放jssender
        if (jsSender != null) {
            jsSender.destroy();
        }
        jsSender = null;

        if(webContainer instanceof IWebRefreshParent){
            ((IWebRefreshParent) webContainer).stopRefresh();
        }

        refreshListener = null;

        if (null != webView) {
            webView.stopLoading();
            webView.clearCache(false);
            while (webView.canGoBack()) {
                webView.goBack();
            }
            webView.loadUrl("about:blank");
            webView.setWebChromeClient(null);
            webView.clearHistory();
        }

        OkWebUtil.removeWebView(webView);
        hasAttachedWebView = false;
        webView = null;
        webContainer = null;
    }

    @Override
    public IJsSender getJsSender() {
        return jsSender;
    }

    public void pauseWebView() {
        if (null == webView) {
            return;
        }
        webView.onPause();
    }

    public void resumeWebView() {
        if (null == webView) {
            return;
        }
        webView.onResume();
    }

    public void loadPage(String url) {
        // Nothing happens when the network is unavailable or no web view is bound; a null url
        // reloads the current page instead of loading a new one.
        if (OkWebNetUtil.isNetworkAvailable(OkWebManager.getInstance().getApplication().getApplicationContext())) {
            if (null != webView) {
                if (url != null) {
                    webView.offlineLoadUrl(url);
                } else {
                    webView.reload();
                }
            }
        }
    }

    public void setRefreshListener2(IWebRefreshParent.RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setJsModuleProvider(IJsModuleProvider provider) {
        if (null != webView) {
            webView.setJsModuleProvider(provider);
        }
    }

    @Override
    public void setting(WebUiController webUiController) {
        if (null == webView || null == webUiController) {
            OkWebLog.w(TAG, "setting: return");
            return;
        }

        WebConfig config = webUiController.getConfig();

        // The layer type is managed only when there is no X5 extension. Hardware is then used only
        // if a config exists and asks for it, otherwise software, and setLayerType runs only when
        // the type would actually change.
        IX5WebViewExtension webViewExtension = webView.getX5WebViewExtension();

        // 没有 x5 扩展时，根据配置决定使用硬件加速或软件绘制
        if (null == webViewExtension) {
            // 检测是否设置了硬件加速，如果设置了硬件加速，则使用硬件加速
            boolean isHardware = (null != config) && config.getNeedHardwareAcceleration();
            if (isHardware) {
                if (webView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            } else {
                if (webView.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
        }

        // Going back is forbidden by default when there is no config.
        webView.setForbidGoBack(null == config || config.getForbidGoBack());

        webView.addIReceivedErrorListener(webUiController.getReceiveErrorListener());

        webView.addOnPageLoadingListener(webUiController.getLoadingPageListener());

        webView.addChromeClientListener(webUiController.getChromeClientListener());

        // The proxy is null after releaseResources, and in that case the extra setup is skipped.
        if (null != bindingProxy) {
            bindingProxy.initWebViewExtra(webView);
        }

    }

}
