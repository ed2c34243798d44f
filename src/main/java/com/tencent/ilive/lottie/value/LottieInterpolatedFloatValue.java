/*
 * Supplies float values for an interpolated Lottie property: both constructors hand the start, the
 * end and an optional Interpolator to the base class, and interpolateValue computes each frame's
 * float with MiscUtils.lerp.
 */
package com.tencent.ilive.lottie.value;

import android.view.animation.Interpolator;

import com.tencent.ilive.lottie.utils.MiscUtils;

/**
 * A {@link LottieInterpolatedValue} for float values.
 */
public class LottieInterpolatedFloatValue extends LottieInterpolatedValue<Float> {

  public LottieInterpolatedFloatValue(Float startValue, Float endValue) {
    super(startValue, endValue);
  }

  public LottieInterpolatedFloatValue(Float startValue, Float endValue, Interpolator interpolator) {
    super(startValue, endValue, interpolator);
  }

  @Override public Float interpolateValue(
      Float startValue, Float endValue, float interpolatedProgress) {
    return MiscUtils.lerp(startValue, endValue, interpolatedProgress);
  }
}
