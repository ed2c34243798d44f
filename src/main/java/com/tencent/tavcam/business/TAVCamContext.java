package com.tencent.tavcam.business;

import android.content.Context;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.light.utils.LightSDKUtils;

/**
 * Holds the application context of the camera SDK: the base utilities and the Light SDK's files
 * are set up from it.
 */
public class TAVCamContext {

    public static void init(Context context) {
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        App.onCreate(appContext);
        LightSDKUtils.init(appContext);
    }
}
