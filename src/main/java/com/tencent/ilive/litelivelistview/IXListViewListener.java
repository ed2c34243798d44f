package com.tencent.ilive.litelivelistview;

/** The list's pull to refresh and load more (LiteLiveListView calls them). */
public interface IXListViewListener {
    void onRefresh();
    void onLoadMore();
}
