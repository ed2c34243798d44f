package com.tencent.tkd.comment.adapt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The holder of an input dialog's panels ({@link PanelInputDialogFragment}), shown in the keyboard's place.
 */
public class PanelFrameLayout extends FrameLayout {

    public PanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a panel without asking for a new layout, while the holder is already being laid out. */
    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }
}
