/*
 * Shows text or resource-string toasts. Every overload funnels into the four-argument showToast,
 * which drops empty text, builds a short or long toast, optionally centres it with a vertical
 * offset and shows it on the main thread. onCreate must run first, because without a context
 * nothing is shown.
 */
package com.tencent.falco.base.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.tencent.falco.base.libapi.toast.ToastInterface;

/**
 * Shows the messages as system toasts on the main thread; an empty message shows nothing.
 */
public class ToastService implements ToastInterface {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    @Override
    public void onCreate(Context context) {
        // Keeps the application context when one exists, rather than the context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, false, 0);
    }

    @Override
    public void showToast(int msgResId) {
        // Before onCreate the resource can't be resolved, so the call is ignored.
        if (context != null) {
            showToast(context.getString(msgResId));
        }
    }

    @Override
    public void showToast(String msg, boolean isLong) {
        showToast(msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, false, 0);
    }

    @Override
    public void showToast(String msg, int duration) {
        showToast(msg, duration, false, 0);
    }

    @Override
    public void showToast(String msg, int duration, boolean center) {
        showToast(msg, duration, center, 0);
    }

    @Override
    public void showToast(final String msg, final int duration, final boolean center, final int yOffset) {
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Any duration other than LENGTH_LONG becomes LENGTH_SHORT, e.g. a duration of
                // 5000 gives a short toast.
                Toast toast = Toast.makeText(context, msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                if (center) {
                    // The offset applies only to centred toasts.
                    toast.setGravity(Gravity.CENTER, 0, yOffset);
                }
                toast.show();
            }
        };
        // Toasts are shown from the main looper: the toast runs at once when already on it, and is
        // posted otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
