/*
 * A single-line text view that scrolls its text as an endless marquee. TextView runs a marquee
 * only while the view is selected, so selection is turned on when the view is built and when it is
 * attached, and turned off when it is detached; this lets it scroll without taking focus.
 */
package com.tencent.tavcam.ui.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeText extends AppCompatTextView {

    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A limit of -1 makes the marquee repeat without end.
        setMarqueeRepeatLimit(-1);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(false);
        setSelected(true);
        setHorizontallyScrolling(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setSelected(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setSelected(false);
    }
}
