/*
 * A horizontal scroll view that reports a scroll state (idle, touch scroll or fling) and every
 * scroll offset to one listener, and that a track-operation widget can drive. Each scroll change
 * sets touch-scroll while hasTouched is set and fling otherwise. A fling also starts an 80 ms
 * main-looper check, which reports idle once two checks in a row see the same horizontal offset
 * with hasTouched clear. stopScroll sets hasTouched, and finger up or cancel clears it and starts
 * the same check. While a track operation runs, touches are left to the children.
 */
package com.tencent.kandian.biz.viola.components.video.edit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.tencent.kandian.biz.viola.components.video.edit.widget.EditTrackOperationLayout;

public class EditHorizontalScrollView extends HorizontalScrollView implements
        EditTrackOperationLayout.ITrackOperationListener {

    private static final int MSG_SCROLL = 1;
    private static final int CHECK_SCROLL_STOP_DELAY_MILLIS = 80;
    private boolean hasStartVideoOperationWidth = false;
    private boolean hasTouched = false;

    public static boolean touchRecycler = false;

    private int mScrollState = IEditHorizontalScrollListener.SCROLL_STATE_IDLE;

    private IEditHorizontalScrollListener mOnScrollListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        // Horizontal offset seen at the previous check; MIN_VALUE means "none yet", so a restarted
        // check can never match on its first run.
        private int mLastY = Integer.MIN_VALUE;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SCROLL) {
                final int scrollY = EditHorizontalScrollView.this.getScrollX();
                // Example: the offset is 300 at one check and still 300 eighty ms later with
                // hasTouched clear, so idle is reported and the marker reset; any other offset is
                // stored and the check is scheduled again.
                if (!hasTouched && mLastY == scrollY) {
                    mLastY = Integer.MIN_VALUE;
                    EditHorizontalScrollView.this.setScrollState(IEditHorizontalScrollListener.SCROLL_STATE_IDLE);
                } else {
                    mLastY = scrollY;
                    EditHorizontalScrollView.this.restartCheckStopTiming();
                }
                return true;
            }
            return false;
        }
    });

    public EditHorizontalScrollView(Context context) {
        super(context);
    }

    public EditHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void handleUpEvent(MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            hasTouched = false;
            this.restartCheckStopTiming();
        }
    }

    /**
     * Removing first keeps at most one pending check, so each new scroll pushes the idle report
     * another 80 ms later.
     */
    private void restartCheckStopTiming() {
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, CHECK_SCROLL_STOP_DELAY_MILLIS);
    }

    private void setScrollState(int state) {
        // Repeated states are dropped, so the listener hears only real transitions.
        if (this.mScrollState == state) {
            return;
        }

        this.mScrollState = state;

        if (mOnScrollListener != null) {
            this.mOnScrollListener.onScrollStateChanged(this, this.mScrollState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asks the parent not to take this gesture, whatever this view then decides.
        getParent().requestDisallowInterceptTouchEvent(true);
        // During a track operation the children get every event; the static touchRecycler, shared
        // by all instances, otherwise forces this view to take the events.
        if (hasStartVideoOperationWidth) {
            return false;
        } else if (touchRecycler) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        if (hasTouched) {
            this.setScrollState(IEditHorizontalScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        } else {
            this.setScrollState(IEditHorizontalScrollListener.SCROLL_STATE_FLING);
            this.restartCheckStopTiming();
        }

        final IEditHorizontalScrollListener listener = mOnScrollListener;
        if (listener != null) {
            listener.onScroll(this, hasTouched, x, y, oldX, oldY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        this.handleUpEvent(ev);
        return super.onTouchEvent(ev);
    }


    /**
     * 开始操作视频Widget
     */
    @Override
    public void operationStart() {
        hasStartVideoOperationWidth = true;
    }

    /**
     * 结束操作视频Widget
     */
    @Override
    public void operationEnd(int startMs, int endMs) {
        hasStartVideoOperationWidth = false;
    }

    /**
     * 操作带动列表滚动
     */
    @Override
    public void operationScroll(int dx) {
        // Goes through onScrollChanged, so the listener sees operation-driven scrolls like any
        // other.
        scrollBy(dx, 0);
    }

    @Override
    public void trackItemClickState(boolean hasVideoIn) {

    }

    public void setOnScrollListener(IEditHorizontalScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void stopScroll() {
        // Stays set until the next up or cancel, so scrolls meanwhile count as touch-scroll and
        // the idle check keeps rescheduling.
        hasTouched = true;
    }
}
