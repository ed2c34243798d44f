/*
 * Draws a horizontal volume slider with a round thumb and an optional number label above it, and
 * reports drag positions to a VolumeChangeListener. getStyle reads sizes, colors and the range
 * from XML attributes. onMeasure then derives the track length that both onDraw and
 * calSeekPosition depend on, so positions only make sense after a measure pass. Touches notify the
 * listener but do not change currentValue; the owner passes values back through setCurrentValue,
 * which redraws.
 */
package com.tencent.ilive.accompanywatchcomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.accompanywatchcomponentinterface.VolumeChangeListener;

public class VolumeSeekBar extends View {
    public Paint mPaint;

    public int currentValue;  // 当前进度
    public int minValue;   // 最小进度
    public int maxValue;   // 最大进度


    public int mLineWidth = 0;   // 进度条的线宽
    public int mPassedProgressColor;   // 已经完成的进度条的颜色
    public int mFutureProgressColor;  //未完成的进度条的颜色

    public int mCircleRadius = 0; // 中心圆点的半径
    public int mCircleShadowRadius = 0; // 中心圆点阴影的半径
    public int mCircleDotColor = 0; // 中心圆点的颜色
    public int mCircleShadowColor = 0; // 中心圆点阴影的颜色

    public boolean needDrawText; //文字需要绘制。
    public int mTopTextSize = 0; // 上方显示字的大小
    public int mTopTextColor;   // 上方显示字的颜色

    public VolumeChangeListener mSeekListener;

    /**
     * Set in onMeasure to the width minus a margin of mCircleShadowRadius + mTopTextSize on each
     * side; it stays 0 until the first measure.
     */
    public int mProgressLineLength;    //进度条的长度

    /**
     * Skips getStyle, so every size and color stays 0 and the range stays 0..0 until code sets
     * them.
     */
    public VolumeSeekBar(Context context) {
        super(context);
        mPaint = new Paint();
    }

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        getStyle(context, attrs);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        getStyle(context, attrs);
    }

    /**
     * Maps a touch x to an offset from minValue, clamped to the track. For example, a 200 px track
     * with x minus shadow radius and text size at 100 and a range of 0..100 gives 50.
     */
    public int calSeekPosition(MotionEvent event) {
        // Subtracts the same left margin that onDraw uses as startX, so x is measured from the
        // start of the track.
        float f = (event.getX() - mCircleShadowRadius - mTopTextSize);
        if (f < 0) {
            f = 0f;
        } else {
            f = Math.min(f, mProgressLineLength);
        }
        // Before the first measure mProgressLineLength is 0, so f is 0; 0/0 gives NaN, which the
        // int cast turns into 0.
        return (int) ((f * 1.0 / mProgressLineLength) * (maxValue - minValue));
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }


    public void getStyle(Context context, AttributeSet attrs) {
        // Without attrs the fields keep their defaults.
        if (context == null || attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VolumeSeekBar);

        // 设置线条宽度。
        mLineWidth = (int) a.getDimension(R.styleable.VolumeSeekBar_progressLineWidth, UIUtil.dp2px(context, 2f));
        // 设置线条的颜色。
        mPassedProgressColor = a.getColor(R.styleable.VolumeSeekBar_passedColor, Color.parseColor("#07C160"));
        mFutureProgressColor = a.getColor(R.styleable.VolumeSeekBar_futureColor, Color.parseColor("#66FFFFFF"));

        //设置中心圆点的大小
        mCircleRadius = (int) a.getDimension(R.styleable.VolumeSeekBar_seekPointRadius, UIUtil.dp2px(context, 5f));
        mCircleDotColor = a.getColor(R.styleable.VolumeSeekBar_seekPointColor, Color.parseColor("#FFFFFF"));
        mCircleShadowRadius = (int) a.getDimension(R.styleable.VolumeSeekBar_seekPointShadowRadius, UIUtil.dp2px(context, 8f));
        mCircleShadowColor = a.getColor(R.styleable.VolumeSeekBar_seekPointShadowColor, Color.parseColor("#FFFFFF"));

        // The text size also serves as a horizontal margin and as a height term in onMeasure, so
        // changing it also moves and shortens the track.
        mTopTextSize = (int) a.getDimension(R.styleable.VolumeSeekBar_topTextSize, UIUtil.dp2px(context, 9f));
        mTopTextColor = a.getColor(R.styleable.VolumeSeekBar_topTextColor, Color.parseColor("#FFFFFF"));

        // 当前的进度。
        currentValue = a.getInt(R.styleable.VolumeSeekBar_defaultProgress, 50);
        maxValue = a.getInt(R.styleable.VolumeSeekBar_maxProgress, 100);
        minValue = a.getInt(R.styleable.VolumeSeekBar_minProgress, 0);

        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is shared and the text branch changes its size and color, so it is reset on
        // every frame.
        mPaint.reset();
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        // This left margin leaves room for the thumb shadow plus one text size.
        int startX = mCircleShadowRadius + mTopTextSize;

        int centerY = getMeasuredHeight() / 2;
        // Fraction of the range times track length: value 50 in 0..100 on a 266 px track puts the
        // thumb 133 px right of startX.
        int currentX = (int) (currentValue * 1.0 / (maxValue - minValue) * mProgressLineLength);
        mPaint.setColor(mPassedProgressColor);
        // The passed segment runs from startX to the thumb, and the remaining segment runs from
        // the thumb to the track end.
        canvas.drawLine(startX, centerY, startX + currentX, centerY, mPaint);
        mPaint.setColor(mFutureProgressColor);
        canvas.drawLine(startX + currentX, centerY, startX + mProgressLineLength, centerY, mPaint);

        //绘制中心圆圈。绘制中心圆的颜色，内圈。
        mPaint.setColor(mCircleShadowColor);
        mPaint.setStyle(Paint.Style.FILL);
        // The shadow circle is drawn first so the smaller dot sits on top of it.
        canvas.drawCircle(startX + currentX, centerY, mCircleShadowRadius, mPaint);
        mPaint.setColor(mCircleDotColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + currentX, centerY, mCircleRadius, mPaint);
        // 绘制文字
        if (needDrawText) {
            mPaint.setColor(mTopTextColor);
            mPaint.setTextSize(mTopTextSize);
            String temp = String.valueOf(currentValue);
            int textW = (int) mPaint.measureText(temp);
            // Centers the label horizontally on the thumb, with its baseline half a text size
            // above the top edge of the shadow.
            canvas.drawText(temp, startX + currentX - textW / 2f, centerY - mCircleShadowRadius - mTopTextSize / 2f, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // Height fits the shadow diameter plus room for the label: with the default sizes at
        // density 1, (8 + 9*2)*2 = 52 px.
        int heightSize = (mCircleShadowRadius + mTopTextSize * 2) * 2;

        setMeasuredDimension(
                resolveSizeAndState(widthSize, widthMeasureSpec, 0)
                , resolveSizeAndState(heightSize, heightMeasureSpec, 0)
        );

        // For example, a 300 px width at density 1 leaves 300 - 16 - 18 = 266 px of track.
        mProgressLineLength = getMeasuredWidth() - mCircleShadowRadius * 2 - mTopTextSize * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // needDrawText only shows up on the next redraw, such as the one setCurrentValue
                // triggers.
                needDrawText = true;
                if (mSeekListener != null) {
                    // Reports the offset from minValue on every move while dragging.
                    mSeekListener.onVolumeChangeListener(calSeekPosition(event), VolumeChangeListener.ChangeAction.TYPE_CHANGING);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Cancel, release and outside touches all hide the label and report a final position
            // with TYPE_CHANGE_END.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                needDrawText = false;
                if (mSeekListener != null) {
                    mSeekListener.onVolumeChangeListener(calSeekPosition(event), VolumeChangeListener.ChangeAction.TYPE_CHANGE_END);
                }
                break;
            // DOWN only turns the label on; no value is reported until the finger moves or lifts.
            case MotionEvent.ACTION_DOWN:
            default:
                needDrawText = true;
                break;
        }
        // Returns true for every action so that the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        mSeekListener = listener;
    }


    /**
     * Each setter redraws; none of them clamps the value to the range.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
    }
}
