/*
 * Lets a layout hold a Lottie view before that view exists; until init gives one, every animation
 * call does nothing.
 */
package com.tencent.falco.base.libapi.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layout slot for a Lottie animation: init puts the lottie service's view in it, and the calls go to
 * that view.
 */
public class LiveLottieView extends FrameLayout {
    /**
     * Null until init; each forwarding method checks it, so calls before init are dropped, not
     * queued.
     */
    private LottieAnimationViewInterface lottieView;

    public LiveLottieView(Context context) {
        super(context);
    }

    public LiveLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears earlier children first, so a second init replaces the old view instead of stacking
     * it; a view that is not an Android View still gets the calls but adds nothing to the layout,
     * and null clears both.
     */
    public void init(LottieAnimationViewInterface view) {
        removeAllViews();
        lottieView = view;
        if (view instanceof View) {
            addView((View) view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setAnimation(String assetName) {
        if (lottieView != null) {
            lottieView.setAnimation(assetName);
        }
    }

    public void setRepeatMode(int mode) {
        if (lottieView != null) {
            lottieView.setRepeatMode(mode);
        }
    }

    public void setRepeatCount(int count) {
        if (lottieView != null) {
            lottieView.setRepeatCount(count);
        }
    }

    public void playAnimation() {
        if (lottieView != null) {
            lottieView.playAnimation();
        }
    }

    public void cancelAnimation() {
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }
}
