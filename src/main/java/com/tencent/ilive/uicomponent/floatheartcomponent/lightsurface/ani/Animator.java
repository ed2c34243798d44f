/*
 * Base for time-driven sprite animations. start records a wall-clock origin. Each workAnimation
 * call turns the time since then, minus the delay, into a 0 to 1 fraction, shapes it with the
 * interpolator and passes it to the subclass's run. Listeners hear once when the active window
 * begins and once when it ends.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani;

import android.view.animation.Interpolator;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

/**
 * 使用Interpolator动态切割Animator的方式，提供精灵动画。
 */
public abstract class Animator
{
  public static final String             TAG            = "lightsurface:Animator";

  /**
   * 动画运行中的状态
   */
  public static final int                STATE_RUN      = 0;
  /**
   * 动画没有运行（未开始或已结束）的状态
   */
  public static final int                STATE_NOT_RUN  = 1;

  public AnimatorListener                animatorListener = null;

  public long                            mStartUpTime;

  public long				          				currentExpire;

  // 单位为毫秒
  public long                            duration;



  public long                            delayTime           = 0;




  public Interpolator                    interpolator;




  public int                             mRunState           = Animator.STATE_NOT_RUN;

  public Animator(long duration, long delayTime, Interpolator interpolator)
  {
    this.delayTime = delayTime;

  
    this.duration = duration;
    this.interpolator = interpolator;
  }

  public static interface AnimatorListener
  {
    public void onAnimatorStart(Sprite sprite, Animator animator);

    public void onAnimatorEnd(Sprite sprite, Animator animator);
  }

  /**
   * Must be called before the first workAnimation; otherwise the origin is 0, the whole wall-clock
   * time counts as elapsed and the animator goes straight past its window without applying a
   * value.
   */
  public void start() {
	  mStartUpTime = System.currentTimeMillis();
  }
  
  /**
   * @param sprite 精灵
   * @param elapsedTime 绘制前帧的总时间
   */
  public void workAnimation(Sprite sprite, long elapsedTime)
  {
    // Timing comes from System.currentTimeMillis measured from start, not from the elapsedTime
    // argument.
    long now = System.currentTimeMillis();
    currentExpire = now - mStartUpTime;
    if(currentExpire < this.delayTime)
    {
      // 小于延迟时间:不做任何修改
      return;
    }
    else if(currentExpire >= (this.duration + this.delayTime))
    {
    	// 总时间到了
        if(mRunState != STATE_NOT_RUN)
        {
          mRunState = STATE_NOT_RUN;
          if (animatorListener != null)
          {
            animatorListener.onAnimatorEnd(sprite, this);
          }
        }
      return;
    }
    if (mRunState != STATE_RUN)
    {
      mRunState = STATE_RUN;
      if (animatorListener != null)
      {
        animatorListener.onAnimatorStart(sprite, this);
      }
    }
    
    // With a delay of 100 ms, a duration of 400 ms and 300 ms since start, the fraction is (300 -
    // 100) / 400 = 0.5; a zero duration gives 1. The interpolator must be non-null.
    float interpolation = duration > 0 ? ((float)(currentExpire - delayTime)) / duration : 1.0f;
    if (interpolation > 1.0f) {
    	interpolation = 1.0f;
    }
    if (interpolation < 0.0f) {
    	interpolation = 0.0f;
    }
    interpolation = interpolator.getInterpolation(interpolation);

    run(sprite, interpolation);
    sprite.isInvalidate = true;
  }

  public abstract void run(Sprite sprite, float interpolatorValue);

}
