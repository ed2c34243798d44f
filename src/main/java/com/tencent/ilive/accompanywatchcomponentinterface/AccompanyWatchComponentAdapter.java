/*
 * The host app subclasses this to give the component a LottieAnimationViewInterface built for a
 * given Context.
 */
package com.tencent.ilive.accompanywatchcomponentinterface;

import android.content.Context;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;

public abstract class AccompanyWatchComponentAdapter {

    /**
     * 由使用方提供LottieAnimationViewInterface实现
     */
    public abstract LottieAnimationViewInterface getLottieView(Context context);

}
