/*
 * Wraps a click listener so that clicks closer together than an interval (500 ms unless given) are
 * dropped. The last accepted click time is kept per instance, so one filter shared by several
 * views throttles them all together.
 */
package com.tencent.tavcam.picker.protocal;

import android.view.View;

import com.tencent.tavcam.base.common.log.Logger;

/**
 * 防重复点击
 */
public class ClickFilter implements View.OnClickListener {
    private static final String TAG = "ClickFilter";

    //最大间隔
    public static final long REQUEST_INTERVAL = 1500;
    public static final long ACTIVITY_INTERVAL = 1500;

    //保证点击事件被执行，默认设置为500ms
    private static final long DEFAULT_INTERVAL = 500;

    private final View.OnClickListener mListener;
    private long mLastClickTime;
    private long mIntervalTime;
    private Object mData;

    public Object getData() {
        return mData;
    }

    /**
     * constructor without ClickMinInterval,default set 500ms.
     *
     * @param listener
     */
    public ClickFilter(View.OnClickListener listener) {
        this(listener, DEFAULT_INTERVAL);
    }

    /**
     * set click minInterval
     *
     * @param listener
     * @param intervalTime
     */
    public ClickFilter(View.OnClickListener listener, long intervalTime) {
        mListener = listener;
        mIntervalTime = intervalTime;
    }

    @Override
    public void onClick(View v) {
        // mLastClickTime starts at 0, so the first click always passes. With a 500 ms interval and
        // a click accepted at 1000, a click at 1400 is dropped and one at 1500 goes through;
        // dropped clicks do not move the timer.
        if (System.currentTimeMillis() - mLastClickTime < mIntervalTime) {
            Logger.i(TAG, "click too fast,please wait! ");
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        if (mListener != null) {
            mListener.onClick(v);
        }
    }

    public void onClick(View v, Object data) {
        if (System.currentTimeMillis() - mLastClickTime < mIntervalTime) {
            Logger.i(TAG, "click too fast,please wait! ");
            return;
        }
        // The data is stored only for accepted clicks, and only the view is forwarded, so the
        // wrapped listener reads the data back through getData.
        mData = data;
        mLastClickTime = System.currentTimeMillis();
        if (mListener != null) {
            mListener.onClick(v);
        }
    }

    public void setClickMinInterval(long timeInMillions) {
        mIntervalTime = timeInMillions;
    }
}
