/*
 * Resizes a sprite from a start width and height to an end size in proportion to the interpolated
 * fraction.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani;

import android.view.animation.Interpolator;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

public class Scale extends Animator
{
  private int widthChanged;
  private int heightChanged;
  private int sWidth;
  private int sHeight;
  
  public Scale(int fsWidth, int fsHeight, int tsWidth, int tsHeight, long duration, long delayTime, 
		  Interpolator interpolator)
  {
	  super(duration, delayTime, interpolator);
	  sWidth = fsWidth;
	  sHeight = fsHeight;
	  widthChanged = tsWidth - fsWidth;
	  heightChanged = tsHeight - fsHeight;
  }

  @Override
  public void run(Sprite sprite, float interpolatorValue)
  {
    // The cast truncates: from width 100 to 150 at 0.33, 100 + 16.5 gives 116.
    sprite.width = (int) (sWidth + (widthChanged * interpolatorValue));
    sprite.height = (int) (sHeight + (heightChanged * interpolatorValue));
  }
}
