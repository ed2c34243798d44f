/*
 * A text view that scrolls its own text sideways on a timer, with no need for focus or selection.
 * startFor0 posts the view itself as a Runnable after 1200 ms. Each run() call moves scrollX by
 * the velocity and posts itself again every 10 ms until the text's tail reaches the right edge. At
 * that point it swaps the scroll offset for a negative left margin and notifies the listener. Text
 * width is measured once, on the first draw, and kept until reset().
 */
package com.tencent.ilive.anchorrankcomponent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class RankMarqueeTextView extends AppCompatTextView implements Runnable {

    private static final String TAG = "marqueeTest";
    /**
     * Wait in milliseconds before the first scroll step after startScroll().
     */
    private static final int MARQUEE_DELAY = 1200;
    /**
     * Milliseconds between scroll steps.
     */
    private static final int MARQUEE_RESTART_DELAY = 10;

    private int currentScrollX;// 当前滚动的位置
    /**
     * Set when the end is reached or stop()/detach runs; run() then returns without scrolling.
     */
    private boolean isStop = false;
    /**
     * Guards onDraw so textWidth is measured only once until reset() clears it.
     */
    private boolean isMeasure = false;
    private int textWidth;
    private OnMarqueeCompleteListener marqueeCompleteListener;// 跑马灯完成监听
    /**
     * Taken from the base TextView's marquee repeat limit at construction.
     */
    private int mMarqueeRepeatLimit = 1;
    /**
     * Pixels added to the scroll offset per step; at 1 px every 10 ms that is roughly 100 px per
     * second, before frame delays.
     */
    private int mMarqueeVelocity = 1;// 移动速度

    public RankMarqueeTextView(Context context) {
        this(context, null);
    }

    public RankMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mMarqueeRepeatLimit = getMarqueeRepeatLimit();
    }

    /**
     * Always reporting unfocused and unselected keeps the base TextView's focus or selection
     * marquee from starting, so run() alone drives the scrolling.
     */
    @Override
    @ViewDebug.ExportedProperty(category = "focus")
    public boolean isFocused() {
        return false;
    }

    @Override
    @ViewDebug.ExportedProperty
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    /**
     * 开始滚动
     */
    private void startScroll() {
        isStop = false;
        // Cancels any queued step first, so repeated starts never run two step chains at double
        // speed.
        this.removeCallbacks(this);
        invalidate();
        currentScrollX = 0;
        this.postDelayed(this, MARQUEE_DELAY);
    }

    public OnMarqueeCompleteListener getMarqueeCompleteListener() {
        return this.marqueeCompleteListener;
    }

    public int getMarqueeVelocity() {
        return this.mMarqueeVelocity;
    }

    public int getTextWidth() {
        // Measures the whole text with the current paint each call; onDraw caches the result in
        // textWidth.
        return (int) getPaint().measureText(getText().toString());
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the pending step and drops the listener, so no callback reaches it after detach.
        this.removeCallbacks(this);
        isStop = true;
        currentScrollX = 0;
        marqueeCompleteListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isMeasure) {
            textWidth = getTextWidth();
            isMeasure = true;
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /**
     * Clears the cached width and margins so the next draw re-measures new text; it does not
     * cancel a queued step.
     */
    public void reset() {
        isStop = false;
        currentScrollX = 0;
        textWidth = 0;
        isMeasure = false;
        scrollTo(0, 0);
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
            if (null != params) {
                params.setMargins(0, 0, 0, 0);
                setLayoutParams(params);
            }
        } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.getLayoutParams();
            if (null != params) {
                params.setMargins(0, 0, 0, 0);
                setLayoutParams(params);
            }
        } else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
            if (null != params) {
                params.setMargins(0, 0, 0, 0);
                setLayoutParams(params);
            }
        }

    }

    @Override
    public void run() {
        // Text that fits ends at once. textWidth is also 0 before the first draw, so a start
        // before drawing completes immediately.
        if (textWidth <= getWidth()) {
            if (null != marqueeCompleteListener) {
                this.marqueeCompleteListener.onMarqueeComplete();
            }
            return;
        }
        if (isStop) {
            return;
        }
        currentScrollX += mMarqueeVelocity;// 滚动速度
        scrollTo(currentScrollX, 0);
        int textWidthLong = getWidth();
        // 判断文本是否已经完全滚动出去.
        if (textWidth != 0 && getScrollX() >= textWidth - textWidthLong) {
            isStop = true;
            currentScrollX = 0;

            int[] p = new int[2];
            ((ViewGroup) getParent()).getLocationOnScreen(p);

            int[] locations = new int[2];
            this.getLocationOnScreen(locations);
            if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
                if (null != params) {
                    // margin is this view's on-screen offset from its parent. With the numbers
                    // above the left margin becomes -200 + margin, moving the view left by the 200
                    // px it had scrolled while the scroll returns to 0.
                    int margin = locations[0] - p[0];
                    params.setMargins(textWidthLong - textWidth + margin, 0, 0, 0);
                    setLayoutParams(params);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            int[] screenPosition = new int[2];
                            RankMarqueeTextView.this.getLocationOnScreen(screenPosition);
                        }
                    });
                    scrollTo(currentScrollX, 0);
                }
            } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.getLayoutParams();
                if (null != params) {
                    // Unlike the FrameLayout branch, the current offset inside the parent is not
                    // added here.
                    params.setMargins(textWidthLong - textWidth, 0, 0, 0);
                    setLayoutParams(params);
                    scrollTo(currentScrollX, 0);
                }
            } else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
                if (null != params) {
                    params.setMargins(textWidthLong - textWidth, 0, 0, 0);
                    setLayoutParams(params);
                    scrollTo(currentScrollX, 0);
                }
            }
            // The listener hears of completion only after the view has been moved to its end
            // position.
            if (null != marqueeCompleteListener) {
                this.marqueeCompleteListener.onMarqueeComplete();
            }
            return;
        } else {
            // Not at the end yet, so the next step is scheduled.
            this.postDelayed(this, MARQUEE_RESTART_DELAY);
        }
    }

    public void setMarqueeVelocity(int velocity) {
        this.mMarqueeVelocity = velocity;
    }

    public void setOnMarqueeCompleteListener(
            OnMarqueeCompleteListener onMarqueeCompleteListener) {
        this.marqueeCompleteListener = onMarqueeCompleteListener;
    }

    /**
     * 从0开始滚动。
     */
    public void startFor0() {
        currentScrollX = 0;
        startScroll();
    }

    /**
     * Snaps the text back to the start but keeps any margin set at the end; reset() clears that
     * margin.
     */
    public void stop() {
        this.removeCallbacks(this);
        isStop = true;
        currentScrollX = 0;
        scrollTo(0, 0);
    }

    /**
     * Called from run() when the text fits the view or has scrolled fully to its end.
     */
    public interface OnMarqueeCompleteListener {

        void onMarqueeComplete();
    }
}
