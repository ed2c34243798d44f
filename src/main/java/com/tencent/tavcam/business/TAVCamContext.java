package com.tencent.tavcam.business;

import android.content.Context;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.light.utils.LightSDKUtils;

/**
 * Holds the application context of the camera SDK: the base utilities, the capture's camera agents
 * and the Light SDK's files are set up from it.
 */
public class TAVCamContext {

    public static void init(Context context) {
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        App.onCreate(appContext);
        LightCamera.setAppContext(appContext);
        LightSDKUtils.init(appContext);
    }
}
