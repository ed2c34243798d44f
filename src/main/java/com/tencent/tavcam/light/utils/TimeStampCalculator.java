/*
 * Turns incoming timestamps into a playback time measured from the first one, minus time spent
 * paused. getTimeStamp is called once per frame, pause and play only flip a flag, and reset
 * restores the initial state. The first-frame read time is stored separately and only feeds
 * getFirstFrameCatonTime.
 */
package com.tencent.tavcam.light.utils;

import com.tencent.tavcam.base.common.log.Logger;

/**
 * effect 中需要的时间戳辅助类
 */
public class TimeStampCalculator {
    private static final String TAG = "TimeStampCalculator";
    private long mStartTimeStamp = -1;
    private long mLastTimeStamp;
    private long mCurTimeStamp;
    private long mPauseTime;
    private boolean mPause;
    private long mFirstFrameReadTime;
    private static final long SINGLE_FRAME_AVERAGE_READ_TIME = 34000;
    private static final int SINGLE_FRAME_MAX_READ_TIME = 60000;

    public TimeStampCalculator() {
    }

    //计算第一帧是否大卡顿，是就返回需要修正的时间，不是就返回0
    public long getFirstFrameCatonTime() {
        // At or above the threshold, the excess over the average is returned: 80000 gives 80000 -
        // 34000 = 46000, and 50000 gives 0.
        if (mFirstFrameReadTime >= SINGLE_FRAME_MAX_READ_TIME) {
            return mFirstFrameReadTime - SINGLE_FRAME_AVERAGE_READ_TIME;
        }
        return 0;
    }

    public long getTimeStamp(long timeStamp) {
        // The first call fixes the origin, so its result is 0 when not paused.
        if (mStartTimeStamp == -1) {
            mStartTimeStamp = timeStamp;
        }
        if (mPause) {
            // While paused, the gap since the previous call adds to the pause total and the frozen
            // value is returned: origin 1000, a call at 2000 returns 1000, a paused call at 3000
            // adds 1000, and after play a call at 4000 returns 4000 - 1000 - 1000 = 2000.
            mPauseTime += (timeStamp - mLastTimeStamp);
            mLastTimeStamp = timeStamp;
            return mCurTimeStamp;
        } else {
            mCurTimeStamp = timeStamp - mStartTimeStamp - mPauseTime;
            mLastTimeStamp = timeStamp;
        }
        return mCurTimeStamp;
    }

    public void pause() {
        mPause = true;
    }

    public void play() {
        mPause = false;
    }

    public void reset() {
        mStartTimeStamp = -1;
        mLastTimeStamp = 0;
        mCurTimeStamp = 0;
        mPauseTime = 0;
        mFirstFrameReadTime = 0;
        mPause = false;
    }

    public void setFirstFrameReadTime(long firstFrameReadTime) {
        mFirstFrameReadTime = firstFrameReadTime;
        Logger.i(TAG, "readVideoSample firstFrameReadTime = " + firstFrameReadTime);
    }

}
