/*
 * Delivers a result to a web page by loading a "javascript:" URL that calls a named function with
 * a JSON payload holding a code, a result object and an optional timestamp. The setters return the
 * task itself so calls can be chained, and the callback name and result keys must be set before
 * sendResult or sendResultLegacy is called. Both send methods build the payload in buildResultJson
 * and pass the URL to evaluateJs. Below API 19, evaluateJs first tries the nested reflection
 * helper and falls back to loadUrl when the helper returns false.
 */
package com.tencent.okweb.webview.js;

import android.os.Build;
import android.os.Message;

import com.tencent.okweb.utils.OkWebLog;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCallBackTask {

    private static final String TAG = "JsCallBackTask";

    /**
     * Function name placed verbatim before the parentheses; if it was never set, string
     * concatenation puts the text "null" there.
     */
    private String callback;

    private WebView webView;

    private int errorCode;

    /**
     * When true, the log line holds the whole URL including the payload; otherwise it holds only
     * the callback name and the code.
     */
    private boolean detailLog = false;

    /**
     * Accumulates the putResult entries; every send from this task reads the same object, so
     * sending twice repeats the same keys.
     */
    private JSONObject result = new JSONObject();

    /**
     * Zero or a negative value means no timestamp, because only positive values are added to the
     * payload.
     */
    private long remoteCallTimestamp = 0;

    public JsCallBackTask(WebView webView) {
        this.webView = webView;
    }

    /**
     * 构建Json对象
     */
    private JSONObject buildResultJson() {
        // Example: code 0, result {"a":1} and timestamp 5 give
        // {"code":0,"result":{"a":1},"remoteCallTimestamp":5}; a null return makes both send
        // methods skip the call.
        JSONObject eventResultJson = null;
        eventResultJson = new JSONObject();
        try {
            eventResultJson.put("code", errorCode);
            eventResultJson.put("result", result);
            if (remoteCallTimestamp > 0) {
                eventResultJson.put("remoteCallTimestamp", remoteCallTimestamp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return eventResultJson;
    }

    /**
     * 调用JS
     */
    private void evaluateJs(String urlStr) {
        // A null web view drops the call without writing any log line.
        if (null != webView) {
            if (Build.VERSION.SDK_INT < 19) {
                if (!LoadUrlLowLevel19.loadUrlByCore(webView, urlStr)) {
                    webView.loadUrl(urlStr);
                }
            } else {
                webView.loadUrl(urlStr);
            }
            if (detailLog) {
                OkWebLog.i("JS_CALL", "end, url is " + urlStr);
            } else {
                OkWebLog.i("JS_CALL", "end, javascript: " + callback + " mErrorCode: " + errorCode);
            }
        }
    }

    /**
     * 返回结果给JS。
     * 返回格式为 'callback({json})'形式
     */
    public void sendResult() {
        JSONObject eventResultJson = buildResultJson();
        if (eventResultJson == null) {
            return;
        }
        // Inserts the payload as a raw object literal, e.g. javascript:cb({"code":0,"result":{}}).
        evaluateJs("javascript:" + callback + "(" + eventResultJson.toString() + ")");
    }

    /**
     * 返回结果给JS。
     * 返回格式为 'callback('{json}')'形式
     */
    @Deprecated
    public final void sendResultLegacy() {
        JSONObject eventResultJson = buildResultJson();
        if (eventResultJson == null) {
            return;
        }
        // Passes the payload as a single-quoted string. Backslashes are doubled first and quotes
        // escaped second, so the backslashes added for quotes are not doubled again: it's becomes
        // 'it\'s'.
        evaluateJs("javascript:" + callback + "('" + eventResultJson.toString().replace("\\", "\\\\").replace("'", "\\'") + "')");
    }

    /**
     * 设置回调
     */
    public JsCallBackTask setCallback(String callBack) {
        this.callback = callBack;
        return this;
    }

    /**
     * 设置日志是否详细,是否输出fullUrl
     */
    public JsCallBackTask setDetailLog(boolean verbose) {
        this.detailLog = verbose;
        return this;
    }

    /**
     * 设置返回码
     */
    public JsCallBackTask setErrorCode(int eventResult) {
        this.errorCode = eventResult;
        return this;
    }

    /**
     * 向 result 中存入键值
     */
    public JsCallBackTask putResult(String key, Object value) {
        try {
            // JSONObject.put replaces an existing key with the same name. A rejected value, such
            // as a non-finite double, is logged and skipped, and the chain continues.
            result.put(key, value);
        } catch (JSONException e) {
            OkWebLog.i(TAG, "keyValue exception， key is " + key + ", e is " + e.toString());
        }
        return this;
    }

    /**
     * 设置远程调用时间戳
     */
    public JsCallBackTask setRemoteCallTimestamp(long remoteCallTimestamp) {
        this.remoteCallTimestamp = remoteCallTimestamp;
        return this;
    }

    /**
     * API 19 以前 loadUrl 需要使用 reflection 方式调用被hide掉的函数
     */
    public static class LoadUrlLowLevel19 {

        private static final int MSG_LOAD_URL = 194;

        private LoadUrlLowLevel19() {
        }

        public static boolean loadUrlByCore(WebView webView, String js) {
            // Defaults keep the lookup working if the mProvider step fails: mWebViewCore is then
            // searched on WebView itself.
            Object mProvider = webView;
            Class clz = WebView.class;
            try {
                Field field = WebView.class.getDeclaredField("mProvider");
                field.setAccessible(true);
                mProvider = field.get(webView);
                clz = mProvider.getClass();

            } catch (Throwable e) {
                OkWebLog.printStackTrace(e);
            }
            Object mWebViewCore;
            try {
                Field field = clz.getDeclaredField("mWebViewCore");
                field.setAccessible(true);
                mWebViewCore = field.get(mProvider);
                // With no core object nothing can take the message, and the false return makes the
                // caller use loadUrl.
                if (mWebViewCore == null) {
                    return false;
                }

                Class coreClass = mWebViewCore.getClass();
                Method sendMethod = coreClass.getDeclaredMethod("sendMessage", Message.class);
                sendMethod.setAccessible(true);
                // The message has no target handler; its what field is MSG_LOAD_URL and its obj is
                // the URL, and the core's sendMessage dispatches it.
                Message message = Message.obtain(null, MSG_LOAD_URL, js);
                try {
                    sendMethod.invoke(mWebViewCore, message);
                } catch (Throwable e) {
                    OkWebLog.printStackTrace(e);
                    return false;
                }
            } catch (Throwable e) {
                OkWebLog.printStackTrace(e);
                return false;
            }
            // Reached only when every lookup and the invoke finished without throwing.
            return true;
        }
    }

}
