/*
 * Moves a sprite's alpha from a start value to an end value in proportion to the interpolated
 * fraction.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani;

import android.view.animation.Interpolator;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

public class Alpha extends Animator
{
  private int                  fromAlpha;
  private int                  dAlpha;

  public Alpha(int fromAlpha, int toAlpha, long duration, long delayTime, Interpolator interpolator)
  {
    super(duration, delayTime, interpolator);
    this.fromAlpha = fromAlpha;
    this.dAlpha = toAlpha - fromAlpha;
  }

  public Alpha(int fromAlpha, int toAlpha, long duration, long delayTime, Interpolator interpolator, int type)
  {
    super(duration, delayTime, interpolator);
    this.fromAlpha = fromAlpha;
    this.dAlpha = toAlpha - fromAlpha;
  }

  @Override
  public void run(Sprite sprite, float interpolatorValue)
  {
    // The value is truncated, and anything under 25 then becomes 0: fading 255 to 0 at 0.95 gives
    // 255 + (int)(-242.25) = 13, which becomes 0.
    sprite.alpha = fromAlpha + (int) (dAlpha * interpolatorValue);
    // 透明度过低时直接隐藏
    sprite.alpha = sprite.alpha < 25 ? 0 : sprite.alpha;
  }

}
