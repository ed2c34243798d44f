/*
 * Declares what an animation view takes: its source, repeat mode and count, play, cancel and
 * clear, state queries, animator listeners and View-like visibility calls.
 */
package com.tencent.falco.base.libapi.lottie;

import android.animation.Animator;

/**
 * A Lottie animation view, as the lottie service makes it.
 */
public interface LottieAnimationViewInterface {
    void setAnimation(String assetName);

    void setRepeatMode(int mode);

    void setRepeatCount(int count);

    void playAnimation();

    void cancelAnimation();

    void clearAnimation();

    boolean isAnimating();

    void addAnimatorListener(Animator.AnimatorListener listener);

    void setVisibility(int visibility);

    boolean isShown();
}
