package com.tencent.ilive.uicomponent.countdowncomponent.svg;

import android.view.animation.Interpolator;

/**
 * Back easing: the value first pulls back a little below 0, then speeds to 1 (t * t * ((s + 1) * t - s), s = 1.70158).
 */
public class BackInterpolator implements Interpolator {
    private static final float OVERSHOOT = 1.70158f;

    @Override
    public float getInterpolation(float t) {
        return t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
    }
}
