/*
 * Shows one TextView in a LinearLayout. Because it is added without layout params, the TextView
 * gets the layout's default params, and the layout keeps its default horizontal orientation.
 * releaseAnimation has an empty body, so calling it changes nothing.
 */
package com.tencent.tavcam.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A LinearLayout whose three constructors all lead to init(), which adds a TextView with the
 * empty-tips string.
 */
public class EmptyPromptView extends LinearLayout {
    public EmptyPromptView(Context context) {
        // Each shorter constructor passes null attrs or a 0 style attribute on to the full one, so
        // init runs exactly once per instance.
        this(context, null);
    }

    public EmptyPromptView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyPromptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TextView textView = new TextView(getContext());
        textView.setText(R.string.tavcam_empty_tips);
        addView(textView);
    }

    public void releaseAnimation() {
    }
}
