/*
 * Draws a horizontal time ruler for a video track. setup supplies the start time, duration,
 * one-second length and capture interval, and nothing is drawn while the one-second length is 0.
 * The first draw with an empty label list runs measureTime, which fills the list and advances the
 * start time. Every draw then places the stored labels mUnit pixels apart, starting from half the
 * display width.
 */
package com.tencent.kandian.biz.viola.components.video.edit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.kandian.base.ktx.ContextExtKt;
import com.tencent.kandian.base.util.device.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class VideoMeasureScaleView extends View {

    private Paint mTextPaint;
    private SimpleDateFormat mDateFormat;
    /**
     * Element unit with scale
     */
    private int mUnit = 0;
    /**
     * One scale time(ms)
     */
    private int mCaptureTime = 0;
    /**
     * Text font size
     */
    private int mFontSize = 10;
    /**
     * Whole video thumbnail sequence of duration time
     */
    private float mDuration = 1000 * 20;
    /**
     * Measure the storage list of text labels to be rendered
     */
    private ArrayList<String> mTextVecs;
    /**
     * The starting point of the track time scale
     */
    private float mStartTime = 0;
    /**
     * Length of one second on the track; nothing is drawn while it is 0
     */
    private float mOneSecondLength = 0;

    private int mMeasuredHeight;

    public VideoMeasureScaleView(@NonNull Context context) {
        super(context);
        onInitialize();
    }

    public VideoMeasureScaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onInitialize();
    }

    public VideoMeasureScaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInitialize();
    }

    /**
     * Builds one label per capture interval, floor(duration / captureTime) + 1 of them, so 20000
     * ms at 1000 ms gives 21.
     */
    private void measureTime() {
        int length = getMeasuredWidth() - DisplayUtil.INSTANCE.getDisplayWidth(ContextExtKt.getAppContext());
        float scale = mDuration / mCaptureTime;
        // The view's width minus the display width is spread over the intervals: 2000 px minus
        // 1080 px leaves 920 px, and 20 intervals make each unit 46 px.
        mUnit = (int) (length / scale);
        for (int i = 0; i <= (mDuration / mCaptureTime); i++) {
            float getCurrentTime =  mStartTime + mCaptureTime;
            // Tests the end of the interval. With a 1000 ms step from 0, index 0 (end 1 s) gets a
            // time, index 1 (end 2 s) a dot, and index 2 a time again; a fractional seconds value
            // never gives 0, so it gets a time.
            boolean isSingle = ((getCurrentTime / 1000) % 2 == 0);
            if (isSingle) {
                mTextVecs.add("·");
            } else {
                String timeDate = (int)mStartTime + "";
                // SimpleDateFormat.format takes an Integer as epoch milliseconds, so 65000 shows
                // as 01:05.
                mTextVecs.add(mDateFormat.format(Integer.valueOf(timeDate)));
            }
            mStartTime += mCaptureTime;
        }
    }


    /**
     * Initialize fixed related parameters of the track time scale
     */
    private void onInitialize() {
        mTextVecs = new ArrayList<>();
        mDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // UTC keeps the epoch-millisecond labels as elapsed time instead of shifting them by the
        // local offset.
        mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mTextPaint.setColor(0xFF8E8E8E);
        // The text size is read from mFontSize only here, converted from sp; setFontSize
        // afterwards changes just the stored field.
        mTextPaint.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, mFontSize, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getDuration() {
        return mDuration;
    }

    public int getFontSize() {
        return mFontSize;
    }

    public float getStartTime() {
        return mStartTime;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mOneSecondLength == 0) {
            return;
        }

        // Labels are built once; after that the stored list is redrawn as it is.
        if (mTextVecs.isEmpty()) {
            measureTime();
        }

        for (int i = 0; i < mTextVecs.size(); i++) {
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // ascent is negative, so this is the full text height; subtracting descent leaves the
            // height above the baseline, e.g. ascent -28 and descent 7 give 35 - 7 = 28.
            int offset = (int) (Math.ceil(fontMetrics.descent - fontMetrics.ascent));
            offset = (int) (offset - fontMetrics.descent);
            // With centre alignment the first label sits at half the display width, and for a 100
            // px height the baseline is (28 + 100) >> 1 = 64, which centres the text vertically.
            canvas.drawText(mTextVecs.get(i), (DisplayUtil.INSTANCE.getDisplayWidth(ContextExtKt.getAppContext()) >> 1) + mUnit * i, (offset + mMeasuredHeight) >> 1, mTextPaint);
        }
    }


    /**
     * Measure the length and width of the track scale
     * @param widthMeasureSpec int
     * @param heightMeasureSpec int
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is kept from the spec for the vertical centring in onDraw.
        mMeasuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setDuration(float duration) {
        this.mDuration = duration;
    }

    public void setFontSize(int fontSize) {
        this.mFontSize = fontSize;
    }

    public void setStartTime(float startTime) {
        this.mStartTime = startTime;
    }

    /**
     * Only stores the values; the labels come from the next draw while the list is still empty.
     */
    public void setup(float startTime, float duration, float oneSecondLength, int captureTime) {
        this.mStartTime = startTime;
        this.mDuration = duration;
        this.mOneSecondLength = oneSecondLength;
        this.mCaptureTime = captureTime;
    }
}
