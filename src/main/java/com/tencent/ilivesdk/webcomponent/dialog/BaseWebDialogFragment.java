/*
 * Hosts a web page inside a dialog fragment and keeps the web client in step with the fragment's
 * lifecycle. onCreate reads the URL and preload flag from the arguments; onCreateView inflates the
 * subclass layout, takes the web and loading containers from the subclass, and then initWebPage
 * builds the client, registers script modules in a fixed order and loads the URL. Start, stop,
 * pause, resume and view destruction are forwarded to the adapter, and start/stop visibility is
 * reported to the page through its "visibilitychange" callback. Background settings made before
 * the WebView exists are stored and applied when the binding proxy hands the WebView over.
 */
package com.tencent.ilivesdk.webcomponent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.ilivesdk.webcomponent.R;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.ilivesdk.webcomponent.js.ReportJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.binding.BindingProxyCreator;
import com.tencent.okweb.framework.binding.IBindingProxy;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.core.client.WebBuilder;
import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.framework.core.ui.IWebParentProxy;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.BaseJSModuleRegistry;
import com.tencent.okweb.framework.widget.IWebRefreshParent;
import com.tencent.okweb.utils.Provider;
import com.tencent.okweb.webview.BaseWebView;
import com.tencent.okweb.webview.adapter.WebViewAdapter;
import com.tencent.okweb.webview.binding.IWebViewBindingProxy;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

/**
 * Dialogfragment容器，只处理解析完H5代码之前的事务 WebAdapter上的生命周期需要调用
 */
public abstract class BaseWebDialogFragment extends DialogFragment implements IWebParentProxy {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * 防止Fragment恢复时cookie丢失, 置本字段为true可以在onResume做cookie恢复
     */
    public boolean mPlantCookieWhenResume = false;
    public BaseWebAdapter mWebAdapter;
    public BaseWebClient mWebClient;
    /**
     * Filled from the "url" argument; initWebPage uses its own url parameter only when this is
     * still empty.
     */
    public String mUrl;
    public Dialog mDialog;
    public FrameLayout mWebContainer;
    public FrameLayout mLoadingContainer;
    public boolean mPreload = false;
    public boolean cancelOnTouchOutSide = true;
    public BaseWebView mWebView;
    private int mWebViewBackgroundColor = Color.WHITE;
    /**
     * -1 means no resource has been set, and setWebViewBackgroundResource skips values below 0.
     */
    private int mWebViewBackgroundResource = -1;
    /**
     * Modules queued before the client exists; they are registered only inside initWebPage.
     */
    private ArrayList<BaseJSModule> cusAddJsModules = new ArrayList<>();
    private DialogInterface.OnDismissListener mOnDismissListener;

    private void initWebManager() {
        // The binding proxy is made only for a WebViewAdapter; when the WebView is created it is
        // kept in mWebView and the stored color and resource are reapplied, so values set earlier
        // take effect. No refresh layout is supplied.
        mWebClient = WebBuilder.with(mUrl, this)
                .setJSModuleRegistry(new BaseJSModuleRegistry())
                .setBindingProxyCreator(new BindingProxyCreator() {
                    @Override
                    public IBindingProxy getBindingProxy(BaseWebAdapter webAdapter) {
                        if (webAdapter instanceof WebViewAdapter) {
                            return new IWebViewBindingProxy() {

                                @Override
                                public void initWebViewExtra(BaseWebView webView) {
                                    mWebView = webView;
                                    setWebViewBackgroundColor(mWebViewBackgroundColor);
                                    setWebViewBackgroundResource(mWebViewBackgroundResource);
                                }

                                @Override
                                public IWebRefreshParent createRefreshLayout() {
                                    return null;
                                }
                            };
                        }
                        return null;
                    }
                })
                .build();
    }

    public void addCustomJsModule(final BaseJSModule jsModule) {
        // Takes effect only if added before initWebPage runs, because registerCustomJsModule is
        // called only from there.
        cusAddJsModules.add(jsModule);
    }

    /**
     * 需要关闭fragment容器时调用此接口
     */
    @Override
    public void closeCurrentPage() {
        // Uses the state-loss variant so closing from script after the state has been saved still
        // goes through.
        dismissAllowingStateLoss();
    }

    @Override
    public WebConfig createWebConfig() {
        return new WebConfig.Builder()
                .setNeedHardwareAcceleration(true)
                .setNeedLoading(true)
                .setNeedErrorView(true)
                .build();
    }

    @Override
    public void dismiss() {
        // Exceptions from dismissing, such as a call after the state was saved, are logged instead
        // of thrown.
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtil.printException(e);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.printException(e);
        }
    }

    @Override
    public FragmentManager getNormalFragmentManager() {
        FragmentActivity fragmentActivity = getActivity();
        // Null while the fragment is not attached to an activity.
        if (fragmentActivity != null) {
            return fragmentActivity.getSupportFragmentManager();
        } else {
            return null;
        }
    }

    @Override
    public Activity getParentActivity() {
        return getActivity();
    }

    public abstract int getLayout();

    public FragmentManager getV4FragmentManager() {
        // Always null here unless a subclass overrides it.
        return null;
    }

    /**
     * Runs the setup at most once per adapter; the preload parameter is not read, and a false
     * result means no adapter was produced.
     */
    public boolean initWebPage(boolean preload, String url) {
        // 防止多次初始化
        if (mWebAdapter != null) {
            return true;
        }

        LogUtil.e(TAG, "[deeplink] initWebPage called");

        // A URL from the arguments wins: argument "a" with parameter "b" loads "a".
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = url;
        }

        // 初始化框架
        initWebManager();

        // 先添加要注册的JsModule，都是要在registerJSModuleExtra重先要注册的module之前
        registerJSModuleExtra(new ReportJavascriptInterface(mWebClient));
        // initWebManager must run first because each registration uses mWebClient; each
        // registration clears the modules already held under that name, and custom modules come
        // last.
        registerJSModuleExtra();
        registerCustomJsModule();

        mWebAdapter = mWebClient.getWebAdapter();

        // On failure mWebAdapter stays null, so a later call repeats the whole setup instead of
        // returning early.
        if (mWebAdapter == null) {
            LogUtil.e(TAG, "create wrapper failed");
            return false;
        }

        // Needs both containers, which onCreateView sets before calling initWebPage.
        mWebClient.onCreate(mLoadingContainer, mWebContainer);
        mWebClient.loadUrl(mUrl);

        return true;
    }

    public abstract void initView(View view);

    public abstract void initDialog(Dialog dialog);

    public abstract void registerJSModuleExtra();

    public abstract FrameLayout getWebContainer(View parentView);

    public abstract FrameLayout getLoadingContainer(View parentView);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // Without arguments mUrl stays null and mPreload false.
        Bundle extras = getArguments();
        if (null != extras) {
            mUrl = extras.getString("url");
            mPreload = extras.getBoolean("mPreload");
        }

        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AppDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        Log.i(TAG, "into onCreateView");

        // Subclasses supply a layout id; 0 returns no view at all.
        int layout = getLayout();
        if (layout == 0) {
            LogUtil.e(TAG, "layout id is cannot 0");
            return null;
        }
        // 不指定父容器进行inflate
        View rootView = inflater.inflate(layout, null);

        mWebContainer = getWebContainer(rootView);
        mLoadingContainer = getLoadingContainer(rootView);

        initView(rootView);

        // Checked after initView, and a null web container throws IllegalArgumentException.
        if (mWebContainer == null) {
            throw new IllegalArgumentException("web container is cannot null");
        }
        // 初始化失败
        if (!initWebPage(mPreload, mUrl)) {
            // On failure the dialog is not stored, so mDialog stays null and cancelOnTouchOutSide
            // is not applied.
            return rootView;
        }
        // Kept so setCancelOnTouchOutSide can update it later and onDestroyView can hand it to the
        // dismiss listener.
        mDialog = getDialog();
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutSide);

        LogUtil.i("InfoWebViewDialog", "onCreateView end");
        return rootView;
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "into onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, "into onDestroyView");
        super.onDestroyView();
        // The adapter is told of destruction before the client is destroyed, and both are nulled
        // so a new view would build them again.
        if (mWebAdapter != null) {
            mWebAdapter.onActivityDestroy();
        }
        if (mWebClient != null) {
            mWebClient.destroy();
        }
        mWebClient = null;
        mWebAdapter = null;

        // The listener is called on view destruction with mDialog, which is null if setup failed.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(mDialog);
        }
    }

    @Override
    public void onPause() {
        LogUtil.i(TAG, "into onPause");
        super.onPause();
        if (mWebAdapter != null) {
            mWebAdapter.onActivityPause();
        }
        // The manager is told of every pause, even when no adapter exists.
        WebComponentManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        LogUtil.i(TAG, "into onResume");
        super.onResume();
        // initDialog receives mDialog on each resume, including when it is null.
        initDialog(mDialog);
        // Cookies are planted again only when the flag is set and a URL is known.
        if (mPlantCookieWhenResume && !TextUtils.isEmpty(mUrl)) {
            OkWebManager.getInstance().getOkWebCookie().plant(mUrl);
        }
        if (mWebAdapter != null) {
            mWebAdapter.onActivityResume();
        }
        WebComponentManager.getInstance().onResume(mWebClient);

        // State 1 tells the page it is visible again, paired with state 0 in onStop.
        String callback = mWebClient.getCallback("visibilitychange");
        JSCallDispatcher.with(mWebClient.getJsSender())
                        .addResultKV("state", 1)
                        .callback(callback)
                        .errCode(0)
                        .useOldFunc(false)
                        .dispatcher();
    }

    @Override
    public void onStart() {
        LogUtil.i(TAG, "into onStart");
        super.onStart();
        if (mWebAdapter != null) {
            mWebAdapter.onActivityStart();
        }
    }

    @Override
    public void onStop() {
        LogUtil.i(TAG, "into onStop");
        super.onStop();
        if (mWebAdapter != null) {
            mWebAdapter.onActivityStop();
        }

        // State 0 reports that the page is no longer visible.
        String callback = mWebClient.getCallback("visibilitychange");
        JSCallDispatcher.with(mWebClient.getJsSender())
                        .addResultKV("state", 0)
                        .callback(callback)
                        .errCode(0)
                        .useOldFunc(false)
                        .dispatcher();
    }

    public void registerCustomJsModule() {
        if (cusAddJsModules.size() > 0) {
            // Each module gets the current client before registration, in the order it was added.
            for (BaseJSModule module : cusAddJsModules) {
                module.setBaseWebClient(mWebClient);
                registerJSModuleExtra(module);
            }
        }
    }

    public void registerJSModuleExtra(final BaseJSModule module) {
        // Clears any modules held under the same name, then registers a provider that always
        // returns this one instance, so it is shared, not recreated.
        if (mWebClient.getJsModuleProvider().getJSModules(module.getName()) != null) {
            mWebClient.getJsModuleProvider().getJSModules(module.getName()).clear();
        }

        mWebClient.getJsModuleProvider()
                .registerJsModuleLazy(module.getName(), new Provider<BaseJSModule>() {
            @Override
            public BaseJSModule get() {
                return module;
            }
        });
    }

    public void setCancelOnTouchOutSide(boolean cancelOnTouchOutSide) {
        // Stored for onCreateView and applied at once if the dialog already exists.
        this.cancelOnTouchOutSide = cancelOnTouchOutSide;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancelOnTouchOutSide);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Called from onDestroyView, not by the dialog itself.
        this.mOnDismissListener = listener;
    }

    /**
     * 设置WebView的背景颜色，WebView尚未创建时在创建后生效
     */
    public void setWebViewBackgroundColor(int color) {
        mWebViewBackgroundColor = color;
        // Only stores the color until the WebView exists.
        if (mWebView != null) {
            mWebView.setBackgroundColor(mWebViewBackgroundColor);
        }
    }

    /**
     * 设置WebView背景资源，资源id大于0时先清除背景色
     */
    public void setWebViewBackgroundResource(int resId) {
        mWebViewBackgroundResource = resId;
        // With resource 0 the color is kept and setBackgroundResource(0) removes the background
        // drawable; the default -1 skips both steps.
        if (mWebViewBackgroundResource >= 0 && mWebView != null) {
            if (mWebViewBackgroundResource > 0) {
                mWebView.setBackgroundColor(Color.TRANSPARENT);
            }
            mWebView.setBackgroundResource(mWebViewBackgroundResource);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Failures while showing are printed and not thrown.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            // Returns 0 when showing throws; otherwise the value from the superclass.
            return super.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

}
