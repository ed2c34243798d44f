/*
 * Drives lyric scrolling for a practice view, tracking whether playback is preparing, started or
 * stopped and adjusting the base time so that pauses and seeks keep the lyric position in step
 * with elapsed real time. start(), stop() and seek() share mStartMoment and mPauseMoment under
 * mLock: stop() records the pause instant, and start() shifts mStartMoment forward by the time
 * spent paused. seek() runs on the main thread, rebases mStartMoment and then redraws the matching
 * line. The remaining methods forward marking, highlighting and masking calls to the
 * practice-capable internal view when one is present.
 */
package com.tencent.lyric.widget;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.tencent.lyric.data.Lyric;
import com.tencent.lyric.util.LyricContext;

public class LyricViewControllerPractice extends LyricViewController{
    /**
     * Guards mStatePlay, mStartMoment and mPauseMoment, so that start(), stop() and the posted
     * seek runnable see a consistent set of values.
     */
    private static final String TAG = "LyricViewContrPractice";
    //歌词播放的状态锁
    private Object mLock = new Object();
    /**
     * 歌词播放的状态
     */
    public static final class StatePLay{
        //准备就绪
        public static final int PREPARING = 0;
        //歌词开启：调用过{@code start()}方法，但依旧可以调用{@code stop()}以及{@code seek()}
        public static final int STARTED = 1;
        //歌词暂停：调用过{@code stop()}方法
        public static final int STOPPED = 2;
    }
    //歌词播放的状态
    public int mStatePlay = StatePLay.PREPARING;

    //歌曲暂停时刻
    public volatile long mPauseMoment;
    /**
     * Stays null when the internal view does not implement the practice interface, and every
     * practice method below then does nothing.
     */
    private LyricPracticeInternalViewInterface mLyricPracticeViewInternal;

    public LyricViewControllerPractice(LyricView lyricView) {
        super(lyricView);
        if (lyricView.getLyricViewInternal() instanceof LyricPracticeInternalViewInterface) {
            mLyricPracticeViewInternal = (LyricPracticeInternalViewInterface) lyricView.getLyricViewInternal();
        }
    }

    /**
     * 开始歌词滚动
     */
    @Override
    public void start(){
        Log.d(LyricViewControllerPractice.TAG,"onStart");

        synchronized (mLock){
            switch (mStatePlay){
                case StatePLay.PREPARING:
                    // A nonzero pause moment here can only come from a seek made while preparing,
                    // so the lyric resumes at the seeked position. For example, a seek to 5000 at
                    // elapsed 100000 gives start 95000 and pause 100000; a start at 103000 adds
                    // 3000, giving start 98000, and elapsed minus start is 5000 again.
                    if (mPauseMoment != 0) {
                        mStartMoment += SystemClock.elapsedRealtime() - mPauseMoment;
                        mPauseMoment = 0;
                    }
                    mStatePlay = StatePLay.STARTED;
                    break;
                case StatePLay.STOPPED:
                    //歌曲开始播放的时间需要偏移到暂停的时间
                    mStartMoment += SystemClock.elapsedRealtime() - mPauseMoment;
                    //归零
                    mPauseMoment = 0;
                    mStatePlay = StatePLay.STARTED;
                    break;
                // Covers STARTED, where the timings are left untouched.
                default:
                    Log.w(LyricViewControllerPractice.TAG,"start -> lyric has already started");
                    break;
            }
        }

        // Runs after the lock is released and whatever the prior state, so a repeated start()
        // reschedules the same task id.
        mTimerManager.schedule(TASK_ID, mRefreshTime, mRefreshTime, mTimerTask);
    }

    /**
     * 暂停歌词滚动
     */
    @Override
    public void stop(){
        Log.d(LyricViewControllerPractice.TAG,"onStop");

        // Cancels the refresh task in every state, before the state is checked.
        mTimerManager.cancel(TASK_ID);

        synchronized (mLock){
            switch (mStatePlay){
                case StatePLay.STARTED:
                    // Records the pause instant so that the next start() can offset mStartMoment
                    // by the paused duration.
                    mPauseMoment = SystemClock.elapsedRealtime();
                    mStatePlay = StatePLay.STOPPED;
                    break;
                case StatePLay.PREPARING:
                    Log.w(LyricViewControllerPractice.TAG,"stop -> transfer from preparing to stop");
                    break;
                case StatePLay.STOPPED:
                    Log.w(LyricViewControllerPractice.TAG,"stop -> transfer from preparing to stop");
                    break;
            }
        }
    }

    /**
     * 将歌词播放的进度移动到{@code position}，歌词在准备、正常、暂停阶段都可以调用。
     * @param position 移动的进度时间
     */
    @Override
    public void seek(final int position) {
        Log.d(LyricViewControllerPractice.TAG,"seek");
        //一切改变都需要在主线程
        LyricContext.getDefaultMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Log.d(LyricViewControllerPractice.TAG,"seek -> run :" + position);

                Lyric lyric = mMeasuredLyric;
                //歌词没有就绪就不需要后续的操作了
                if(lyric == null || lyric.isEmpty()){
                    return;
                }

                synchronized (mLock) {
                    switch (mStatePlay){
                        case StatePLay.PREPARING:
                            // Setting the base so that elapsedRealtime() minus mStartMoment equals
                            // position; the pause moment is also set to now, so a later start()
                            // adds only the time spent waiting.
                            mStartMoment = SystemClock.elapsedRealtime() - position;
                            //暂停于seek的时刻
                            mPauseMoment = SystemClock.elapsedRealtime();
                            break;
                        case StatePLay.STARTED:
                            mStartMoment = SystemClock.elapsedRealtime() - position;
                            // Clearing the pause keeps a running lyric advancing from the new
                            // position without any later offset.
                            mPauseMoment = 0;
                            break;
                        case StatePLay.STOPPED:
                            mStartMoment = SystemClock.elapsedRealtime() - position;
                            mPauseMoment = SystemClock.elapsedRealtime();
                            break;
                    }
                }

                //一切判断后都需要更改当前position
                int lineNo = lyric.findLineNo(position);
                Log.d(LyricViewControllerPractice.TAG,"seek -> run -> lineNo：" + lineNo);
                notifyView(lineNo,position);
            }
        });
    }

    /**
     * Like the methods after it, this forwards to the practice view only when one was found in the
     * constructor, and is otherwise a no-op.
     */
    public void clearAllMarkCharacterAndArrowBitmap(){
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.clearAllMarkCharacterAndArrowBitmap();
        }
    }

    public void clearArrowBitmap(int startLine, int endLine) {
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.clearArrowBitmap(startLine,endLine);
        }
    }

    public void clearMarkCharacter(int startLine, int endLine) {
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.clearMarkCharacter(startLine,endLine);
        }
    }

    public void markSegment(int[] mark) {
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.markSegment(mark);
        }
    }

    public void setArrowBitmap(int lineNumber,Bitmap arrawBitmap) {
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.setArrowBitmap(lineNumber,arrawBitmap);
        }
    }

    public void setHightLightSegment(int startLine, int endLine) {
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.setHightLightSegment(startLine,endLine);
        }
    }

    public void setMarkCharacter(int lineNumber, int[] markCharacter) {
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.setMarkCharacter(lineNumber,markCharacter);
        }
    }

    public void setMaskSegmentLine(int startLine, int endLine) {
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.setMaskSegment(startLine,endLine);
        }
    }

    public void cleatMaskSegmentLine() {
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.clearMaskSegmentLine();
        }
    }

    /**
     * Passes the value through unchanged; its meaning is defined by the internal view.
     */
    public void setPracticeModel(int model){
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.setPracticeModel(model);
        }
    }

    public void setSegmentInternal(int segmentInternal){
        if(mLyricPracticeViewInternal != null){
            mLyricPracticeViewInternal.setSegmentInternal(segmentInternal);
        }
    }
}
