/*
 * Shows text toasts through one shared Toast built once from the application context by the TOAST
 * singleton. That Toast is reused, with its text, duration and gravity set anew before each show.
 * Every show overload ends in one of two CharSequence methods, one taking a Context and one taking
 * an Activity. These drop empty text and skip callers whose Activity is finishing, destroyed or
 * hidden. They then call showImmediately on the main thread, posting to it through ThreadManager
 * when called from another thread.
 */
package com.tencent.tavcam.uibusiness.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.tencent.tavcam.base.common.thread.ThreadManager;

public final class ToastUtils {

    private static final int DEFAULT_GRAVITY = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    /**
     * A null context or a failure in makeText leaves nothing cached, so the next call retries and
     * showImmediately quietly does nothing meanwhile.
     */
    private static final Singleton<Toast, Context> TOAST = new Singleton<Toast, Context>() {
        @SuppressLint("ShowToast")
        @Override
        public Toast create(Context context) {
            if (context == null || context.getApplicationContext() == null) {
                return null;
            }

            try {
                // Created with null text; showImmediately sets the real text before every show.
                return Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
            } catch (Throwable ignored) {
            }

            return null;
        }
    };

    private ToastUtils() {
    }

    /**
     * 拿到 Toast 实例
     */
    public static Toast get(Context context) {
        return TOAST.get(context);
    }

    private static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    private static boolean shouldShow(Context context) {
        if (context == null) {
            return false;
        }

        // An application context always passes without further checks.
        if (context == context.getApplicationContext()) {
            return true;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The cast makes overload resolution pick shouldShow(Activity), so this is not a
            // recursive call to the Context version.
            return shouldShow(activity);
        }

        // Any other context passes unchecked, for example a service or a wrapper around an
        // Activity, since a wrapper is not itself an Activity.
        return true;
    }

    public static void show(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    private static void showImmediately(Context context, CharSequence msg, int duration, int gravity) {
        Toast toast = TOAST.get(context);
        if (toast == null) {
            return;
        }

        // Failures while updating or showing the toast are swallowed so they never reach the
        // caller.
        try {
            toast.setText(msg);
            toast.setDuration(duration);
            // Keeps the toast's current x and y offsets and changes only its gravity.
            toast.setGravity(gravity, toast.getXOffset(), toast.getYOffset());
            toast.show();
        } catch (Throwable ignored) {
        }
    }

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration) {
        show(context, resId, duration, DEFAULT_GRAVITY);
    }

    private static boolean shouldShow(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (activity.isFinishing()) {
            return false;
        }

        if (activity.isDestroyed()) {
            return false;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }

        // Only a VISIBLE decor view passes; INVISIBLE or GONE windows get no toast.
        return window.getDecorView().getVisibility() == View.VISIBLE;
    }

    public static void show(Context context, CharSequence msg, int duration) {
        show(context, msg, duration, DEFAULT_GRAVITY);
    }

    public static void show(Context context, int resId, int duration, int gravity) {
        // A resId of 0 becomes null text, which the CharSequence overload then ignores.
        show(context, resId == 0 ? null : getString(context, resId), duration, gravity);
    }

    public static void show(Context context, CharSequence msg, int duration, int gravity) {
        if (msg == null || msg.length() == 0) {
            return;
        }

        if (!shouldShow(context)) {
            return;
        }
        // Using the application context here matches the context the singleton was built from and
        // keeps the caller's Activity out of the posted lambda.
        context = context.getApplicationContext();

        // On the main thread the toast is shown before this returns; otherwise the work is posted
        // and this call returns before it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showImmediately(context, msg, duration, gravity);
        } else {
            // The lambda needs an effectively final variable, and context was reassigned above.
            Context finalContext = context;
            ThreadManager.runOnUiThread(() -> showImmediately(finalContext, msg, duration, gravity));
        }
    }

    public static void show(Activity activity, int resId) {
        show(activity, resId, Toast.LENGTH_SHORT);
    }

    public static void show(Activity activity, CharSequence msg) {
        show(activity, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Activity activity, int resId, int duration) {
        show(activity, resId == 0 ? null : getString(activity, resId), duration, DEFAULT_GRAVITY);
    }

    public static void show(Activity activity, CharSequence msg, int duration) {
        show(activity, msg, duration, DEFAULT_GRAVITY);
    }

    public static void show(Activity activity, int resId, int duration, int gravity) {
        show(activity, resId == 0 ? null : getString(activity, resId), duration, gravity);
    }

    public static void show(Activity activity, CharSequence msg, int duration, int gravity) {
        if (msg == null || msg.length() == 0) {
            return;
        }

        if (!shouldShow(activity)) {
            return;
        }

        // Taken only after shouldShow confirms the Activity is alive and visible, so later thread
        // hops hold the application context rather than the Activity.
        Context appContext = activity.getApplicationContext();

        if (Looper.myLooper() == Looper.getMainLooper()) {
            showImmediately(appContext, msg, duration, gravity);
        } else {
            ThreadManager.runOnUiThread(() -> showImmediately(appContext, msg, duration, gravity));
        }
    }
}
