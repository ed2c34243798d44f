/*
 * Supplies integer values for an interpolated Lottie property, with or without an Interpolator
 * passed to the base class; interpolateValue derives each frame's integer by handing the start,
 * the end and the eased progress to MiscUtils.lerp.
 */
package com.tencent.ilive.lottie.value;

import android.view.animation.Interpolator;

import com.tencent.ilive.lottie.utils.MiscUtils;

/**
 * A {@link LottieInterpolatedValue} for integer values.
 */
public class LottieInterpolatedIntegerValue extends LottieInterpolatedValue<Integer> {

  public LottieInterpolatedIntegerValue(Integer startValue, Integer endValue) {
    super(startValue, endValue);
  }

  public LottieInterpolatedIntegerValue(Integer startValue, Integer endValue, Interpolator interpolator) {
    super(startValue, endValue, interpolator);
  }

  @Override public Integer interpolateValue(
      Integer startValue, Integer endValue, float interpolatedProgress) {
    return MiscUtils.lerp(startValue, endValue, interpolatedProgress);
  }
}
