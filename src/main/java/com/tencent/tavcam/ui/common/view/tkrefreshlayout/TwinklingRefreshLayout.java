package com.tencent.tavcam.ui.common.view.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A pull-to-refresh container around a list. The camera's magic lists turn refreshing and loading
 * more off, so it holds its list as it is; the bottom view, when one is set, sits at the bottom.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private View bottomView;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setBottomView(View view) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM));
        }
    }
}
