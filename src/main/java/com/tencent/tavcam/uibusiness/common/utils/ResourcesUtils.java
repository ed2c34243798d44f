/*
 * Gives static access to resources and resource strings through the application context held by
 * App, so callers need no Activity.
 */
package com.tencent.tavcam.uibusiness.common.utils;

import android.content.res.Resources;

import com.tencent.tavcam.base.common.App;

public class ResourcesUtils {
    public static Resources getResources() {
        return App.getContext().getResources();
    }

    public static String getString(int resId) {
        return App.getContext().getString(resId);
    }
}
