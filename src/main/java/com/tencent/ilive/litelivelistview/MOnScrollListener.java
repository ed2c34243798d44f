package com.tencent.ilive.litelivelistview;

import android.widget.AbsListView;

/** One of the scroll listeners an IAddScrollList hands its scrolls on to. */
public interface MOnScrollListener {
    void onScrollStateChanged(AbsListView view, int scrollState);

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
