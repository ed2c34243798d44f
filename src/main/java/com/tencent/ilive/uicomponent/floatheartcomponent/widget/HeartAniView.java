/*
 * Overlay view that launches floating heart animations through a TextureEngine it creates and
 * resumes at construction. After the first layout it records its size and derives a start point at
 * the bottom center and an end point at the top center. startOneAniView takes a sprite from the
 * engine, resets it with the bitmap and size, attaches scale, fade and swaying-path animators, and
 * starts it. When the path animator ends, the shared listener cancels the sprite in the engine.
 * Until the first layout pass the points are all 0, so a heart started earlier uses 0 for them.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani.Alpha;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani.Animator;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani.Scale;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.engine.TextureEngine;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.ImageSprite;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;

public class HeartAniView
  extends FrameLayout
{
  private static final String TAG = "HeartAniView";
  /**
   * Attached only to the path animator, so a heart leaves the engine when its 4 to 6 second travel
   * ends, not when the 2500 ms fade animator ends.
   */
  private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener()
  {
    public void onAnimatorEnd(Sprite sprite, Animator animator)
    {
      if (HeartAniView.this.engine != null) {
        HeartAniView.this.engine.cancelSprite(sprite);
      }
    }
    
    public void onAnimatorStart(Sprite sprite, Animator animator) {}
  };
  private Interpolator mAlphaInterpolator = new LinearInterpolator();
  private Context mContext;
  /**
   * Decelerating curve with factor 1.5, shared by the scale and path animators, so the heart slows
   * as it rises; the fade uses the linear curve above.
   */
  private Interpolator mInterpolator = new DecelerateInterpolator(1.5F);
  public int screenH;
  public int screenW;
  public int startPointX;
  public int startPointY;
  public int endPointX;
  public int endPointY;
  private TextureEngine engine;

  public HeartAniView(Context context)
  {
    this(context, null);
  }
  
  public HeartAniView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public HeartAniView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.mContext = context;
    init();
  }

  private void init()
  {
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      public void onGlobalLayout()
      {
        // hearts start at the bottom center and float to the top center
        screenW = getWidth();
        screenH = getHeight();
        Log.i("HeartAniView", "h: " + screenH + ", w: " + screenW);
        startPointX = screenW / 2;
        startPointY = screenH;
        endPointX = startPointX;
        endPointY = 0;
        // Removing the listener makes this a one-time measurement; later size changes do not
        // update the points.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
    removeAllViews();
    Paint paint = new Paint();
    // -1 is opaque white as an ARGB int; bitmap filtering smooths bitmaps drawn at a scaled size.
    paint.setColor(-1);
    paint.setTextSize(30.0F);
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    // The engine is bound to this view, given the paint and clear color, and resumed at once, so
    // hearts can start without waiting for a visibility change.
    this.engine = new TextureEngine(this);
    this.engine.initView();
    this.engine.setPaint(paint);
    this.engine.setClearColor(-1);
    this.engine.resume();
  }
  
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
  }
  
  public void onVisibilityChanged(View changedView, int visibility)
  {
    super.onVisibilityChanged(changedView, visibility);
    Log.i("HeartAniView", "onVisibilityChanged --- visibility = " + visibility + ", getVisibility() = " + getVisibility());
    try
    {
      // Child views are dropped on every visibility change, whatever the new value is.
      removeAllViews();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // 0 is View.VISIBLE; only then is the engine set up again with initView and resumed, and other
    // values leave it as it is.
    if (visibility == 0)
    {
      Log.i("HeartAniView", "resume engine");
      if (this.engine != null)
      {
        this.engine.initView();
        this.engine.resume();
      }
    }
  }
  
  public void startOneAniView(Bitmap bitmap, int width, int height) {
    TextureEngine textureEngine = this.engine;
    if (textureEngine == null) {
      return;
    }
    ImageSprite imageSprite = textureEngine.getImageSprite();
    if (imageSprite == null) {
      // No sprite from the engine means no heart is started.
      return;
    }
    // The sprite's center starts half its height above the bottom edge so the whole heart is on
    // screen; in a 1080x1920 view a 120x120 heart starts centered at (540, 1860).
    imageSprite.reset(bitmap, this.startPointX, this.startPointY - height / 2, width, height);
    List<Animator> animators = imageSprite.getAnimators();
    if (animators == null)
    {
      animators = new ArrayList<>();
      imageSprite.setAnimators(animators);
    }
    else
    {
      // A reused sprite keeps its list, which is cleared so animators from its last run do not run
      // again.
      animators.clear();
    }
    animators.add(new Scale(10, 10, width, height, 200L, 0L, this.mInterpolator));
    // travel duration is randomized between 4 and 6 seconds
    int duration = (int)(Math.random() * 2000.0D + 4000.0D);
    animators.add(new Alpha(255, 0, 2500L, 0L, this.mAlphaInterpolator));
    // The path ends half a height below the top edge, and the amplitude argument is half the width
    // left beside the heart: (1080 - 120) / 2 = 480 for the example above.
    Animator translate = new XShakeTranslate(this.startPointX, this.startPointY - height / 2, this.endPointX, this.endPointY + height / 2, (this.screenW - width) / 2, duration, 30L, this.mInterpolator);
    animators.add(translate);
    translate.animatorListener = this.mAnimatorListener;
    this.engine.startSprite(imageSprite);
  }

  /**
   * Returning false without calling super means children never receive touches and every touch is
   * reported as unhandled, so the parent can offer it to other views.
   */
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    return false;
  }
}
