/*
 * Gives the mask component a logger and a factory that builds Lottie animation views for a given
 * Context.
 */
package com.tencent.ilive.linkmicmaskcomponent_interface;

import android.content.Context;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;

public interface LinkMicMaskComponentAdapter {

    LogInterface getLog();
    LottieAnimationViewInterface getLottieAnimationView(Context context);
}
