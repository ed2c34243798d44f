/*
 * Exposes the "app" JavaScript module: page scripts call its annotated methods with string maps,
 * and it answers either through JSCallDispatcher or by notifying listeners that the host sets.
 * beginDraw and endDraw pass a true/false flag to the WebScrollControl. sendMessage passes the
 * page-finished signal to the PageFinishListener. isAppInstalled checks the device's installed
 * packages off the calling thread before replying. Both listeners are plain fields set through
 * their setters and may be null, in which case the related calls do nothing.
 */
package com.tencent.ilivesdk.webcomponent.js;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.List;
import java.util.Map;

/**
 * 本地库供html里app.js文件调用的接口
 */
public class AppJavascriptInterface extends BaseJSModule {
    public static final String TAG = "AppJavascriptInterface";

    /**
     * 页面加载完成后的Listener,html里回调给SDK
     */
    private PageFinishListener mFinishListener;

    /**
     * Receives true when the page starts drawing and false when it ends, as sent by beginDraw and
     * endDraw.
     */
    public interface WebScrollControl {
        void onScroll(boolean status);
    }

    /**
     * 页面加载完成后的Listener
     */
    public interface PageFinishListener {
        void finish();
    }

    public AppJavascriptInterface(BaseWebClient manager) {
        super(manager);
    }

    @NewJavascriptInterface
    public void beginDraw(Map<String, String> params) {
        if (mWebScrollControl != null) {
            mWebScrollControl.onScroll(true);
        }
    }

    @NewJavascriptInterface
    public void endDraw(Map<String, String> params) {
        if (mWebScrollControl != null) {
            mWebScrollControl.onScroll(false);
        }
    }

    /**
     * 供js调用的，检查packageName是否安装
     *
     * @param params
     */
    @NewJavascriptInterface
    public void isAppInstalled(Map<String, String> params) {
        // An empty or missing identifier logs an error and returns without calling back, so the
        // page gets no answer.
        final String packageName = params.get("identifier");
        final String callback = params.get("callback");
        if (TextUtils.isEmpty(packageName)) {
            LogUtil.e(TAG, "packageName is Null");
            return;
        }
        // The full installed-package list is read on the logic thread rather than on the caller's
        // thread.
        ThreadCenter.postLogicTask(new Runnable() {
            @Override
            public void run() {
                List<PackageInfo> packageInfoList = WebComponentManager.getInstance().getContext().getPackageManager().getInstalledPackages(0);
                if (packageInfoList != null) {
                    for (PackageInfo info : packageInfoList) {
                        // Linear scan where the first exact package-name match replies installed=1
                        // with its versionName and ends the task; a finished scan with no match
                        // replies installed=0.
                        if (packageName.equals(info.packageName)) {
                            JSCallDispatcher.with(mWebClient.getJsSender())
                                    .callback(callback)
                                    .errCode(0)
                                    .useOldFunc(true)
                                    .addResultKV("installed", 1)
                                    .addResultKV("version", info.versionName)
                                    .dispatcher();
                            return;
                        }
                    }
                    JSCallDispatcher.with(mWebClient.getJsSender())
                            .callback(callback)
                            .errCode(0)
                            .useOldFunc(true)
                            .addResultKV("installed", 0)
                            .dispatcher();
                } else {
                    // A null package list only logs, and the page receives no callback.
                    LogUtil.e(TAG, "packageInfoList is Null");
                }
            }
        });
    }

    /**
     * js调用sendMessage接口可以发送给SDK，根据消息体做不同处理，目前仅处理了页面加载的消息
     *
     * @param params
     */
    @NewJavascriptInterface
    public void sendMessage(Map<String, String> params) {
        String messageId = params.get("messageID");
        // Only the messageID "pageFinished" is acted on, and only when a listener is set; other
        // IDs are ignored.
        if ("pageFinished".equals(messageId) && mFinishListener != null) {
            mFinishListener.finish();
        }
    }

    public void setPageFinishListener(PageFinishListener listener) {
        this.mFinishListener = listener;
    }

    @Override
    public void onJsCreate() {

    }

    @Override
    public void onJsDestroy() {

    }

    public WebScrollControl mWebScrollControl;

    public void setWebScrollControlListener(WebScrollControl webScrollControl) {
        this.mWebScrollControl = webScrollControl;
    }

    @Override
    public String getName() {
        return "app";
    }
}
