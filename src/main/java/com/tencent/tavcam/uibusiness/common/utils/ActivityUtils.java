/*
 * Finds the Activity behind a View or Context by unwrapping ContextWrapper layers until it reaches
 * an Activity, an Application or a context that is not a wrapper. Both getActivity overloads hand
 * that unwrapping to getBaseContext and return null when the result is not an Activity.
 */
package com.tencent.tavcam.uibusiness.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class ActivityUtils {
    /**
     * 取出该View下的父布局的Activity
     */
    public static Activity getActivity(View view) {
        if (view == null) return null;
        Context context = view.getContext();

        context = getBaseContext(context);

        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }

    public static Context getBaseContext(Context context) {
        // Application and Activity are themselves ContextWrappers, so the walk has to stop at them
        // here or it would descend into their own base context.
        if (context == null ||
                context instanceof Application ||
                context instanceof Activity) {
            return context;
        }

        if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;

            return getBaseContext(contextWrapper.getBaseContext());
        }

        return context;
    }

    /**
     * 取出对应Context的Activity
     */
    public static Activity getActivity(Context context) {
        context = getBaseContext(context);
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }
}
