/*
 * Plain FrameLayout with no added behaviour; the three constructors pass straight to
 * FrameLayout's, so it can be built in code or inflated from XML with or without a default style
 * attribute.
 */
package com.tencent.kandian.biz.viola.components.video.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditTrackItem extends FrameLayout {

    public EditTrackItem(@NonNull Context context) {
        super(context);
    }

    public EditTrackItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTrackItem(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
