/*
 * Stand-in for the X5 web engine SDK (com.tencent.smtt): only the members that the project calls. There is no X5 core
 * here; pages load in Android's own android.webkit.WebView, which this package hands every call on to.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** No X5 core can be had: initialisation reports the system web view, which is always used. */
public class QbSdk {
    private static final Map<String, Object> sSettings = new HashMap<>();

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        if (settings != null) {
            sSettings.putAll(settings);
        }
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void forceSysWebView() {
    }
}
