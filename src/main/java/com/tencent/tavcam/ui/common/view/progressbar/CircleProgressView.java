/*
 * Draws an arc whose length follows a percentage progress, starting at the top and running
 * clockwise. onMeasure fits the largest centered square inside the view, inset by half the stroke
 * so the line is not clipped. onDraw sweeps the arc across that square. The ProgressInterface
 * setters change the paint or the progress and then request a redraw.
 */
package com.tencent.tavcam.ui.common.view.progressbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 圆形的进度条
 * 渲染线条
 * 渲染进度
 */
public class CircleProgressView extends View implements ProgressInterface{
    private final Paint mPaint = new Paint();
    private RectF mRectF;
    /**
     * In pixels; the default 12 is used as raw pixels until setWidthInDp converts a dp value.
     */
    private float mStrokeWidth = 12f;
    private double mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Example: a 200 by 100 view with a 12px stroke gives left (200-100+12)/2=56, top 6, right
        // (200+100-12)/2=144 and bottom 94, an 88px square centered horizontally.
        if (width > height){//宽大于高
            mRectF = new RectF(
            (width - height + mStrokeWidth) / 2,
                    mStrokeWidth / 2,
                    (width + height - mStrokeWidth) / 2,
                    height - mStrokeWidth / 2);
        }else {
            mRectF = new RectF(
                    mStrokeWidth / 2,
                    (height - width + mStrokeWidth) / 2,
                    width - mStrokeWidth / 2,
                    (height + width - mStrokeWidth) / 2
            );

        }


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first measure, or while progress is zero or negative.
        if (mProgress <= 0 || mRectF == null){
            return;
        }

        canvas.save();
        // Rotating by -90 degrees about the center moves the zero angle from three o'clock to
        // twelve.
        canvas.rotate(-90,getMeasuredWidth()/2,getMeasuredHeight()/2);
        // Progress is a percentage, so 25 gives a 90 degree sweep.
        canvas.drawArc(mRectF,0, (float) ((360*mProgress)/100),false,mPaint);
        canvas.restore();
    }

    @Override
    public void setWidthInDp(float widthDp) {
        // The paint gets the new width now, but mRectF keeps the old inset until the next measure
        // pass.
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());
        mPaint.setStrokeWidth(mStrokeWidth);
        invalidate();
    }

    @Override
    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setProgress(double progress) {
        mProgress = progress;
        invalidate();
    }

    public double getProgress() {
        return mProgress;
    }
}
