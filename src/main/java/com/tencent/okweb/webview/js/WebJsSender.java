/*
 * Implements IJsSender by turning each JsCallBean into a JsCallBackTask bound to the held
 * BaseWebView, then sending it on the main thread. notifyJs is the entry point. callJs copies the
 * callback name, code, timestamp and result map into the task and uses isUseOldFunc to choose the
 * legacy or the current send format. Once destroy clears the view reference, later notifications
 * are ignored.
 */
package com.tencent.okweb.webview.js;

import android.os.Looper;

import com.tencent.okweb.framework.calljs.IJsSender;
import com.tencent.okweb.framework.calljs.JsCallBean;
import com.tencent.okweb.thread.OkWebThread;
import com.tencent.okweb.webview.BaseWebView;

import java.util.HashMap;
import java.util.Map;

public class WebJsSender implements IJsSender {

    private BaseWebView mWebView;

    public WebJsSender(final BaseWebView webView) {
        this.mWebView = webView;
    }

    private void callJs(final JsCallBean callBean) {
        // Without a callback name there is no function to call, and after destroy the view is
        // null.
        if (callBean.mCallback == null || mWebView == null) {
            return;
        }
        // The task is built on the calling thread; only the send itself is moved to the UI thread.
        final JsCallBackTask task = new JsCallBackTask(mWebView);
        task.setCallback(callBean.mCallback);
        task.setErrorCode(callBean.mErrorCode);
        task.setRemoteCallTimestamp(callBean.mRemoteCallTimestamp);
        HashMap<String, Object> map = callBean.mResultMap;
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                task.putResult(entry.getKey(), entry.getValue());
            }
        }
        // Calls from other threads are posted through postUITask, while main-thread calls send at
        // once and so stay in order with the caller.
        if (!isMainThread()) {
            OkWebThread.postUITask(new Runnable() {
                @Override
                public void run() {
                    if (callBean.isUseOldFunc) {
                        task.sendResultLegacy();
                    } else {
                        task.sendResult();
                    }
                }
            }, true);
        } else {
            if (callBean.isUseOldFunc) {
                task.sendResultLegacy();
            } else {
                task.sendResult();
            }
        }
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public void destroy() {
        mWebView = null;
    }

    @Override
    public void notifyJs(final JsCallBean jsCallBean) {
        if (jsCallBean == null) {
            return;
        }
        callJs(jsCallBean);
    }
}
