package com.tencent.ilive.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.tencent.falco.base.libapi.lottie.LiveLottieApi;
import com.tencent.falco.base.libapi.lottie.LottieCompositionInterface;

/**
 * A loaded Lottie animation of the SDK: it holds the served Lottie's composition, which does the parsing.
 */
public class LottieComposition implements LottieCompositionInterface {
    private com.airbnb.lottie.LottieComposition composition;

    public LottieComposition() {
    }

    LottieComposition(com.airbnb.lottie.LottieComposition composition) {
        this.composition = composition;
    }

    public com.airbnb.lottie.LottieComposition getComposition() {
        return composition;
    }

    public static class Factory {
        /**
         * Loads the asset off the main thread; the listener hears of the composition on the main thread, or of
         * null when the asset can't be read or parsed.
         */
        public static void fromAssetFileName(Context context, String fileName, final LiveLottieApi.OnCompositionLoadedListener listener) {
            LottieCompositionFactory.fromAsset(context, fileName).addListener(new LottieListener<com.airbnb.lottie.LottieComposition>() {
                @Override
                public void onResult(com.airbnb.lottie.LottieComposition result) {
                    listener.onCompositionLoaded(new LottieComposition(result));
                }
            }).addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    listener.onCompositionLoaded(null);
                }
            });
        }
    }
}
