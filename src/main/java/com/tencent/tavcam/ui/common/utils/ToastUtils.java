/*
 * Passes camera-page toasts, by text or by string resource id, unchanged to the uibusiness
 * ToastUtils, which has the same method signatures.
 */
package com.tencent.tavcam.ui.common.utils;

import android.content.Context;

/**
 * The name the camera pages use for uibusiness.common.utils.ToastUtils.
 */
public class ToastUtils {

    public static void show(Context context, CharSequence msg) {
        com.tencent.tavcam.uibusiness.common.utils.ToastUtils.show(context, msg);
    }

    public static void show(Context context, int resId) {
        com.tencent.tavcam.uibusiness.common.utils.ToastUtils.show(context, resId);
    }
}
