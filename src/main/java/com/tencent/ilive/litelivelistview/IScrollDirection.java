package com.tencent.ilive.litelivelistview;

import android.widget.AbsListView;

/** Told which way a LiteLiveListView scrolls, with its first visible item. */
public interface IScrollDirection {
    void onScrollUp(AbsListView view, int firstVisibleItem);

    void onScrollDown(AbsListView view, int firstVisibleItem);
}
