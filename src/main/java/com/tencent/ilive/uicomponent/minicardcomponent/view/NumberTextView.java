/*
 * Vertical compound view that shows a number above a description line. Large counts are shortened
 * to units of ten thousand with a "w" suffix.
 */
package com.tencent.ilive.uicomponent.minicardcomponent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.ilive.uicomponent.minicardcomponent.R;

public class NumberTextView extends LinearLayout {
    public NumberTextView(Context context) {
        super(context);
        init(context);
    }

    public NumberTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private TextView mNumValue;
    private TextView mNumDesc;

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.number_text_layout, this, true);
        mNumValue = findViewById(R.id.number_value);
        mNumDesc = findViewById(R.id.number_desc);
    }

    public void setNumDesc(String text) {
        mNumDesc.setText(text);
    }

    /**
     * Values below 10000 show as plain digits. From 10000 up, the value is divided by 10000 and
     * rounded to one decimal, so 12345 shows as 1.2w and 10000 as 1.0w. String.format uses the
     * default locale, so the decimal separator can vary by device.
     */
    public void setNumValue(int num) {
        String text;
        if (num < 10000) {
            text = String.valueOf(num);
        } else {
            String numValue = String.format("%.1f", num / 10000.0);
            text = numValue + "w";
        }
        mNumValue.setText(text);
    }
}
