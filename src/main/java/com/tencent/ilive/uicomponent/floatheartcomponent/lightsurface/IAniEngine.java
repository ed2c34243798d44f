/*
 * Declares the contract for an engine that steps sprites by time and draws them onto a
 * SurfaceView, plus the listener that is told when the engine starts and stops.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface;

import android.graphics.Paint;
import android.widget.FrameLayout;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

/**
 * 动画引擎<br>
 * 
 * 根据当前时间的tick，让动画进行处理。<br>
 * 并且SurfaceView完成绘制过程。
 */
public interface IAniEngine
{
  public static interface EngineListener
  {
    /**
     * 引擎进入状态
     * 
     * @param engine
     */
    public void onEngineStart(IAniEngine engine);

    /**
     * 引擎停止指示
     * 
     * @param engine
     */
    public void onEngineStop(IAniEngine engine);
  }

  public boolean isSpecialVersion();
  
  /*
   * 设置清屏的生效颜色
   */
  public void setClearColor(int color);

  public void resume();

  public boolean startSprite(Sprite sprite);
  
  public void cancelSprite(Sprite sprite);

  /*
   * 停止View引擎的工作
   */
  public void stopEngine();

  public void setPaint(Paint paint);

  /**
   * 因为特殊的Sprite的存在，需要一个特殊的对Sprite生成的接口来统一处理精灵的生成。<br>
   * 不然就可能导致线程同步等问题。
   * 
   * @param s
   * @param elapsedTime
   */
  public void updateSpriteTasks(Sprite s, long elapsedTime);

  public void removeViews();

  public void initView(FrameLayout.LayoutParams p);

  public void initView();

  /**
   * BaseAniEngine calls this on its render thread before the first frame. It calls fireEngineEnd
   * after the loop exits and the sprite list is cleared.
   */
  public void fireEngineStart();

  public void fireEngineEnd();

}
