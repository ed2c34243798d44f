/*
 * Sizes a ball loading animation built on MetaballView. The ball radius (6dp) and the gap between
 * balls (10dp) are each multiplied by a scale, which is read from the BallLoadingView_scale
 * styleable attribute or set later through setScale.
 */
package com.tencent.ilive.litelivelistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.tencent.falco.utils.UIUtil;

public class HorizontalBallLoadingView extends MetaballView {

    private float mScale;

    public HorizontalBallLoadingView(Context context) {
        super(context);
    }

    public HorizontalBallLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseStyle(context, attrs, 0);
    }

    public HorizontalBallLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseStyle(context, attrs, defStyleAttr);
    }

    @Override
    public void parseStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BallLoadingView);
        // Without the attribute the scale is 1, so sizes fall back to the plain dp values.
        mScale = typedArray.getFloat(R.styleable.BallLoadingView_scale, 1);
        typedArray.recycle();
    }

    @Override
    public int getItemDivider() {
        // Converted to pixels before scaling and truncated, e.g. scale 1.5 on a 2x screen gives
        // 20px * 1.5 = 30.
        return (int) (UIUtil.dp2px(getContext(), 10.0F) * mScale);
    }

    @Override
    public int getRadius() {
        return (int) (UIUtil.dp2px(getContext(), 6.0F) * mScale);
    }

    public void setScale(float scale){
        mScale = scale;
        // Runs the inherited init before invalidate so the next draw reads the new getRadius and
        // getItemDivider results.
        init();
        invalidate();
    }

}
