/*
 * Implements the lottie service by building this package's Lottie objects: each
 * getLottieComposition call returns a new LottieComposition, and each getLottieView call returns a
 * new LottieAnimationView on the given Context. The lifecycle hooks and clearEventOutput do
 * nothing, and getLuxuryGiftLottieView always returns null, so callers get no view from it.
 */
package com.tencent.ilive.lottieservice;

import android.content.Context;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.lottie.LottieCompositionInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.falco.base.libapi.lottie.LottieViewInterface;
import com.tencent.ilive.lottie.LottieAnimationView;
import com.tencent.ilive.lottie.LottieComposition;

public class LottieServiceImpl implements LottieServiceInterface {

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public LottieCompositionInterface getLottieComposition() {
        return new LottieComposition();
    }

    @Override
    public LottieAnimationViewInterface getLottieView(Context context) {
        return new LottieAnimationView(context);
    }

    @Override
    public LottieViewInterface getLuxuryGiftLottieView(Context context) {
        return null;
    }

    @Override
    public void clearEventOutput() {

    }
}
