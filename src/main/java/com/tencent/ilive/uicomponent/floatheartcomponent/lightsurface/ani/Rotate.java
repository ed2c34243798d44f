/*
 * Sets a sprite's rotation angle between two degree values along the interpolated fraction, and
 * writes the rotation pivot on every frame.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani;

import android.view.animation.Interpolator;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

public class Rotate extends Animator
{
  private float mFromDegree;

  private float mDDegree;
  
  private int   mRotateX;
  
  private int   mRotateY;

  /**
   * This form leaves the pivot fields at 0, so every frame also resets the sprite's rotateX and
   * rotateY to 0.
   */
  public Rotate(float fromDegree, float toDegree, long duration, long delayTime, Interpolator interpolator)
  {
    super(duration, delayTime, interpolator);
    this.mFromDegree = fromDegree;
    this.mDDegree = toDegree - fromDegree;
  }

  public Rotate(float fromDegree, float toDegree, int rotateX, int rotateY, long duration, long delayTime, Interpolator interpolator)
  {
    super(duration, delayTime, interpolator);
    this.mFromDegree = fromDegree;
    this.mDDegree = toDegree - fromDegree;
    this.mRotateX = rotateX;
    this.mRotateY = rotateY;
  }

  @Override
  public void run(Sprite sprite, float interpolatorValue)
  {
	sprite.aniRotateDegree = mFromDegree + mDDegree * interpolatorValue;
    sprite.rotateX = this.mRotateX;
    sprite.rotateY = this.mRotateY;
  }

}
