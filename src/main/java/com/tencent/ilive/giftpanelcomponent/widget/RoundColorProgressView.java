/*
 * Draws a square button face that is filled with one color when idle, another when pressed, and an
 * animated progress fill while a sweep runs, all clipped to the shape of a mask bitmap. onDraw
 * builds each frame on an offscreen bitmap the size of the view. It paints the fill for the
 * current state, then applies the mask with DST_IN, so only pixels where the mask is opaque
 * survive. Touch handling switches between the pressed and default states, ends any running sweep
 * and tells the action-up listener on release or cancel. startCircleAnim and startVerticalAnim
 * pick the progress shape and drive mPercent through a linear ValueAnimator that invalidates on
 * each update.
 */
package com.tencent.ilive.giftpanelcomponent.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.giftpanelcomponent.R;

public class RoundColorProgressView extends View {
  /**
   * onTouchEvent and the two start methods set the draw mode, and onDraw switches on it to choose
   * the fill.
   */
  private static final int DRAW_MODE_DEFAULT = 1001;
  private static final int DRAW_MODE_PRESSED = 1002;
  private static final int DRAW_MODE_PROGRESS = 1003;
  /**
   * Read only while mDrawMode is DRAW_MODE_PROGRESS.
   */
  private static final int PROGRESS_MODE_VERTICAL = 1; //垂直方向扫描
  private static final int PROGRESS_MODE_CIRCLE = 2; //圆形扫描
  /**
   * Only the animator update listeners write this; the start methods replace any bound outside
   * 0..1, so it stays within 0..1.
   */
  private float mPercent = 0; //百分比进度
  private int mColor = 0xffff534a; //默认颜色
  private int mColor2 = 0xffff6b63; //按下颜色
  private int mColor3 = 0x57ffffff; //进度颜色
  /**
   * Both values are cached on the first onDraw where either is zero; once both are nonzero they
   * are not read again, and the offscreen bitmap keeps that size.
   */
  private int mHeight; //View高
  private int mWidth; //View宽
  /**
   * Each start method ends the running animator and replaces it; touch events end it.
   */
  public ValueAnimator mProgressAnim;
  public ActionUpListener mActionUpListener;
  /**
   * Loaded once in init; createMaskBitmap returns null if decoding throws OutOfMemoryError.
   */
  private Bitmap mMask;
  private Paint paint = new Paint();
  private Paint clearPaint;
  /**
   * tmpCanvas draws into bkg; onDraw creates both on the first frame with a nonzero size and
   * reuses them afterwards.
   */
  private Canvas tmpCanvas;
  private Paint paint2 = new Paint();
  private Paint paint3 = new Paint();
  private Bitmap bkg;
  /**
   * DST_IN keeps the pixels already drawn only where the mask has alpha, scaled by that alpha,
   * which cuts the fill to the mask's shape.
   */
  private Paint paintD;
  private Paint emptyPaint = new Paint();

  private int mDrawMode = DRAW_MODE_DEFAULT; //表明当前绘制形态
  private int mProgressMode = PROGRESS_MODE_VERTICAL; //绘制进度的模式



  public RoundColorProgressView(Context context) {
    super(context);
    init();
  }

  public RoundColorProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RoundColorProgressView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Returns the mask drawable's bitmap, or null if OutOfMemoryError is thrown while loading it.
   */
  private Bitmap createMaskBitmap() {
    Bitmap maskBitmap = null;
    try {
      maskBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.comb_gift_select_mask)).getBitmap();
    } catch (OutOfMemoryError error) {
      error.printStackTrace();
    }
    return maskBitmap;
  }

  /**
   * This initializer runs after the View constructor returns, so getContext is already set;
   * onMeasure always uses this 80dp square.
   */
  public int size = UIUtil.dp2px(getContext(),80);

  /**
   * paint holds the idle and progress base color, paint2 the pressed color, paint3 the translucent
   * white used for the circular sweep wedge.
   */
  private void init() {
    mMask = createMaskBitmap();
    if(paintD == null){
      paintD = new Paint();
      paintD.setFilterBitmap(false);
      paintD.setAntiAlias(true);
      paintD.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }
    paint.setColor(mColor);
    paint.setAntiAlias(true);
    paint2.setColor(mColor2);
    paint2.setAntiAlias(true);
    paint3.setColor(mColor3);
    paint3.setAntiAlias(true);
    clearPaint = new Paint();
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  /**
   * Decodes a new copy of the mask resource; zoomImage uses it when it is given no bitmap.
   */
  public Bitmap getDefaultIcon(){
    return BitmapFactory.decodeResource(getResources(),R.drawable.comb_gift_select_mask);

  }
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if(mHeight == 0 || mWidth == 0){
      mHeight = getHeight();
      mWidth = getWidth();
    }
    // If the view still has no width or height, nothing is drawn, because a bitmap of zero size
    // can't be created.
    if(null == bkg){
      if(mWidth == 0){
        return;
      }
      if(mHeight == 0){
        return;
      }
      bkg = Bitmap.createBitmap(mWidth,mHeight,Bitmap.Config.ARGB_8888);
      tmpCanvas = new Canvas(bkg);
    }
    //需要混合模式
    tmpCanvas.drawPaint(clearPaint);
    // Clearing and then filling opaque white resets the reused bitmap each frame; in vertical mode
    // the area above the rising fill stays white.
    tmpCanvas.drawARGB(255,255,255,255);

    switch (mDrawMode) {
      //绘制当前状态下面的背景
      case DRAW_MODE_DEFAULT:
        tmpCanvas.drawRect(0,0,mWidth,mHeight,paint);
        break;
      //按下的颜色
      case DRAW_MODE_PRESSED:
        tmpCanvas.drawRect(0,0,mWidth,mHeight,paint2);
        break;
      //进度的颜色
      case DRAW_MODE_PROGRESS:
        if (mProgressMode == PROGRESS_MODE_VERTICAL) {
          // The fill rises from the bottom: with mHeight 200 and mPercent 0.25, the rectangle runs
          // from y=150 to y=200.
          tmpCanvas.drawRect(0,mHeight*(1 - mPercent),mWidth,mHeight,paint);
        } else if (mProgressMode == PROGRESS_MODE_CIRCLE) {
          // In circle mode the full base color is drawn first, then a translucent wedge sweeps
          // clockwise from 12 o'clock through the angle 360*mPercent. The thresholds 0.125, 0.375,
          // 0.625 and 0.875 (45°, 135°, 225°, 315°) are where the ray from the center crosses onto
          // the next edge of the square.
          tmpCanvas.drawRect(0,0,mWidth,mHeight,paint);
          Path path = new Path();
          path.moveTo(mWidth/2,mHeight/2);
          if (mPercent < 0.125) {
            path.lineTo(mWidth/2,0);
            // At mPercent 0.1 the angle is 36° and tan is about 0.727; with mHeight 200 the wedge
            // ends on the top edge at x = mWidth/2 + 72.7.
            path.lineTo(mWidth/2 + (float)Math.tan(Math.toRadians(360*mPercent)) * mHeight/2, 0);
            path.close();
            tmpCanvas.drawPath(path, paint3);
          } else if (mPercent < 0.375) {
            path.lineTo(mWidth/2,0);
            path.lineTo(mWidth,0);
            // The angle is measured down from the horizontal: at 0.25 tan(0) is 0, so the point is
            // the middle of the right edge.
            path.lineTo(mWidth,mHeight/2 + (float)Math.tan(Math.toRadians(360*mPercent - 90)) * mWidth/2);
            path.close();
            tmpCanvas.drawPath(path, paint3);
          } else if (mPercent < 0.625) {
            path.lineTo(mWidth/2,0);
            path.lineTo(mWidth,0);
            path.lineTo(mWidth,mHeight);
            // At 0.5 tan(0) is 0, so the wedge reaches the bottom center; before 0.5 the point
            // lies right of center, after it left.
            path.lineTo(mWidth/2 + (float)Math.tan(Math.toRadians(180 - 360*mPercent)) * mHeight/2,mHeight);
            path.close();
            tmpCanvas.drawPath(path, paint3);
          } else if (mPercent < 0.875) {
            path.lineTo(mWidth/2,0);
            path.lineTo(mWidth,0);
            path.lineTo(mWidth,mHeight);
            path.lineTo(0,mHeight);
            // At 0.75 the point is the middle of the left edge; smaller values give positive
            // offsets, below that middle.
            path.lineTo(0,mHeight/2 + (float)Math.tan(Math.toRadians(270 - 360*mPercent)) * mWidth/2);
            path.close();
            tmpCanvas.drawPath(path, paint3);
          } else if (mPercent <= 1) {
            path.lineTo(mWidth/2,0);
            path.lineTo(mWidth,0);
            path.lineTo(mWidth,mHeight);
            path.lineTo(0,mHeight);
            path.lineTo(0,0);
            // At 1.0 the last point returns to the top center, so the wedge covers the whole
            // square.
            path.lineTo(mWidth/2 + (float)Math.tan(Math.toRadians(360*mPercent - 360)) * mHeight/2, 0);
            path.close();
            tmpCanvas.drawPath(path, paint3);
          }
        }
        break;
    }
    // The mask goes last so it clips whichever fill was drawn; it is drawn at its own pixel size
    // from the top-left and is not scaled to the view.
    tmpCanvas.drawBitmap(mMask,0,0,paintD);
    canvas.drawBitmap(bkg,0,0,emptyPaint);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The measure specs are ignored; the view is always size × size.
    setMeasuredDimension(size,size);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        //按下
        if (null != mProgressAnim && mProgressAnim.isStarted()) {
          mProgressAnim.end();
        }
        if (mDrawMode != DRAW_MODE_PRESSED) {
          mDrawMode = DRAW_MODE_PRESSED;
          invalidate();
        }
        return true;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        //抬起
        if (null != mProgressAnim && mProgressAnim.isStarted()) {
          mProgressAnim.end();
        }
        if (mDrawMode != DRAW_MODE_DEFAULT) {
          mDrawMode = DRAW_MODE_DEFAULT;
          invalidate();
        }
        // The listener is called on both UP and CANCEL, and after the state has returned to
        // default.
        if (null != mActionUpListener) {
          mActionUpListener.onActionUp();
        }
        return true;
    }
    return super.onTouchEvent(event);
  }

  //设置抬起监听器
  public void setActionUpListener(ActionUpListener listener) {
    mActionUpListener = listener;
  }

  //开启进度圆形
  public void startCircleAnim(float start, float end, long duration) {
    // If either bound is out of range, both are reset, so (0.5, 1.2) becomes a full sweep from 0
    // to 1.
    if (start < 0 || start > 1 || end < 0 || end > 1) {
      start = 0;
      end = 1;
    }
    // Ending the previous animator stops its listener from writing mPercent while the new one
    // runs.
    if (null != mProgressAnim && mProgressAnim.isStarted()) {
      mProgressAnim.end();
    }
    mDrawMode = DRAW_MODE_PROGRESS;
    mProgressMode = PROGRESS_MODE_CIRCLE;
    mProgressAnim = ValueAnimator.ofFloat(start, end).setDuration(duration);
    mProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        mPercent = (float) animation.getAnimatedValue();
        invalidate();
      }
    });
    mProgressAnim.setInterpolator(new LinearInterpolator());
    mProgressAnim.start();
  }

  //垂直方向扫描开启
  public void startVerticalAnim(float start, float end, long duration) {
    if (start < 0 || start > 1 || end < 0 || end > 1) {
      start = 0;
      end = 1;
    }
    if (null != mProgressAnim && mProgressAnim.isStarted()) {
      mProgressAnim.end();
    }
    mDrawMode = DRAW_MODE_PROGRESS;
    mProgressMode = PROGRESS_MODE_VERTICAL;
    mProgressAnim = ValueAnimator.ofFloat(start, end).setDuration(duration);
    mProgressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        mPercent = (float) animation.getAnimatedValue();
        invalidate();
      }
    });
    mProgressAnim.setInterpolator(new LinearInterpolator());
    mProgressAnim.start();
  }
  /*
   *根据计算的大小，对图片进行缩放
   */
  public Bitmap zoomImage(Bitmap bgimage, double newWidth,
      double newHeight) {

    // 获取这个图片的宽和高
    if(bgimage == null){
      // A null input falls back to a new decode of the mask resource.
      bgimage = getDefaultIcon();
    }
    // The scale factors are target size over source size: scaling 100×50 to 200×200 gives 2 across
    // and 4 down, and the filter flag smooths the resampling.
    float width = bgimage.getWidth();
    float height = bgimage.getHeight();
    // 创建操作图片用的matrix对象
    Matrix matrix = new Matrix();
    // 计算宽高缩放率
    float scaleWidth = ((float) newWidth) / width;
    float scaleHeight = ((float) newHeight) / height;
    // 缩放图片动作
    matrix.postScale(scaleWidth, scaleHeight);
    Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
        (int) height, matrix, true);
    return bitmap;
  }

  /**
   * Called from onTouchEvent on each ACTION_UP or ACTION_CANCEL.
   */
  public interface ActionUpListener {
    void onActionUp();
  }
}
