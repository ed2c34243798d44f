package com.tencent.lyric.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the lyric library's lyric view (the music app's lyric widget, outside code): shows the current
 * line of the lyric its controller plays.
 */
public class LyricViewDetail extends AppCompatTextView {
    private boolean mDealTouchEvent = true;

    public LyricViewDetail(Context context) {
        this(context, null);
    }

    public LyricViewDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setLyricColor(int color) {
        setTextColor(color);
    }

    /** Whether the view takes touches (false: they go to the views behind). */
    public void setIsDealTouchEvent(boolean deal) {
        mDealTouchEvent = deal;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDealTouchEvent && super.onTouchEvent(event);
    }
}
