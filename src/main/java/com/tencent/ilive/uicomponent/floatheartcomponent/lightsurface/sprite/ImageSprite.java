/*
 * Sprite that draws one bitmap stretched into a width-by-height rectangle centered on its
 * position. The size either comes from scaling the bitmap's own size or is given directly. reset
 * lets an existing sprite be reused with a new bitmap, position and size.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageSprite
  extends Sprite
{
  public static final String TAG = "ImageSprite";
  public Bitmap bitmap;
  private Rect mDst = new Rect();
  
  public ImageSprite() {}
  
  public ImageSprite(Bitmap bitmap, int x, int y, float scale)
  {
    super(x, y, 0, 0);
    if (bitmap != null) {
      // Example: a 100x80 bitmap at scale 0.5 gives width 50 and height 40; a null bitmap leaves
      // both at 0.
      this.width = (int) (bitmap.getWidth() * scale);
      this.height = (int) (bitmap.getHeight() * scale);
    }
    this.bitmap = bitmap;
  }
  
  public ImageSprite(Bitmap bitmap, int x, int y, int width, int height)
  {
    super(x, y, 0, 0);
    this.width = width;
    this.height = height;
    this.bitmap = bitmap;
  }
  
  public void draw(Canvas canvas, Paint paint)
  {
    // destination rect is centered on (x, y)
    this.mDst.left = (this.x - this.width / 2);
    this.mDst.top = (this.y - this.height / 2);
    this.mDst.right = (this.x + this.width / 2);
    this.mDst.bottom = (this.y + this.height / 2);
    Bitmap currentBitmap = this.bitmap;
    if (currentBitmap != null) {
      // A null source rect draws the whole bitmap scaled into mDst; with odd sizes the integer
      // halving makes the rect one pixel smaller, e.g. width 5 spans x-2 to x+2.
      canvas.drawBitmap(currentBitmap, null, this.mDst, paint);
    }
  }
  
  public void reset(Bitmap bitmap, int x, int y, int width, int height)
  {
    this.x = x;
    // The rotation pivot follows the new position, as in the Sprite constructor.
    this.rotateX = this.x;
    this.y = y;
    this.rotateY = this.y;
    this.width = width;
    this.height = height;
    this.bitmap = bitmap;
  }
}
