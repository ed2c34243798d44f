/*
 * Runs a sprite animation loop on its own thread and draws each frame onto a SurfaceView.
 * resumeEngine registers the engine as the surface's callback; surfaceCreated then keeps the
 * holder, creates the AniTime once and starts the render thread, and surfaceDestroyed stops it
 * through stopEngine. Each pass of run waits while paused, advances the AniTime, merges the add
 * and remove queues into a private working list, steps every sprite's animators and redraws the
 * canvas. Other threads touch only the two public queues, each under its own lock. Pausing and
 * resuming use the engine's own monitor, which is also where run waits.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani.Animator;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseAniEngine implements SurfaceHolder.Callback, Runnable, IAniEngine
{
  public static boolean isDebug = false;

  /**
   * 日志
   */
  public static final String         TAG                = "lightsurface";
  private volatile boolean           isFromResume       = false;

  public Paint                       paint              ;

  private Thread                     mThread            = null;
  /*
   * 引擎加载Sprite是否成功标志;如果为True则说明引擎处于load状态。
   */
  public boolean                     mIsReady           = false;
  /*
   * 生成Tick的AniTime
   */
  private AniTime                    mAniTime           = null;
  /*
   * 用于接收增加的Sprite
   */
  public final LinkedList<Sprite>    mAddSprites        = new LinkedList<Sprite>();
  /*
   * 用于接收移除的Sprite
   */
  public final LinkedList<Sprite>    mRemoveSprites     = new LinkedList<Sprite>();
  /*
   * 每帧的绘图时间(毫秒)
   */
  private long                       mTimePerFrame      = 30;

  private SurfaceHolder              holder             = null;

  public int                         clearColor         = Color.BLACK;

  public SurfaceView                 mSurfaceView;

  /**
   * Cleared by stopEngine to end the loop in run, and set again by surfaceCreated before a new
   * thread starts; volatile because the render thread reads it while other threads write it.
   */
  private volatile boolean           mRun               = true;
  private volatile boolean           isPause            = false;

  public EngineListener              engineListener;

  /**
   * Working list of live sprites, changed only by the render thread when it merges the queues, and
   * cleared on loop exit or by stopEngine once the thread has ended.
   */
  private List<Sprite> tmpSprites = new LinkedList<Sprite>();

  /**
   * Clears the canvas, draws every visible sprite in list order and resets each sprite's
   * invalidate flag, drawn or not. It runs when the frame changed, right after a resume, or
   * whenever a holder is attached, and does nothing once mRun is false.
   */
  private void drawSprites(boolean addsprites)
  {
    if (addsprites || isFromResume || holder != null)
    {
      if (!mRun)
      {
        return;
      }

      isFromResume = false;

      Canvas c = null;
      // The holder is copied into a local so that a surfaceDestroyed on another thread cannot
      // change which holder this frame locks and unlocks.
      SurfaceHolder mHolder = holder;
      List<Sprite> sprites = tmpSprites;
      if (sprites != null)
      {
    	  try {
	        if (mHolder != null)
	        {
	          c = mHolder.lockCanvas();
	        }
	        
	        if (c != null)
	        {
	          c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	          if (sprites != null && sprites.size() > 0)
	          {
	            int size = sprites.size();
	            for (int i = 0; i < size; i++)
	            {
	              Sprite s = sprites.get(i);
	              if (s.visible)
	              {
	                s.drawSprite(c, paint);
	              }
	              s.isInvalidate = false;
	            }
	          }
	        }
    	  }
    	  catch (Exception e) {
    		  Log.d(TAG, "5 cache exception: " + e);
		}
    	  finally
        {
          if ((c != null) && (mHolder != null))
          {
            try
            {
              mHolder.unlockCanvasAndPost(c);
            }
            catch (Exception e)
            {
              // 解锁失败时通过反射强制释放Surface的锁
              Log.e(TAG, "oops! unlock canvas failed");
              // If posting fails, reflection resets the surface's locked-object field and releases
              // the SurfaceView's surface lock so the next lockCanvas can proceed; an unlock of a
              // lock this thread does not hold throws IllegalMonitorStateException, which the
              // inner catch logs.
              if (mSurfaceView != null) {
            	try {
    				Field lkObj = Surface.class.getDeclaredField("mLockedObject");
    				lkObj.setAccessible(true);
    				lkObj.set(mHolder.getSurface(), 0);
    				
    				Field surfaceLock = SurfaceView.class.getDeclaredField("mSurfaceLock");
    				surfaceLock.setAccessible(true);
    				Object lock = surfaceLock.get(mSurfaceView);
    				if (lock instanceof ReentrantLock) {
    					((ReentrantLock)lock).unlock();
    				}
    				Log.e(TAG, "unlocked");
    			} catch (Exception e1) {
    				e1.printStackTrace();
    			}
              }
            }
          }
        }
      }
    }
  }

  /*
   * 设置是否绘画
   */
  private boolean updateSpritesParams(long elapsedTime)
  {
    // 先清除死亡链表
    if (mRemoveSprites.size() > 0)
    {
    	// The size check before locking is only a quick test. Removal runs before addition, so a
    	// sprite queued in both lists in the same frame ends up in the working list.
    	synchronized (mRemoveSprites) {
    		tmpSprites.removeAll(mRemoveSprites);
    		mRemoveSprites.clear();
		}
    }

    if (mAddSprites.size() > 0)
    {
    	synchronized (mAddSprites) {
    		tmpSprites.addAll(mAddSprites);
    		mAddSprites.clear();
		}
    }

    List<Sprite> sprites = tmpSprites;
    if (sprites != null && sprites.size() > 0)
    {
      boolean addsprites = false;
      int size = sprites.size();
      for (int i = 0; i < size; i++)
      {
        Sprite s = sprites.get(i);
        if(s != null)
        {
        	// A RuntimeException from one sprite is logged and the loop goes on, so the other
        	// sprites still update this frame.
        	try {
		        List<Animator> animators = s.getAnimators();
		        if ((animators != null) && (animators.size() > 0))
		        {
		          int size2 = animators.size();
		          for (int j = 0; j < size2; j++)
		          {
		            animators.get(j).workAnimation(s, elapsedTime);
		          }
		        }
		        // 处理特殊精灵的生成
		        updateSpriteTasks(s, elapsedTime);
		        
		        if ((s.isInvalidate) && (s.visible))
		        {
		          addsprites = true;
		        }
        	} catch (RuntimeException e) {
        		Log.d(TAG, "5 cache exception: " + e);
    		}
        }
      }
      return addsprites;
    }
    else
    {
      return false;
    }
  }

  /*
   * 返回View引擎的暂停状态
   */
  public boolean isPausedEngine()
  {
    return isPause;
  }

  /*
   * 暂停View引擎
   */
  public void pauseEngine()
  {
    synchronized (this)
    {
      isPause = true;
      if (mAniTime != null)
      {
        mAniTime.pause();
      }
    }
  }

  public void resumeEngine(SurfaceView surfaceView)
  {
    if (surfaceView != null)
    {
      mSurfaceView = surfaceView;
      mSurfaceView.getHolder().addCallback(this);
    }
    mIsReady = true;
  }

  @Override
  public void run()
  {
    fireEngineStart();
    long now = 0;
    while (mRun)
    {
    	synchronized (this) {
    		// The wait sits in a loop, so the pause flag and mRun are checked again after every
    		// wake. An interrupt is printed and the check repeats; notifyAll in surfaceCreated is
    		// what ends a pause.
    		while (isPause && mRun) {
    			try {
    				wait();
    			} catch (InterruptedException e) {
    				e.printStackTrace();
    			}
    		}
    	}
    	if (!mRun) {
    		break;
    	}
      now = SystemClock.uptimeMillis();
      mAniTime.update();

      long elapsedTime = mAniTime.currentTime();
      boolean addSprites = updateSpritesParams(elapsedTime);
      drawSprites(addSprites);

      // 帧耗时/剩余时间
      long remain = (mTimePerFrame + now) - SystemClock.uptimeMillis();
      // Sleeps out the rest of the frame budget: with 30 ms per frame and a frame that took 12 ms,
      // it sleeps 18 ms, while a frame over budget starts the next at once. An interrupt during
      // the sleep, as stopEngine sends, ends the loop.
      if (remain > 0 && mRun)
      {
        try
        {
          Thread.sleep(remain);
        }
        catch (InterruptedException e)
        {
          break;
        }
      }
    }
    tmpSprites.clear();
    fireEngineEnd();
  }

  /*
   * 返回当时的动画时间
   */
  public AniTime getAniTime()
  {
    return mAniTime;
  }

  public void setAniTime(AniTime aniTime)
  {
    mAniTime = aniTime;
  }

  /*
   * 设置每帧的持续时间
   */
  public void setDrawFPS(int frames)
  {
    // Integer division: 60 frames gives 16 ms and 40 gives 25; zero throws ArithmeticException.
    mTimePerFrame = 1000 / frames;
  }

  public long getTimePerFrame()
  {
    return mTimePerFrame;
  }
  
  /*
   * 停止View引擎的工作
   */
  @Override
  public void stopEngine()
  {
    synchronized (this)
    {
      Log.d(TAG, "5 stopEngine");
      mRun = false;
    }
    boolean threadDone = true;
    if (mThread != null)
    {
      try
      {
      	mThread.interrupt();
        mThread.join(150);
      }
      catch (InterruptedException ex)
      {
        ex.printStackTrace();
      }
      // If the thread outlives the 150 ms join, the working list is left for the thread to clear
      // itself on exit, since it still belongs to that thread.
      threadDone = !mThread.isAlive();
      mThread = null;
    }
    mIsReady = false;
    synchronized (mAddSprites) {
      mAddSprites.clear();
    }
    synchronized (mRemoveSprites) {
      mRemoveSprites.clear();
    }
    if (threadDone)
    {
      tmpSprites.clear();
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder)
  {
    this.holder = holder;

    if (mAniTime == null)
    {
      mAniTime = new AniTime();
      mAniTime.start();
    }

    // mRun is set before a thread starts so a loop restarted after stopEngine does not exit at
    // once; a new thread is made only after stopEngine has dropped the old one.
    mRun = true;
    if (mThread == null)
    {
      mThread = new Thread(this);
      mThread.start();
    }

    Log.d(TAG, "surfaceCreated");
    // The pause is lifted under the same monitor run waits on, and notifyAll wakes the render
    // thread. isFromResume forces the next frame to be drawn.
    if (isPausedEngine())
    {
      synchronized (this)
      {
        Log.d(TAG, "5 resumeEngine");
        isPause = false;
        isFromResume = true;
        if (mAniTime != null)
        {
          mAniTime.resume();
        }
      	notifyAll();
      }
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder)
  {
    stopEngine();

    if (this.holder != null) {
    	this.holder.removeCallback(this);
    	this.holder = null;
    }
  }

}
