/*
 * Holds the callback that receives a loaded Lottie composition.
 */
package com.tencent.falco.base.libapi.lottie;

public class LiveLottieApi {
    public interface OnCompositionLoadedListener {
        void onCompositionLoaded(LottieCompositionInterface composition);
    }
}
