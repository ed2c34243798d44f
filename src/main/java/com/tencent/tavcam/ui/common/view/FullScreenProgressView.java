/*
 * Builds its whole layout in code: a vertical column holding a CircleProgressView and a TextView,
 * centred on a translucent black background. Callers push the percentage through setProgress and
 * the message through setTips. Because the view takes clicks, touches stop at it while it is
 * visible.
 */
package com.tencent.tavcam.ui.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tavcam.ui.common.view.progressbar.CircleProgressView;

/**
 * A dimmed full-screen cover with a round progress and a line of text, shown while the camera's
 * resources load.
 */
public class FullScreenProgressView extends FrameLayout {
    private final CircleProgressView progressView;
    private final TextView tipsView;

    public FullScreenProgressView(Context context) {
        this(context, null);
    }

    public FullScreenProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ARGB colour: black at alpha 0xB3, dark enough to dim the screen behind.
        setBackgroundColor(0xB3000000);
        // A clickable view consumes the touches, so the controls underneath don't react while
        // loading.
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        progressView = new CircleProgressView(context);
        progressView.setColor(Color.WHITE);
        // 48 dp turned into pixels; on a screen of density 3 that is 144 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        content.addView(progressView, new LinearLayout.LayoutParams(size, size));
        tipsView = new TextView(context);
        tipsView.setTextColor(Color.WHITE);
        tipsView.setGravity(Gravity.CENTER);
        content.addView(tipsView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(int progress) {
        progressView.setProgress(progress);
    }

    public void setTips(String tips) {
        tipsView.setText(tips);
    }
}
