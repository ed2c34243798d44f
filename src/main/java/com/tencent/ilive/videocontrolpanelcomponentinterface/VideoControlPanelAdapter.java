/*
 * Abstract factory that the host implements to supply a Lottie animation view for a given Context.
 */
package com.tencent.ilive.videocontrolpanelcomponentinterface;

import android.content.Context;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;

public abstract class VideoControlPanelAdapter {

    /**
     * lottie库对象
     */
    public abstract LottieAnimationViewInterface getLottieView(Context context);

}
