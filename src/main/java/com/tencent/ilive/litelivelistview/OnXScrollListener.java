package com.tencent.ilive.litelivelistview;

import android.view.View;
import android.widget.AbsListView;

/** A list's scroll listener that is also told while the header or footer is being pulled back. */
public interface OnXScrollListener extends AbsListView.OnScrollListener {
    void onXScrolling(View view);
}
