/*
 * Draws a horizontal seek bar made of a played segment, an unplayed segment and a thumb, and turns
 * horizontal drags into seek positions. The thumb is a shaded circle with a white dot on top.
 * onMeasure fixes the track length. onDraw maps currentValue / maxValue onto that length, and
 * calSeekPosition runs the same mapping backwards from a touch x. The value setters redraw the
 * view, and the listener gets positions in the same units as maxValue.
 */
package com.tencent.ilive.videocontrolpanelcomponent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.videocontrolpanelcomponent.Util;
import com.tencent.ilive.videocontrolpanelcomponentinterface.SeekType;

/**
 * 视频进度条
 * 精简版，只包含横向进度条，无进度文字，无中间预览图
 */
public class VideoProgressBar extends View {
    /**
     * Shared by every draw, and reset at the start of onDraw so the colour and style left from the
     * last circle do not carry over to the track.
     */
    public Paint mPaint = new Paint();

    public int mLineHeight = 0;
    public int mPassedProgressColor;
    public int mFutureProgressColor;
    /**
     * Track length in pixels: the measured width minus one shadow radius on each side, so the
     * shaded circle fits at both ends. It stays zero until the first measure.
     */
    public int mProgressLineLength;

    public int mCircleRadius = 0;
    public int mCircleShadowRadius = 0;
    public int mCircleDotColor = 0;
    public int mCircleShadowColor = 0;
    public RectF mRectF = new RectF();

    public int topTextSize = 0;

    /**
     * Playback position in the same unit as maxValue; the drawn fraction is currentValue /
     * maxValue.
     */
    public long currentValue;
    public long maxValue;

    // seek变化的回调
    public SeekListener mSeekListener;

    public VideoProgressBar(Context context) {
        super(context);
        init();
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        mLineHeight = UIUtil.dp2px(getContext(), 2f);
        mPassedProgressColor = Color.parseColor("#07C160");
        mFutureProgressColor = Color.parseColor("#66FFFFFF");

        mCircleRadius = UIUtil.dp2px(getContext(), 5f);
        mCircleDotColor = Color.parseColor("#FFFFFF");
        mCircleShadowColor = Color.parseColor("#3307C160");
        mCircleShadowRadius = UIUtil.dp2px(getContext(), 8f);

        topTextSize = UIUtil.dp2px(getContext(), 9f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.reset();
        mPaint.setStrokeWidth(mLineHeight);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        // Multiplying by 1.0 avoids long division, which would give 0 for any value below the
        // maximum. Example: a 200px track with current 30000 and max 120000 gives 0.25 * 200 =
        // 50px.
        int progress = (int)(currentValue * 1.0 / maxValue * mProgressLineLength);

        mPaint.setColor(mPassedProgressColor);
        // The track starts one shadow radius in from the left edge, so with a 16px radius and 50px
        // of progress the thumb centre sits at x = 66.
        float startX = (float)mCircleShadowRadius;
        // Vertical centre of the view; integer division drops any half pixel.
        float startY = (float)(getMeasuredHeight() / 2);
        float currentX = progress + startX;
        float endX = startX + mProgressLineLength;

        // 第一段进度条，表示已播放的进度
        canvas.drawLine(startX, startY, currentX, startY, mPaint);

        // 第二段进度条表示未播放的进度
        mPaint.setColor(mFutureProgressColor);
        canvas.drawLine(currentX, startY, endX, startY, mPaint);

        // 绘制指示按钮
        mPaint.setColor(mCircleShadowColor);
        mPaint.setStyle(Paint.Style.FILL);
        // The larger translucent circle is drawn first so the white dot drawn next covers its
        // centre.
        canvas.drawCircle(currentX, startY, mCircleShadowRadius, mPaint);

        // 中间的点
        mPaint.setColor(mCircleDotColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(currentX, startY, mCircleRadius, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses whatever mCircleShadowRadius is at measure time. Example: a 232px width and a 16px
        // radius give a 200px track.
        mProgressLineLength = getMeasuredWidth() - (mCircleShadowRadius * 2);
    }

    /**
     * 手势拖动事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always returns true, so the view claims the gesture from ACTION_DOWN and receives the
        // later move and up events. ACTION_DOWN itself reports nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mSeekListener != null) {
                    // Each move reports an intermediate position as TYPE_SEEK, while lift, cancel
                    // or outside reports the final position as TYPE_SEEK_END.
                    mSeekListener.onSeek(calSeekPosition(ev), SeekType.TYPE_SEEK);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (mSeekListener != null) {
                    mSeekListener.onSeek(calSeekPosition(ev), SeekType.TYPE_SEEK_END);
                }
            default:
                break;
        }

        return true;
    }

    /**
     * 根据触点的现在所在位置计算出当前seek点的进度
     */
    public long calSeekPosition(MotionEvent ev) {
        // Converts the touch x to an offset along the track and clamps it to
        // 0..mProgressLineLength, so touches past either end seek to the start or the end.
        float deltaX = ev.getX() - mCircleShadowRadius;
        deltaX = deltaX < 0 ? 0 : Math.min(deltaX, mProgressLineLength);

        // Example: with a 200px track and a 16px radius, a touch at x = 116 gives deltaX 100, and
        // 100 / 200 * 120000 = 60000.
        long pos = (int)((1.0 * deltaX / mProgressLineLength) * maxValue);

        return pos;
    }

    public void setCurrentValue(long currentValue) {
        this.currentValue = currentValue;
        // invalidate schedules onDraw so the thumb moves to the new value.
        invalidate();
    }

    public long getCurrentValue() {
        return currentValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setSeekListener(SeekListener l) {
        mSeekListener = l;
    }

    public void setShadowCircleRadius(float rad) {
        // Takes dp and stores pixels. The track length built from it is only recomputed at the
        // next measure.
        mCircleShadowRadius = UIUtil.dp2px(getContext(), rad);
    }

    /**
     * 格式化进度文字
     */
    public String formatTopText() {
        // Builds "current/max", with each value passed through Util.formatTime.
        String maxValueStr = Util.formatTime(maxValue);
        String currentValueStr = Util.formatTime(currentValue);
        String text = currentValueStr + "/" + maxValueStr;

        return text;
    }
}
