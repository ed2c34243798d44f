/*
 * Draws a focus marker bitmap centred on the point published by a FocusViewModel, shows it for up
 * to three seconds, then hides it. bindViewModel must be called to connect the view. Each non-null
 * point cancels the pending hide, repaints at the new centre and schedules a fresh hide, while a
 * null point hides the marker at once. The view starts GONE and does not consume touch events.
 */
package com.tencent.tavcam.ui.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.tavcam.base.common.utils.BitmapUtils;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory;
import com.tencent.tavcam.uibusiness.camera.vm.FocusViewModel;

public class FocusView extends View {

  /**
   * Display time in milliseconds (3000 ms) before the marker auto-hides.
   */
  private static final int MAX_SHOW_TIME = 3 * 1000;
  private Bitmap mFocusBmp;
  private Bitmap mExposureBmp;

  private Paint mFocusPaint;
  private Paint mExposurePaint;
  @NonNull
  private PointF mCenterPoint = new PointF();
  /**
   * Pending hide task; it is replaced on every focus call and removed first, so only the latest
   * schedule can fire.
   */
  private Runnable mHideViewRunnable;

  public FocusView(Context context) {
    this(context, null);
  }

  public FocusView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FocusView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    mFocusBmp = BitmapUtils.decodeFromResource(getResources(),
        R.drawable.tavcam_icon_focus);
    mExposureBmp = BitmapUtils
        .decodeFromResource(getResources(), R.drawable.tavcam_icon_exposure);

    mFocusPaint = new Paint();
    mFocusPaint.setAntiAlias(true);
    mExposurePaint = new Paint();
    mExposurePaint.setAntiAlias(true);
    setVisibility(GONE);
    setOnClickListener(null);
  }

  /**
   * The observer is tied to owner's lifecycle, so it gets updates only while the owner is active
   * and is removed when the owner is destroyed.
   */
  public void bindViewModel(@NonNull ILifecycleFactory lifecycleFactory, LifecycleOwner owner){
    FocusViewModel mFocusViewModel = lifecycleFactory.getViewModel(FocusViewModel.class);
    mFocusViewModel.getFocusData().observe(owner, new Observer<PointF>() {
      @Override
      public void onChanged(@Nullable PointF pointF) {
        if (pointF == null) {
          hideView();
        } else {
          focus(pointF);
        }
      }
    });
  }

  private void focus(@NonNull PointF point) {
    // Cancelling the previous timer stops an earlier tap's hide from removing the marker before
    // its own three seconds are up.
    removeCallbacks(mHideViewRunnable);
    this.mCenterPoint = point;
    setVisibility(VISIBLE);
    invalidate();
    delayHide();
  }

  private void delayHide() {
    mHideViewRunnable = new Runnable() {
      @Override
      public void run() {
        hideView();
      }
    };
    postDelayed(mHideViewRunnable, MAX_SHOW_TIME);
  }

  private void hideView() {
    setVisibility(GONE);
    // Resets the centre to (0,0) so stale coordinates are not reused.
    mCenterPoint = new PointF();
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawFocus(canvas);
    drawExposure(canvas);
  }

  private void drawFocus(Canvas canvas) {
    // Centres the bitmap on the point: for a 60x60 bitmap at (200,300), the top-left corner is
    // (170,270).
    float leftTopX = mCenterPoint.x - mFocusBmp.getWidth() / 2f;
    float leftTopY = mCenterPoint.y - mFocusBmp.getHeight() / 2f;
    canvas.drawBitmap(mFocusBmp, leftTopX, leftTopY, mFocusPaint);
  }

  private void drawExposure(Canvas canvas) {

  }

  /**
   * Returning false lets touches pass through to views underneath.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    return false;
  }


}
