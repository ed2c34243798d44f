package com.tencent.ilive.litelivelistview;

/** A list that more than one scroll listener can follow. */
public interface IAddScrollList {
    void addOnScrollListener(MOnScrollListener listener);

    void removeOnScrollListener(MOnScrollListener listener);
}
