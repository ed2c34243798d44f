package com.tencent.lyric.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.lyric.data.Lyric;

/**
 * Stand-in for the lyric library's controller (the music app's lyric widget, outside code): plays a lyric on
 * its view from a start position, showing the line of the current time every 100 ms until stopped.
 */
public class LyricViewController {
    private static final long REFRESH_MS = 100;

    private final LyricViewDetail mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Lyric mLyric;
    private boolean mEffectEnable = true;
    private boolean mPlaying;
    /** Uptime at which the song's time 0 was, while playing. */
    private long mBaseUptime;
    private int mStoppedTime;

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            showLine(getCurrentTime());
            if (mPlaying) {
                mHandler.postDelayed(this, REFRESH_MS);
            }
        }
    };

    public LyricViewController(LyricViewDetail view) {
        mView = view;
    }

    /** The lyric to play: the word-timed one (qrc) if given, else the line-timed one (lrc); pronounce is unused. */
    public void setLyric(Lyric qrc, Lyric lrc, Lyric pronounce) {
        mLyric = qrc != null ? qrc : lrc;
        showLine(getCurrentTime());
    }

    /** Whether the current line's words are highlighted as sung (this stand-in draws no highlight). */
    public void setEffectEnable(boolean enable) {
        mEffectEnable = enable;
    }

    public void start(int position) {
        mBaseUptime = SystemClock.uptimeMillis() - position;
        mPlaying = true;
        mHandler.removeCallbacks(mRefresh);
        mHandler.post(mRefresh);
    }

    public void stop() {
        mStoppedTime = getCurrentTime();
        mPlaying = false;
        mHandler.removeCallbacks(mRefresh);
    }

    public void seek(int position) {
        if (mPlaying) {
            mBaseUptime = SystemClock.uptimeMillis() - position;
        } else {
            mStoppedTime = position;
        }
        showLine(position);
    }

    public int getCurrentTime() {
        return mPlaying ? (int) (SystemClock.uptimeMillis() - mBaseUptime) : mStoppedTime;
    }

    private void showLine(int time) {
        Lyric.Sentence sentence = mLyric == null ? null : mLyric.getSentenceAt(time);
        mView.setText(sentence == null ? "" : sentence.mText);
    }
}
