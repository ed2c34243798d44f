/*
 * Base for drawable items: it holds position, size, alpha, visibility, rotation state and optional
 * lists of animators and tasks, while subclasses supply draw. drawSprite applies alpha and two
 * rotations to a matrix, sets it on the canvas, calls draw, rotates back in reverse order and then
 * calls clean. clean zeroes the animation rotation and its pivot, so an animator has to set them
 * again before every frame. drawSpriteSpecial draws without touching the matrix.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.Task;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani.Animator;

import java.util.List;

public abstract class Sprite
{
  /**
   * Passed to Paint.setAlpha before each draw; 255 is fully opaque and 0 is invisible.
   */
  public volatile int alpha = 255;
  /**
   * Per-frame rotation about (rotateX, rotateY), set by an animator and reset to 0 by clean after
   * every drawSprite.
   */
  public float aniRotateDegree = 0.0F;
  /**
   * Null until set; getAnimators and getTasks then return null, so callers check for it, as
   * startOneAniView does.
   */
  private List<Animator> mAnimators = null;
  public Matrix mRotateMatrix = new Matrix();
  private List<Task> mTasks = null;
  public boolean visible = true;
  public volatile int height;
  private boolean isDrawOver = false;
  public volatile boolean isInvalidate = true;
  /**
   * Fixed rotation in degrees about the sprite's own (x, y); unlike aniRotateDegree, clean does
   * not clear it.
   */
  public float rotateDegree = 0.0F;
  public volatile int rotateX = 0;
  public volatile int rotateY = 0;
  public volatile int width;
  public volatile int x;
  public volatile int y;
  
  public Sprite() {}
  
  public Sprite(int x, int y, int width, int height)
  {
    this.x = x;
    this.rotateX = this.x;
    this.y = y;
    this.rotateY = this.y;
    this.width = width;
    this.height = height;
  }
  
  public void clean()
  {
    this.aniRotateDegree = 0.0F;
    this.rotateX = 0;
    this.rotateY = 0;
  }
  
  public abstract void draw(Canvas canvas, Paint paint);
  
  public void drawSprite(Canvas canvas, Paint paint)
  {
    paint.setAlpha(this.alpha);
    // Because both calls pre-concatenate, a drawn point is turned by rotateDegree first, then by
    // aniRotateDegree, then by the matrix's existing transform, so the undo below has to remove
    // them in the opposite order.
    this.mRotateMatrix.preRotate(this.aniRotateDegree, this.rotateX, this.rotateY);
    this.mRotateMatrix.preRotate(this.rotateDegree, this.x, this.y);
    canvas.setMatrix(this.mRotateMatrix);
    draw(canvas, paint);
    // undo the rotations so the shared matrix is left unchanged
    this.mRotateMatrix.preRotate(-this.rotateDegree, this.x, this.y);
    this.mRotateMatrix.preRotate(-this.aniRotateDegree, this.rotateX, this.rotateY);
    canvas.setMatrix(this.mRotateMatrix);
    // clean runs only after the restore, so the reverse rotations use the same angle and pivot as
    // the forward ones.
    clean();
  }
  
  public void drawSprite(Canvas canvas, Paint paint, View view)
  {
    if (view == null) {
      return;
    }
    paint.setAlpha(this.alpha);
    // Same steps as the other overload, but on the matrix obtained from the view; nothing is drawn
    // when the view is null.
    Matrix matrix = view.getMatrix();
    matrix.preRotate(this.aniRotateDegree, this.rotateX, this.rotateY);
    matrix.preRotate(this.rotateDegree, this.x, this.y);
    canvas.setMatrix(matrix);
    draw(canvas, paint);
    matrix.preRotate(-this.rotateDegree, this.x, this.y);
    matrix.preRotate(-this.aniRotateDegree, this.rotateX, this.rotateY);
    canvas.setMatrix(matrix);
    clean();
  }
  
  public void drawSpriteSpecial(Canvas canvas, Paint paint)
  {
    // Only alpha is applied: the canvas matrix is left as it is, so neither rotation takes effect
    // and clean is not called.
    paint.setAlpha(this.alpha);
    draw(canvas, paint);
  }
  
  public List<Animator> getAnimators()
  {
    return this.mAnimators;
  }
  
  public boolean getDrawOver()
  {
    return this.isDrawOver;
  }
  
  public List<Task> getTasks()
  {
    return this.mTasks;
  }
  
  public void setAnimators(List<Animator> animators)
  {
    this.mAnimators = animators;
  }
  
  public void setDrawOver(boolean drawOver)
  {
    this.isDrawOver = drawOver;
  }
  
  public void setTasks(List<Task> tasks)
  {
    this.mTasks = tasks;
  }
}
