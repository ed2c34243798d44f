package com.tencent.falco.base.libapi.lottie;

import android.content.Context;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Makes the Lottie views and compositions of the SDK.
 */
public interface LottieServiceInterface extends ServiceBaseInterface {
    LottieCompositionInterface getLottieComposition();

    LottieAnimationViewInterface getLottieView(Context context);

    LottieViewInterface getLuxuryGiftLottieView(Context context);
}
