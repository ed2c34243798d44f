package com.tencent.ilive.effect.light.render.config;

import android.content.Context;

import com.tencent.ilive.effect.light.render.light.LightSDKUtils;

/** Sets up the live beauty effects before the Light SDK loads: the app context and the template and LUT assets. */
public class LightLiveConfig {

    public static void init(Context context) {
        LightSDKUtils.init(context.getApplicationContext());
    }
}
