/*
 * Image sprite that swaps between two bitmaps: setState stores the flag and points the inherited
 * bitmap field at the checked or default image, so the next draw shows the matching one.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite;

import android.graphics.Bitmap;

public class CheckableImageSprite extends ImageSprite
{
  private Bitmap mChecked = null;
  private Bitmap mDefault = null;
  /**
   * Starts false, which matches the default bitmap handed to the superclass constructor.
   */
  private boolean mState = false;
  
  public CheckableImageSprite(Bitmap defaultBitmap, Bitmap checkedBitmap, int x, int y, int width, int height)
  {
    super(defaultBitmap, x, y, width, height);
    this.mDefault = defaultBitmap;
    this.mChecked = checkedBitmap;
  }
  
  public boolean getState()
  {
    return this.mState;
  }
  
  public void setState(boolean state)
  {
    this.mState = state;
    if (state) {
      this.bitmap = this.mChecked;
    } else {
      this.bitmap = this.mDefault;
    }
  }
}
