package com.tencent.ilivesdk.webcomponent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.ilivesdk.webcomponent.utils.LogUtil;

/**
 * Opens a web page of the SDK (the intent names the page's activity and carries its "url").
 */
public class StartWebViewHelper {
    private static final String TAG = "StartWebViewHelper";

    public static boolean startInnerWebView(Context context, Intent intent) {
        return startInnerWebView(context, intent, null);
    }

    /**
     * The title, when given, is the page's bar title until the page sets its own.
     */
    public static boolean startInnerWebView(Context context, Intent intent, String title) {
        if (context == null || intent == null) {
            return false;
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "start web page failed: " + e);
            return false;
        }
    }
}
