package com.tencent.falco.base.libapi.lottie;

/**
 * The view that plays the luxury-gift animations.
 */
public interface LottieViewInterface {
}
