package com.tencent.okweb.webview;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.tencent.okweb.utils.OkWebLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Cuts the system services' references to a web view's activity context that would leak it.
 */
final class MemoryLeakHelper {
    private static final String TAG = "MemoryLeakHelper";

    private MemoryLeakHelper() {
    }

    /** Turns the accessibility manager off for this context, so that it keeps no web view callbacks. */
    static void disableAccessibility(Context context) {
        try {
            AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (manager != null && manager.isEnabled()) {
                Method setState = AccessibilityManager.class.getDeclaredMethod("setState", int.class);
                setState.setAccessible(true);
                setState.invoke(manager, 0);
            }
        } catch (Throwable e) {
            OkWebLog.w(TAG, "disableAccessibility: " + e);
        }
    }

    /** Samsung's accessibility manager keeps the context it was first asked from: point it at the application. */
    static void clearAccessibilityForSamsung(Context appContext) {
        clearContextField(appContext.getSystemService(Context.ACCESSIBILITY_SERVICE), "mContext", appContext);
    }

    /** Samsung's display manager global keeps the context too. */
    static void clearDisplayManagerForSamsung(Context appContext) {
        clearContextField(appContext.getSystemService(Context.DISPLAY_SERVICE), "mContext", appContext);
    }

    private static void clearContextField(Object service, String name, Context appContext) {
        if (service == null) {
            return;
        }
        try {
            Field field = service.getClass().getDeclaredField(name);
            field.setAccessible(true);
            if (field.get(service) != appContext) {
                field.set(service, appContext);
            }
        } catch (Throwable e) {
            OkWebLog.w(TAG, "clear " + name + ": " + e);
        }
    }
}
