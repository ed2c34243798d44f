/*
 * Unwraps a Context through its ContextWrapper layers until it reaches an Application or an
 * Activity. getActivity then returns that base only when it is a FragmentActivity, and null for
 * any other result, such as an Application.
 */
package com.tencent.tavcam.ui.camera.illustrate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class ActivityUtils {
    /**
     * 通过Context片段，向上递归找出FragmentActivity
     */
    @Nullable
    public static FragmentActivity getActivity(Context context) {
        Context base = getBaseContext(context);
        if (base instanceof FragmentActivity) {
            return (FragmentActivity) base;
        }
        return null;
    }

    @Nullable
    public static Context getBaseContext(Context context) {
        // The check comes before unwrapping because Application and Activity are ContextWrappers
        // themselves and would otherwise be unwrapped past.
        if (context instanceof Application || context instanceof Activity) {
            return context;
        }

        if (context instanceof ContextWrapper) {
            return getBaseContext(((ContextWrapper) context).getBaseContext());
        }
        return context;
    }
}
