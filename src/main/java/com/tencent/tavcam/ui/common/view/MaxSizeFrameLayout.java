/*
 * A frame layout that caps its measured width at the tavcam_maxSize attribute and sets its height
 * to that width times a fixed ratio. With no positive cap, it measures like a plain FrameLayout.
 */
package com.tencent.tavcam.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.tavcam.ui.R;

/**
 * 宽度不超过最大尺寸，高度按比例
 */
public class MaxSizeFrameLayout extends FrameLayout {
    private final int mMaxSize;
    /**
     * Height-to-width multiplier; at 1 the layout is square whenever the cap applies.
     */
    private final float ratio = 1;

    public MaxSizeFrameLayout(Context context) {
        this(context, null);
    }

    public MaxSizeFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxSizeFrameLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TAVCam_LightMaxSizeFrameLayout);
        // The default of -1 means no cap, because onMeasure acts only on a positive size.
        mMaxSize = typedArray.getDimensionPixelSize(R.styleable.TAVCam_LightMaxSizeFrameLayout_tavcam_maxSize, -1);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxSize > 0) {
            // Example: an offered width of 1080 px with a 600 px cap gives 600 px wide and, at
            // ratio 1, 600 px tall; an offered 400 px stays 400.
            final float width = Math.min(1f * MeasureSpec.getSize(widthMeasureSpec), mMaxSize);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.getMode(widthMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
