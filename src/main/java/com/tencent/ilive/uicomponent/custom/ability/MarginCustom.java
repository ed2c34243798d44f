package com.tencent.ilive.uicomponent.custom.ability;

import com.tencent.ilive.uicomponent.UIOuter;

/** Moves a view by its layout margins, in pixels; a margin left at KEEP stays as the layout gives it. */
public class MarginCustom extends BaseUICustom {

    public static final int KEEP = Integer.MIN_VALUE;

    private int left = KEEP;
    private int top = KEEP;
    private int right = KEEP;
    private int bottom = KEEP;

    public MarginCustom(String resName, Class<? extends UIOuter> outerClass) {
        super(resName, outerClass);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
