/*
 * Animator that moves a sprite along a randomized cubic Bezier curve from a start point to an end
 * point while swinging its rotation. The constructor picks a random end x near the target and two
 * control points once. Each run call places the sprite at the curve position for the given
 * progress, then sets the swing angle from the inherited currentExpire and pivots it on the new
 * position. Sprite.drawSprite clears that angle after drawing, so run has to set it again for each
 * frame.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.widget;

import android.graphics.Point;
import android.view.animation.Interpolator;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani.Animator;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

public class XShakeTranslate
  extends Animator
{
  private final int Amax;
  private int deltaX;
  private int deltaY;
  private int dx;
  private int dy;
  private static final long ONE_SHAKE_TIME = 500L;
  private Point point1 = new Point();
  private Point point2 = new Point();
  private int randomdx;
  private int sx;
  private int sy;
  
  public XShakeTranslate(int sx, int sy, int dx, int dy, int amplitude, long duration, long delay, Interpolator interpolator)
  {
    super(duration, delay, interpolator);
    this.deltaX = (dx - sx);
    this.deltaY = (dy - sy);
    this.dx = dx;
    this.dy = dy;
    this.sx = sx;
    this.sy = sy;
    this.Amax = amplitude;
    genRandParam();
  }
  
  // cubic Bezier from (startX, startY) to (endX, endY) through point1 and point2
  private void bezier(Sprite sprite, float t, int startX, int startY, int endX, int endY)
  {
    float u = 1.0F - t;
    float u2 = u * u;
    float u3 = u2 * u;
    float t2 = t * t;
    float t3 = t2 * t;
    float c1 = u2 * t * 3.0F;
    float c2 = u * t2 * 3.0F;
    sprite.x = ((int)(startX * u3 + this.point1.x * c1 + this.point2.x * c2 + endX * t3));
    sprite.y = ((int)(u3 * startY + c1 * this.point1.y + c2 * this.point2.y + t3 * endY));
    // The clamp stops the sprite's left half from passing the left edge.
    if (sprite.x < sprite.width / 2) {
      sprite.x = (sprite.width / 2);
    }
  }
  
  private void genRandParam()
  {
    // The end x shifts by up to 300 pixels either way: a dx of 540 gives a randomdx from 240 to
    // just under 840.
    this.randomdx = ((int)(this.dx + (Math.random() - 0.5D) * 2.0D * 300.0D));
    // Twice the target x, which equals the full width when the target is the horizontal center.
    int range = this.dx << 1;
    // Lands in the outer third at either end of range: for range 1080 it is 0 to 359 or 721 to
    // 1080.
    this.point2.x = randomCtrlPointX(range);
    // Control y values are fractions of the vertical span, not offsets from sy: with sy 1860 and
    // dy 60, quarterY is 450, so point2.y is 450 and point1.y is 1575.
    int quarterY = (this.sy - this.dy) / 4;
    this.point2.y = quarterY;
    Point ctrlPoint = this.point1;
    ctrlPoint.y = ((int)(quarterY * 3.5F));
    // Random from -0.25 to 1.25 times range, so the curve can bow past either side.
    ctrlPoint.x = ((int)(range * Math.random() * 1.5D) - (int)(range * 0.25F));
  }
  
  private int randomCtrlPointX(int range)
  {
    int offset = (int)(range / 3 * Math.random());
    if (Math.random() > 0.5D) {
      return range - offset;
    }
    return offset;
  }
  
  // swings the rotation back and forth between -20 and 20 degrees, one swing per ONE_SHAKE_TIME
  private void shake(Sprite sprite) {
    // Example: currentExpire 1200 gives 2.4, so i is 2, f is 0.4 and the angle is -4 degrees; at
    // 1700, i is 3 and f flips to 1 - 0.4 = 0.6, giving 4 degrees.
    float f = (float)this.currentExpire / ONE_SHAKE_TIME;
    int i = (int)f;
    f -= i;
    if (i % 2 == 1) {
      f = 1.0F - f;
    }
    sprite.aniRotateDegree = ((f - 0.5F) * 40.0F);
    // The pivot follows the sprite's new center so the swing turns it in place.
    sprite.rotateX = sprite.x;
    sprite.rotateY = sprite.y;
  }
  
  public void run(Sprite sprite, float progress) {
    // The curve position is computed first because shake takes its pivot from that new position.
    bezier(sprite, progress, this.sx, this.sy, this.randomdx, this.dy);
    shake(sprite);
  }
}
