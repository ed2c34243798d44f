package com.tencent.tavcam.uibusiness.common.utils;

import android.content.Context;

/**
 * The name the camera UI uses for base.common.utils.DensityUtils.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return com.tencent.tavcam.base.common.utils.DensityUtils.dp2px(context, dp);
    }
}
