/*
 * Keeps reusable WebView beans in two lists: a common one, and one whose head bean can have the H5
 * frame page loaded ahead of use. getWebViewBean hands a bean to the listener synchronously. It
 * takes from the frame list only when the frame URL carries a _bid whose offline package is ready,
 * and builds a fresh bean when a list is empty or its head is broken. offer refills the list a
 * bean came from and schedules loadFrame, which loads the frame into that list's head;
 * releaseWebViewBean resets a bean and returns it to a list.
 */
package com.tencent.okweb.webview.strategy;

import android.content.MutableContextWrapper;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.thread.OkWebThread;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.utils.OkWebUtil;
import com.tencent.okweb.webview.BaseWebView;
import com.tencent.okweb.webview.DefaultWebViewCreator;
import com.tencent.okweb.webview.IWebViewCreator;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class WebViewPool {

    private static final String TAG = "WebClient|WebViewPool";
    /**
     * Delay in milliseconds that offer uses when the caller passes zero or a negative interval.
     */
    private static final long DEFAULT_LOAD_FRAME_INTERVAL = 2000;

    private ArrayList<WebViewBean> mWebViewPool;
    private ArrayList<WebViewBean> mLoadedFramePool;
    /**
     * Caches a positive offline-package check so later calls skip the package manager; nothing
     * here resets it to false.
     */
    private boolean isJsFrameExist;
    private String mWebFrameUrl;
    private boolean mWebFrameUrlOk = false;
    /**
     * Posted with a delay by offer and removed by getWebViewBean and clear, so a pending frame
     * load is cancelled whenever a bean is fetched.
     */
    private Runnable mLoadFrameRunnable = new Runnable() {
        @Override
        public void run() {
            loadFrame();
        }
    };
    /**
     * Tags passed to FetchWebViewListener that say which list a bean came from; WebViewStrategy
     * passes the matching flag back to offer.
     */
    public static final int FROM_COMMON_QUEUE = 0;
    public static final int FROM_LOAD_FRAME_QUEUE = 1;
    private IWebViewCreator mWebViewCreator;
    private String mFrameBid = null;

    public WebViewPool(@NonNull IWebViewCreator webViewCreator, String webFrameUrl) {
        this.mWebViewPool = new ArrayList<>(1);
        this.mLoadedFramePool = new ArrayList<>(1);
        this.mWebViewCreator = webViewCreator;
        this.mWebFrameUrl = webFrameUrl;
        mWebFrameUrlOk = !TextUtils.isEmpty(webFrameUrl) && (mWebFrameUrl.contains("http://") || mWebFrameUrl.contains("https://"));
        if (mWebFrameUrlOk) {
            mFrameBid = Uri.parse(mWebFrameUrl).getQueryParameter("_bid");
        }
        mWebFrameUrlOk = !TextUtils.isEmpty(mFrameBid);
    }

    /**
     * 构造一个webViewBean
     */
    private WebViewBean buildWebViewBean() {
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.webView = createWebView();
        webViewBean.hasLoadUrl = false;
        return webViewBean;
    }

    /**
     * 是否可以使用h5框架
     */
    private boolean canUseWebFrame() {
        //框架地址合理且对应的离线包已就绪
        if (!mWebFrameUrlOk) {
            return false;
        }
        if (isJsFrameExist) {
            return true;
        }
        // Package readiness is asked again on each call until it first reports ready.
        if (OkWebManager.getInstance().getOfflinePackageManager().isOfflinePackageReady(mFrameBid)) {
            isJsFrameExist = true;
            return true;
        }
        return false;
    }

    /**
     * 销毁一个webViewBean
     */
    private void destroyBean(WebViewBean webViewBean) {
        if (webViewBean == null) {
            return;
        }
        //销毁这个webView
        OkWebUtil.destroyWebView(webViewBean.webView);
        webViewBean.webView = null;
    }

    /**
     * 获取一个需要准备加载框架的webViewBean
     */
    private void getBeanLoad(final FetchWebViewListener listener) {
        try {
            // The second onFetch argument is true only when the head bean has loaded the frame and
            // its WebView reports the load finished; every other case hands over a bean that must
            // load the page normally.
            if (mLoadedFramePool.size() < 1) {
                //列表是空的创建一个
                OkWebLog.i(TAG, "getBeanLoad, cache list is null, just create");
                listener.onFetch(buildWebViewBean(), false, WebViewPool.FROM_LOAD_FRAME_QUEUE);
                return;
            }
            // Removing the head takes the bean out of the pool, so clear will not destroy it while
            // it is in use.
            WebViewBean webViewBean = mLoadedFramePool.remove(0);
            if (webViewBean == null) {
                //列表是空的创建一个
                OkWebLog.i(TAG, "getBeanLoad no cache, just create");
                listener.onFetch(buildWebViewBean(), false, WebViewPool.FROM_LOAD_FRAME_QUEUE);
                return;
            }
            if (webViewBean.webView == null) {
                //如果webview没有了，说明这个bean有了问题，重新构造一个bean
                OkWebLog.i(TAG, "getBeanLoad use cache, entity has fault, recreate webView");
                destroyBean(webViewBean);
                listener.onFetch(buildWebViewBean(), false, WebViewPool.FROM_LOAD_FRAME_QUEUE);
                return;
            }
            if (!webViewBean.isLoadHFrame) {
                OkWebLog.i(TAG, "getBeanLoad, not load h5 frame");
                listener.onFetch(webViewBean, false, WebViewPool.FROM_LOAD_FRAME_QUEUE);
                return;
            }
            // A frame load that has not finished makes this bean unusable: it is destroyed, and a
            // bean from the common list is used instead, tagged FROM_COMMON_QUEUE.
            if (!webViewBean.webView.checkJsFrameLoadFinish()) {
                //h5 frame可能加载卡住了
                OkWebLog.i(TAG, "getBeanLoad, load h5 frame is not finish, just call getBeanNoLoad");
                destroyBean(webViewBean);
                getBeanNoLoad(listener);
                return;
            }
            //success
            listener.onFetch(webViewBean, true, WebViewPool.FROM_LOAD_FRAME_QUEUE);
        } catch (Exception e) {
            OkWebLog.e(TAG, "getBeanLoad exception, " + e);
            listener.onFetch(buildWebViewBean(), false, WebViewPool.FROM_LOAD_FRAME_QUEUE);
        }
    }

    /**
     * 获取一个没有加载框架的webViewBean
     */
    private void getBeanNoLoad(final FetchWebViewListener listener) {
        try {
            if (mWebViewPool.size() < 1) {
                //列表是空的创建一个
                OkWebLog.i(TAG, "getBeanNoLoad, list is null, just create");
                listener.onFetch(buildWebViewBean(), false, WebViewPool.FROM_COMMON_QUEUE);
                return;
            }
            WebViewBean webViewBean = mWebViewPool.remove(0);
            if (webViewBean == null) {
                //列表是空的创建一个
                OkWebLog.i(TAG, "getBeanNoLoad no cache, just create");
                listener.onFetch(buildWebViewBean(), false, WebViewPool.FROM_COMMON_QUEUE);
                return;

            }
            if (webViewBean.webView == null) {
                //如果webview没有了，说明这个bean有了问题，重新构造一个bean
                OkWebLog.i(TAG, "getBeanNoLoad use cache, entity has fault, recreate webView");
                destroyBean(webViewBean);
                webViewBean = buildWebViewBean();
            }
            // Beans from the common list are always reported as not having the frame loaded.
            listener.onFetch(webViewBean, false, WebViewPool.FROM_COMMON_QUEUE);
        } catch (Exception e) {
            OkWebLog.e(TAG, "getBeanNoLoad exception, " + e);
            listener.onFetch(buildWebViewBean(), false, WebViewPool.FROM_COMMON_QUEUE);
        }
    }

    private void loadFrame() {
        // Runs on the UI thread after offer's delay and acts only on the head bean. It loads the
        // frame once per bean, appending &_t= and the current time in milliseconds so each load
        // uses a distinct URL. The & works because mWebFrameUrlOk, required before posting,
        // guarantees a query with _bid.
        WebViewBean webViewBean = mLoadedFramePool.get(0);
        if (webViewBean == null || webViewBean.webView == null) {
            return;
        }
        if (!webViewBean.isLoadHFrame) {
            webViewBean.isLoadHFrame = true;
            webViewBean.webView.offlineLoadUrl(mWebFrameUrl + "&_t=" + System.currentTimeMillis());
        }
    }

    /**
     * 清除cache列表
     */
    public void clear() {
        // Cancels a pending frame load first, so loadFrame does not run against lists that are
        // being emptied.
        OkWebThread.removeUITask(mLoadFrameRunnable);

        if (mWebViewPool != null) {
            for (WebViewBean webViewBean : mWebViewPool) {
                if (webViewBean != null) {
                    destroyBean(webViewBean);
                }
            }
            mWebViewPool.clear();
        }

        if (mLoadedFramePool != null) {
            for (WebViewBean webViewBean : mLoadedFramePool) {
                if (webViewBean != null) {
                    destroyBean(webViewBean);
                }
            }
            mLoadedFramePool.clear();
        }
    }

    /**
     * 创建一个webview
     */
    public BaseWebView createWebView() {

        // Falls back to the default creator on first use; WebViews are built with the Application,
        // not an activity.
        if (mWebViewCreator == null) {
            mWebViewCreator = new DefaultWebViewCreator();
        }

        return mWebViewCreator.createWebView(OkWebManager.getInstance().getApplication());

    }

    public void getWebViewBean(boolean isNeedLoadJsFrame, @NonNull final FetchWebViewListener listener) {
        /*当次获取网页，先停止加载线程*/
        OkWebThread.removeUITask(mLoadFrameRunnable);

        // isNeedLoadJsFrame alone is not enough: the frame list is used only when canUseWebFrame
        // confirms a valid frame URL and a ready offline package.
        if (isNeedLoadJsFrame && canUseWebFrame()) {
            //当前策略是可以需要h5 frame，必须外部判断当前bid是有效的
            getBeanLoad(listener);
        } else {
            //当前策略是不需要h5 frame，或者地址不合理
            getBeanNoLoad(listener);
        }
    }

    /**
     * 补充对象池，并按需延时预加载框架
     */
    public void offer(boolean isLoadFrame, long nextLoadJsFrameInterval) {
        // Adds a bean only when the chosen list is empty; this method never adds a second one.
        ArrayList<WebViewBean> beanList = isLoadFrame ? mLoadedFramePool : mWebViewPool;
        if (beanList.size() < 1) {
            //当前列表中没有了，创建填充一个
            beanList.add(buildWebViewBean());
        }

        if (nextLoadJsFrameInterval <= 0) {
            //防止给0
            nextLoadJsFrameInterval = DEFAULT_LOAD_FRAME_INTERVAL;
        }
        // The frame is scheduled only when the frame URL is valid and the frame list's head has a
        // WebView that has not loaded it yet. Example: offer(true, 0) on an empty frame list
        // builds a bean and posts loadFrame after 2000 ms.
        if (mWebFrameUrlOk && needLoadWebFrame()) {
            //预创建 WebView 且预加载框架
            OkWebThread.postUITask(mLoadFrameRunnable, nextLoadJsFrameInterval);
        }
    }

    private boolean needLoadWebFrame() {
        if (mLoadedFramePool == null || mLoadedFramePool.size() < 1) {
            return false;
        }
        WebViewBean webViewBean = mLoadedFramePool.get(0);
        return webViewBean != null && webViewBean.webView != null && !webViewBean.isLoadHFrame;
    }

    /**
     * 预创建一些webview
     */
    public void preCreateWebView() {
        // Fills each list with one fresh bean ahead of first use.
        mWebViewPool.add(buildWebViewBean());
        mLoadedFramePool.add(buildWebViewBean());
    }

    public void releaseWebViewBean(WebViewBean webViewBean, boolean isLoadFrame) {
        if (webViewBean == null) {
            return;
        }
        try {
            if (webViewBean.webView == null) {
                //如果webview没有了，说明这个bean已经被移除了
                destroyBean(webViewBean);
                return;
            }
            //如果这个webview的context还是Activity的context，改成applicationContext
            if (webViewBean.webView.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper baseContext = (MutableContextWrapper) webViewBean.webView.getContext();
                //返回Application的context
                baseContext.setBaseContext(baseContext.getApplicationContext());
            }
            //初始化是否加载的标识
            webViewBean.hasLoadUrl = false;
            //初始化是否加载了框架的标识
            webViewBean.isLoadHFrame = false;
            //放到缓存里面
            ArrayList<WebViewBean> beanList = isLoadFrame ? mLoadedFramePool : mWebViewPool;
            // Both flags were reset above, so a reused bean counts as unloaded and gets its frame
            // loaded again by loadFrame.
            if (!beanList.add(webViewBean)) {
                //放不进去，直接销毁
                destroyBean(webViewBean);
            }
        } catch (Exception e) {
            OkWebLog.e(TAG, "releaseWebViewBean exception, bean is " + webViewBean + ", e is " + e);
            // An IllegalArgumentException leaves the bean undestroyed; any other failure destroys
            // its WebView.
            if (!(e instanceof IllegalArgumentException)) {
                //如果是无法添加到队列中的错误不销毁webview
                destroyBean(webViewBean);
            }
        }
    }

    public interface FetchWebViewListener {

        /**
         * from is FROM_COMMON_QUEUE or FROM_LOAD_FRAME_QUEUE; isNeedLoadFrame is true only when
         * the bean arrives with the frame already loaded and finished.
         */
        void onFetch(WebViewBean webViewBean, boolean isNeedLoadFrame, int from);
    }

}
