package com.tencent.ilive.apng;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that ApngImageLoader shows animated PNGs in. */
public class APngImageView extends AppCompatImageView {
    public APngImageView(Context context) {
        super(context);
    }

    public APngImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
