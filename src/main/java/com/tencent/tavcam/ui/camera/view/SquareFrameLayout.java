/*
 * A FrameLayout whose height comes from its own width times ratio; the ratio is 1 by default, so
 * the layout is square unless setRatio changes it.
 */
package com.tencent.tavcam.ui.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
  private float ratio = 1F;

  public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public SquareFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareFrameLayout(Context context) {
    super(context);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The height spec from the parent is ignored. An exact width of 1080 with ratio 0.75 gives an
    // exact height of 810, reusing the width's mode.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(ratio * MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.getMode(widthMeasureSpec)));
  }

  /**
   * No relayout is requested here, so the new ratio takes effect on the next measure pass.
   */
  public void setRatio(float ratio) {
    this.ratio = ratio;
  }
}
