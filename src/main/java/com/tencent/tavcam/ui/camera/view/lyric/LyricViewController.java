/*
 * Drives a lyric view from playback time and reports user scrolling back as times. Going forward,
 * the repeating timer task, seek or notifyRefresh obtains a play position; onRefresh maps it to a
 * line through the measured lyric, and notifyView updates the internal view and smooth-scrolls the
 * scroll view. Going back, the scroll listener installed in the constructor calls onScrolling and
 * onScrollStop, which turn the line under the scroll into a sentence start time, clamp it to the
 * segment, round it and hand it to LyricScrollHelper. The segment fields offset and cap times in
 * both directions. setLyric, seek, setSegment, resetSegment and notifyView post their work to the
 * main handler, so it takes effect after the caller returns.
 */
package com.tencent.tavcam.ui.camera.view.lyric;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.uibusiness.camera.lyric.Lyric;
import com.tencent.tavcam.uibusiness.camera.lyric.LyricContext;
import com.tencent.tavcam.uibusiness.camera.lyric.LyricScrollHelper;
import com.tencent.tavcam.uibusiness.camera.lyric.TimerTaskManager;

public class LyricViewController {

    private static final String TAG = "ModuleController";
    /**
     * default refresh time 100 milliseconds
     */
    public static final int DEFAULT_REFRESH_TIME = 100;
    public static final String NAME_LYRIC_DRAW = "task_name_lyric_draw_";

    /**
     * Computed once when the class loads, so every controller instance schedules and cancels under
     * this same id.
     */
    public static final String TASKID = NAME_LYRIC_DRAW + Math.random();

    public LyricViewScroll mScrollView;
    public LyricBaseInternalViewInterface mLyricViewInternal;
    public Lyric mMeasuredLyric;
    /**
     * Always 0; notifyView uses it as the resting scroll position that needs no scroll.
     */
    private final int mTopScroll = 0;
    public int mRefreshIntervalTime = DEFAULT_REFRESH_TIME;

    /**
     * Volatile so getCurrentTime on another thread sees the latest value that onRefresh wrote.
     */
    private volatile long mCurrentPlayTime = 0;
    private boolean mIsPlaying = false;
    private boolean isShowingPronounceLyric = false;

    //region segment special
    public volatile boolean mIsSegment;
    public int mSongStartTime;
    public int mSongEndTime;
    //endregion

    //region LyricWidgetModuleManager
    private boolean mNeedRefreshLyricProgress = false;
    /**
     * All refresh scheduling goes through this manager under TASKID; start schedules it, and stop
     * and shutDown cancel it.
     */
    public TimerTaskManager mTimerManager = LyricContext.getTimerTaskManager();
    public LyricScrollHelper mLyricScrollHelper = new LyricScrollHelper();

    /**
     * The only message mHandler acts on: postDelayedStop sends it and removeDelayedStop and
     * release remove it.
     */
    private static final int MESSAGE_POST_DELAYED_WHAT = 993323;

    public long mStartMoment;
    public MusicPositionListener mMusicPositionListener;
    public OnObtainMusicPositionListener mOnObtainMusicPositionListener;

    /**
     * Each tick refreshes from the music position listeners (hasSeek false) and does nothing once
     * the task is cancelled.
     */
    public TimerTaskManager.TimerTaskRunnable mTimerTask = new TimerTaskManager.TimerTaskRunnable() {
        @Override
        public void onExecute() {
            if (!isCancelled()) {
                onRefresh(0, false);
            }
        }
    };

    /**
     * Last position onRefresh accepted; it is kept when a listener reports 0 or less, so ticks
     * then repeat it.
     */
    private long mCurrentRefreshTime = 0;

    /**
     * Bound to the main looper, so the delayed stop always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_POST_DELAYED_WHAT) {
                stop();
            }
        }
    };

    //endregion

    private boolean isSelectedFlag = false;

    /**
     * A null view leaves both view fields null, so the setters that null-check become no-ops;
     * otherwise the scroll listener routes user scrolling into onScrolling and onScrollStop.
     */
    public LyricViewController(LyricView lyricView) {
        if (lyricView == null) {
            return;
        }
        mScrollView = lyricView.getScrollView();
        mLyricViewInternal = lyricView.getLyricViewInternal();

        LyricViewScroll.LyricViewScrollListener listener =
            new LyricViewScroll.LyricViewScrollListener() {
                @Override
                public void onScrollStop(int top) {
                    Logger.d(TAG, "onScrollStop -> top:" + top);
                    LyricViewController.this.onScrollStop(top);
                }

                @Override
                public void onScrolling(int top) {
                    Logger.d(TAG, "onScrolling() top => " + top);
                    LyricViewController.this.onScrolling(top);
                }
            };
        mScrollView.setScrollListener(listener);
    }

    public long getCurrentTime() {
        return mCurrentPlayTime;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public boolean isShowingPronounceLyric() {
        return isShowingPronounceLyric;
    }

    /**
     * Runs onRefresh at once on the main thread and posts it otherwise; the int argument reaches
     * onRefresh(long) and is used there as the elapsed time.
     */
    public void notifyRefresh(int lineNo) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            onRefresh(lineNo);
        } else {
            LyricContext.getDefaultMainHandler().post(() -> onRefresh(lineNo));
        }
    }

    /**
     * Posted so the view is only touched on the main thread; the time change is always applied,
     * but auto-scroll is skipped while a selection is active (isSelectedFlag).
     */
    public void notifyView(int curIndex, long currentTime) {
        LyricContext.getDefaultMainHandler().post(() -> {
            if (mLyricViewInternal != null) {
                mLyricViewInternal.onTimeChanged(curIndex, currentTime);
            }
            if (mScrollView != null && mLyricViewInternal != null) {
                if (isSelectedFlag) {
                    Logger.d(TAG, "current is selecting lyric. not auto scroll.");
                    return;
                }
                int top = mLyricViewInternal.getTopScroll();
                // A top equal to mTopScroll (0) is skipped only when the view is already there.
                if (top == mTopScroll && mScrollView.getScrollY() == mTopScroll) {
                    return;
                }
                // Any other top, including 0 when the view is scrolled elsewhere, is animated to.
                mScrollView.scrollToYSmoothly(top);
            }
        });
    }

    /**
     * Asks the internal view which line the scroll stopped on, then either snaps to the end for
     * the last line or hands the line to onScrollStopWithStopLine.
     */
    public void onScrollStop(int stopLine) {
        if (mMeasuredLyric == null
            && mLyricViewInternal == null) {
            return;
        }
        int currentLineNo = mLyricViewInternal.onScrollStop(stopLine);
        if (mMeasuredLyric == null || mMeasuredLyric.isEmpty()) {
            Logger.w(TAG, "onScrollStop -> scroll without measured lyric");
            return;
        }

        // On the last line the view is smoothed to the end scroll position, and that sentence's
        // raw start time is reported without the segment clamp and rounding used for other lines.
        int endLineNo = mMeasuredLyric.mSentences.size() - 1;
        if (currentLineNo == endLineNo) {
            int endScrollY = mLyricViewInternal.getEndScrollY();
            if (mScrollView != null) {
                Logger.d(TAG, "onScrollStop() endTop => " + endScrollY);
                mScrollView.smoothScrollTo(0, endScrollY);
            }
            if (mLyricScrollHelper != null) {
                long position = mMeasuredLyric.mSentences.get(currentLineNo).mStartTime;
                mLyricScrollHelper.onScrolling(position, endScrollY);
                mLyricScrollHelper.onScroll(position);
            }
            return;
        }

        Logger.d(TAG, "onScrollStop -> scroll to lineNo：" + currentLineNo);
        // Indices outside the sentence list, such as a negative line from the internal view, end
        // the call without any callback.
        if (currentLineNo < 0 || currentLineNo >= mMeasuredLyric.mSentences.size()) {
            Logger.w(TAG, "onScrollStop -> scroll out of lyric scope");
            return;
        }

        onScrollStopWithStopLine(currentLineNo);
    }

    /**
     * Tracks a drag in progress: maps the current top to a line, derives that line's clamped and
     * rounded start time, and reports it with the live scrollY.
     */
    public void onScrolling(int top) {
        if (mMeasuredLyric == null
            && mLyricViewInternal == null) {
            return;
        }
        int position = mLyricViewInternal.onScrolling(top);
        if (mMeasuredLyric == null || mMeasuredLyric.isEmpty()) {
            Logger.w(TAG, "onScrolling -> scroll without measured lyric");
            return;
        }
        if (position < 0 || position >= mMeasuredLyric.mSentences.size()) {
            Logger.w(TAG, "onScrollStop -> scroll out of lyric scope");
            return;
        }

        if (mMeasuredLyric.mSentences.get(position) == null) {
            Logger.w(TAG, "onScrollStop -> current sentence is null");
            return;
        }
        long startTime = mMeasuredLyric.mSentences.get(position).mStartTime;
        if (mIsSegment) {
            // A negative bound disables that side of the clamp; e.g. with a 30000–60000 segment, a
            // sentence at 25000 becomes 30000 and then 30010 after rounding.
            if (mSongStartTime >= 0 && (startTime < mSongStartTime)) {
                startTime = mSongStartTime;
            } else if (mSongEndTime >= 0 && (startTime > mSongEndTime)) {
                startTime = mSongEndTime;
            }
        }
        // Clamping to 0 before rounding makes the reported time at least 10; e.g. 1234 becomes
        // 1240, and an exact 1230 also becomes 1240.
        startTime = Math.max(startTime, 0);

        //correct the precision of time to 10，lyric need delay 10 to scroll
        startTime = (startTime / 10 + 1) * 10;
        int scrollY = mScrollView.getScrollY();
        Logger.d(
            TAG, "onScrolling() scrollY => " + scrollY
                + ",position => " + startTime
                + ",lineNo:" + position);
        mLyricScrollHelper.onScrolling(startTime, scrollY);
    }

    /**
     * Replaces any pending delayed stop, so repeated calls push the stop to one second after the
     * last call.
     */
    public void postDelayedStop() {
        removeDelayedStop();
        mHandler.sendEmptyMessageDelayed(MESSAGE_POST_DELAYED_WHAT, 1000);
    }

    /**
     * register scroll listener
     *
     * @param listener {@link LyricScrollHelper.LyricScrollListener}
     */
    public void registerScrollListener(LyricScrollHelper.LyricScrollListener listener) {
        mLyricScrollHelper.registerListener(listener);
    }

    /**
     * Clears every pending message on mHandler, including a delayed stop, before stopping
     * directly.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        stop();
        mOnObtainMusicPositionListener = null;
    }

    public void removeDelayedStop() {
        mHandler.removeMessages(MESSAGE_POST_DELAYED_WHAT);
    }

    /**
     * The flag clears at once so the next refresh stops offsetting, while the view reset is posted
     * to the main thread.
     */
    public void resetSegment() {
        mIsSegment = false;
        LyricContext.getDefaultMainHandler().post(() -> {
            if (mLyricViewInternal != null) {
                mLyricViewInternal.resetSegment();
            }
        });
    }

    /**
     * The value is treated as a time in milliseconds: it sets mStartMoment to now minus that time,
     * and with hasSeekImmediate it becomes the refresh time directly; otherwise onRefresh reads
     * the listeners instead.
     */
    public void seek(int recordLineNo, boolean hasSeekImmediate) {
        LyricContext.getDefaultMainHandler().post(() -> {
                if (mMeasuredLyric == null || mMeasuredLyric.isEmpty()) {
                    Logger.w(TAG, "seek before set lyric");
                    return;
                }
                mStartMoment = SystemClock.elapsedRealtime() - recordLineNo;
                // In a segment the start moment moves back by the segment start, matching
                // onRefresh, which adds the segment start to positions.
                if (mIsSegment && mSongStartTime > 0) {
                    mStartMoment -= mSongStartTime;
                }
                onRefresh(recordLineNo, hasSeekImmediate);
            }
        );
    }

    public void setEffectEnable(boolean lyricEffectEnable) {
        if (mLyricViewInternal != null) {
            mLyricViewInternal.setEffectEnable(lyricEffectEnable);
        }
    }

    /**
     * is use the fake bold at hilight layer of lyric view
     *
     * @param hilightFakeBold if true:use the fake bold
     */
    public void setHilightFakeBold(boolean hilightFakeBold) {
        if (mLyricViewInternal != null) {
            mLyricViewInternal.setHilightFakeBold(hilightFakeBold);
        }
    }

    /**
     * if set true, the highlight of a word rendered progressively. otherwise the highlight of a
     * word rendered all at once.
     */
    public void setHilightLiteratim(boolean hilightLiteratim) {
        if (mLyricViewInternal != null) {
            mLyricViewInternal.setIsHilightLiteratim(hilightLiteratim);
        }
    }

    /**
     * is lyric view left align
     */
    public void setLeftAlign(boolean isLeftAlign) {
        if (mLyricViewInternal != null) {
            mLyricViewInternal.setLeftAlign(isLeftAlign);
        }
    }

    /**
     * set line margin of lyric
     *
     * @param margin margin value
     */
    public void setLineMargin(int margin) {
        if (mLyricViewInternal != null) {
            mLyricViewInternal.setLineMargin(margin);
        }
    }

    /**
     * set lyric for lyric view internal
     *
     * @param qrc init qrc for lyric view internal
     */
    public void setLyric(Lyric qrc) {
        setLyric(qrc, null, null);
    }

    public void setLyricPadding(int padding) {
        if (mLyricViewInternal != null) {
            mLyricViewInternal.setLyricPadding(padding);
        }
    }

    public void setMode(int mode) {
        if (mLyricViewInternal != null) {
            mLyricViewInternal.setMode(mode);
        }
    }

    public void setMusicPositionListener(MusicPositionListener listener) {
        mMusicPositionListener = listener;
    }

    /**
     * When true, a scroll stop while not playing triggers a seek to the scrolled-to time.
     */
    public void setNeedRefreshAfterSeek(boolean mNeedRefreshLyricProgress) {
        this.mNeedRefreshLyricProgress = mNeedRefreshLyricProgress;
    }

    public void setOnObtainMusicPositionListener(
        OnObtainMusicPositionListener musicPositionListener) {
        mOnObtainMusicPositionListener = musicPositionListener;
    }

    /**
     * set the time of delay start scroll after scroll stop when lyric is vertical mode.
     *
     * @param time delay time
     */
    public void setScrollDelayTime(int time) {
        if (mScrollView != null) {
            mScrollView.setAutoScrollDelayTime(time);
        }
    }

    /**
     * The fields change immediately so refreshes already see the segment, while the view update is
     * posted; listener positions are then read as relative to startTime.
     */
    public void setSegment(int startTime, int endTime) {
        Logger.d(TAG, "startMoment:" + startTime + "  endMoment:" + endTime);
        mIsSegment = true;
        mSongStartTime = startTime;
        mSongEndTime = endTime;
        LyricContext.getDefaultMainHandler().post(() -> {
            if (mLyricViewInternal != null) {
                mLyricViewInternal.setSegment(startTime, endTime);
            }
        });
    }

    public void setSelectRange(int startTime, int endTime) {
        if (mLyricViewInternal != null) {
            // Requires the internal view to be a LyricViewInternalDetail; any other type throws
            // ClassCastException here.
            LyricViewInternalDetail detailView = (LyricViewInternalDetail) mLyricViewInternal;
            detailView.setSelectRangeTime(startTime, endTime);
        }
    }

    public void setSelectedFlag(boolean selectedFlag) {
        // While true, notifyView still updates the highlighted time but does not auto-scroll.
        isSelectedFlag = selectedFlag;
    }

    public void setShowLineNumber(int lineNumber) {
        if (mLyricViewInternal != null) {
            mLyricViewInternal.setShowLineNumber(lineNumber);
        }
    }

    /**
     * set show lyric pronounce or not, the default is not show.
     *
     * @param showPronounce want show or not
     */
    public void showPronounce(boolean showPronounce) {
        // Pronounce display needs an attached window and a pronounce lyric; without them the flag
        // is forced false and nothing is posted.
        if (mScrollView == null || mScrollView.getWindowToken() == null
            || mLyricViewInternal.getLyricPronounce() == null) {
            isShowingPronounceLyric = false;
            return;
        }

        // Posted to the scroll view so it runs on the UI thread; the top is recomputed for the
        // changed line layout and jumped to without animation, and the flag changes only then.
        mScrollView.post(() -> {
            mLyricViewInternal.showLyricPronounce(showPronounce);
            mLyricViewInternal.updateCurrentTop();
            mScrollView.scrollToY(mLyricViewInternal.getTopScroll());
            isShowingPronounceLyric = showPronounce;
        });
    }

    /**
     * Same as stop, with a second cancel of the shared task id.
     */
    public void shutDown() {
        stop();
        mTimerManager.cancel(TASKID);
    }

    /**
     * seek is posted while start schedules the timer at once, so the timer can be scheduled before
     * the seek's refresh runs.
     */
    public void start(int startLineNo) {
        seek(startLineNo, false);
        start();
    }

    public void stop() {
        Logger.d(TAG, "stop");
        // Cancels by the static TASKID, then resets the start moment and the playing flag.
        mTimerManager.cancel(TASKID);
        mStartMoment = 0;
        mIsPlaying = false;
    }

    /**
     * The measured lyric is preferred; when it is null, the display lyric is shown and kept as
     * mMeasuredLyric, and a record view is told to switch its format flag accordingly.
     */
    public void setLyric(Lyric measuredLyric, Lyric displayLyric, Lyric pronounceLyric) {
        Logger.v(TAG, "setLyric begin");

        LyricContext.getDefaultMainHandler().post(() -> {
            if (pronounceLyric == null) {
                Logger.d(TAG, "setLyric -> pronounce is null");
            }
            isShowingPronounceLyric = false;
            if (mLyricViewInternal == null) {
                return;
            }
            if (measuredLyric == null) {
                Logger.d(TAG, "setLyric -> qrc is null");
                if (mLyricViewInternal instanceof LyricViewInternalRecord) {
                    ((LyricViewInternalRecord) mLyricViewInternal).updateLyricFormat(false);
                }
                mLyricViewInternal.setLyric(displayLyric, pronounceLyric);
                mMeasuredLyric = displayLyric;
            } else {
                if (mLyricViewInternal instanceof LyricViewInternalRecord) {
                    ((LyricViewInternalRecord) mLyricViewInternal).updateLyricFormat(true);
                }
                mLyricViewInternal.setLyric(measuredLyric, pronounceLyric);
                mMeasuredLyric = measuredLyric;
            }
        });
    }

    /**
     * Converts the stopped line to a time with the same segment clamp and round-up as onScrolling,
     * then reports it as a completed scroll.
     */
    private void onScrollStopWithStopLine(int stopLine) {
        if (mMeasuredLyric.mSentences.get(stopLine) == null) {
            Logger.w(TAG, "onScrollStop -> current sentence is null");
            return;
        }
        long time = mMeasuredLyric.mSentences.get(stopLine).mStartTime;
        Logger.d(TAG, "onScrollStop -> start time of current sentence：" + time);
        if (mIsSegment) {
            if (mSongStartTime >= 0 && (time < mSongStartTime)) {
                time = mSongStartTime;
            } else if (mSongEndTime >= 0 && (time > mSongEndTime)) {
                time = mSongEndTime;
            }
        }
        Logger.d(TAG, "onScrollStop -> correct start time：" + time);
        time = Math.max(time, 0);
        //correct the precision of time to 10，lyric need delay 10 to scroll
        time = (time / 10 + 1) * 10;
        Logger.d(TAG, "onScrollStop -> output time：" + time);

        if (mLyricScrollHelper != null) {
            mLyricScrollHelper.onScroll(time);
        }

        // The seek passes hasSeek false, so its refresh reads the listeners' position, and the
        // scrolled-to time only feeds mStartMoment.
        if (!mIsPlaying && mNeedRefreshLyricProgress) {
            seek((int) time, false);
        }
    }

    /**
     * Passes mRefreshIntervalTime as both timing arguments, so ticks follow that interval (100 ms
     * by default).
     */
    public void start() {
        Logger.d(TAG, "start");
        mTimerManager.schedule(LyricViewController.TASKID, mRefreshIntervalTime,
            mRefreshIntervalTime, mTimerTask);
        mIsPlaying = true;
    }

    /**
     * A seek uses its argument as the time; otherwise the OnObtainMusicPositionListener wins over
     * the MusicPositionListener, and with neither set the time is 0.
     */
    private void onRefresh(int recordLineNo, boolean hasSeek) {
        long elapsedTime = 0;
        if (!hasSeek) {
            if (mOnObtainMusicPositionListener != null) {
                elapsedTime = mOnObtainMusicPositionListener.onObtainPosition();
            } else if (mMusicPositionListener != null) {
                elapsedTime = mMusicPositionListener.getCurrentMusicPosition();
            }
        } else {
            elapsedTime = recordLineNo;
        }

        // A non-positive listener position keeps the last stored time, so a 0 from the listeners
        // repeats the previous refresh instead of jumping to the start.
        if (elapsedTime > 0 || hasSeek) {
            mCurrentRefreshTime = elapsedTime;
        }

        onRefresh(mCurrentRefreshTime);
    }

    /**
     * Re-reads the measured lyric from the internal view on every call, so mLyricViewInternal must
     * be set; e.g. with a 30000–60000 segment, a position of 5000 becomes 35000, and 40000 becomes
     * 70000, which is capped at 60000.
     */
    public void onRefresh(long elapsedTime) {
        mMeasuredLyric = mLyricViewInternal.getMeasuredLyric();
        if (mMeasuredLyric == null || mMeasuredLyric.isEmpty()) {
            return;
        }

        if (mIsSegment && mSongStartTime > 0) {
            elapsedTime = elapsedTime + mSongStartTime;
        }
        long curTime = elapsedTime;
        //region segment special
        if (mIsSegment && elapsedTime >= mSongEndTime) {
            elapsedTime = mSongEndTime;
        }
        //endregion
        mCurrentPlayTime = elapsedTime;
        int curIndex;
        // The capped time both picks the line and is stored as the current play time passed to the
        // view.
        curIndex = mMeasuredLyric.findLineNo(elapsedTime);
        Logger.d(TAG, "onRefresh curTime = " + curTime + " elapsedTime = " + elapsedTime);
        notifyView(curIndex, elapsedTime);
    }

    public interface MusicPositionListener {
        long getCurrentMusicPosition();
    }

    public interface OnObtainMusicPositionListener {
        /**
         * Returns an int position, which onRefresh widens to long.
         */
        int onObtainPosition();
    }
}
