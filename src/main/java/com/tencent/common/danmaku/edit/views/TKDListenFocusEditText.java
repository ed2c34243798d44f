package com.tencent.common.danmaku.edit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that tells a listener when its window gains or loses focus (the keyboard opens only once it has).
 */
public class TKDListenFocusEditText extends EditText {

    public interface OnWindowFocusChangeListener {
        void onWindowFocusChanged(boolean hasFocus);
    }

    private OnWindowFocusChangeListener mWindowFocusChangeListener;

    public TKDListenFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWindowFocusChangeListener(OnWindowFocusChangeListener listener) {
        mWindowFocusChangeListener = listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        OnWindowFocusChangeListener listener = mWindowFocusChangeListener;
        if (listener != null) {
            listener.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
