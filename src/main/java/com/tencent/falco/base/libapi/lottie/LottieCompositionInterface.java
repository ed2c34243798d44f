package com.tencent.falco.base.libapi.lottie;

/**
 * A loaded Lottie animation.
 */
public interface LottieCompositionInterface {
}
