package com.tencent.ilive.lottie.value;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.tencent.ilive.lottie.utils.MiscUtils;

/**
 * A {@link LottieInterpolatedValue} for point values.
 */
public class LottieInterpolatedPointValue extends LottieInterpolatedValue<PointF> {
  // Reuse a single point so we don't have to allocate
  // on every animation frame.
  private final PointF point = new PointF();

  public LottieInterpolatedPointValue(PointF startValue, PointF endValue) {
    super(startValue, endValue);
  }

  /**
   * Returns the same PointF instance on every call, so a caller that keeps the result must copy it
   * before the next frame overwrites it. Both axes use the same progress.
   */
  @Override public PointF interpolateValue(
      PointF startValue, PointF endValue, float interpolatedProgress) {
    point.set(
        MiscUtils.lerp(startValue.x, endValue.x, interpolatedProgress),
        MiscUtils.lerp(startValue.y, endValue.y, interpolatedProgress));
    return point;
  }

  public LottieInterpolatedPointValue(PointF startValue, PointF endValue, Interpolator interpolator) {
    super(startValue, endValue, interpolator);
  }
}
