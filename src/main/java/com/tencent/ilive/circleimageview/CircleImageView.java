package com.tencent.ilive.circleimageview;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's round avatar view: the served CircleImageView does the drawing. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
