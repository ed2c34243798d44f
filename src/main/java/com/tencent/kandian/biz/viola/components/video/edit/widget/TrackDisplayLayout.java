/*
 * A FrameLayout that fills itself with a fixed opaque background colour, set by init from every
 * constructor, and never handles touches itself.
 */
package com.tencent.kandian.biz.viola.components.video.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrackDisplayLayout extends FrameLayout {
    public TrackDisplayLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(0xffffcf1f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines each gesture at its down event, so this layout gets no further
        // events of it and the touch passes back to its parent.
        return false;
    }

    public TrackDisplayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TrackDisplayLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
