/*
 * Supplies an animated value that runs from a fixed start to a fixed end: each frame's overall
 * progress is reshaped by an Interpolator, and a subclass turns the resulting fraction into a
 * concrete T. The two-argument constructor uses a linear curve, which leaves progress unchanged.
 */
package com.tencent.ilive.lottie.value;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class LottieInterpolatedValue<T> extends LottieValueCallback<T> {
    private final T startValue;
    private final T endValue;
    private final Interpolator interpolator;

    public LottieInterpolatedValue(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    public LottieInterpolatedValue(T startValue, T endValue) {
        this(startValue, endValue, new LinearInterpolator());
    }

    /**
     * The float is the interpolated fraction, not the interpolator. With the linear default,
     * progress 0.25 arrives as 0.25, so a subclass would return a value a quarter of the way from
     * startValue to endValue.
     */
    public abstract T interpolateValue(T startValue, T endValue, float interpolator);

    @Override
    public T getValue(LottieFrameInfo<T> frameInfo) {
        float interpolation = interpolator.getInterpolation(frameInfo.getOverallProgress());
        return interpolateValue(startValue, endValue, interpolation);
    }

}
