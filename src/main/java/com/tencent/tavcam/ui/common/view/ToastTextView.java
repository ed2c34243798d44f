/*
 * A text view that picks its text appearance from how many lines the text takes after each
 * setText: TAVCam_f3 for one line, TAVCam_f6 for two and TAVCam_f8 for three. Any other count
 * keeps the current appearance.
 */
package com.tencent.tavcam.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.tavcam.ui.R;

public class ToastTextView extends AppCompatTextView {
    public ToastTextView(Context context) {
        super(context);
    }

    public ToastTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToastTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // getLineCount returns 0 until the view has a layout, so text set before the first layout
        // leaves the appearance unchanged.
        final int lineCount = getLineCount();
        switch (lineCount) {
            case 1:
                setTextAppearance(getContext(), R.style.TAVCam_f3);
                break;
            case 2:
                setTextAppearance(getContext(), R.style.TAVCam_f6);
                break;
            case 3:
                setTextAppearance(getContext(), R.style.TAVCam_f8);
            default:
                break;
        }
    }
}
