/*
 * Callbacks from EditHorizontalScrollView: a state change among the three constants below, and
 * each scroll with its new and old offsets.
 */
package com.tencent.kandian.biz.viola.components.video.edit;

public interface IEditHorizontalScrollListener {

    public static int SCROLL_STATE_IDLE = 0;
    public static int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static int SCROLL_STATE_FLING = 2;

    public void onScrollStateChanged(EditHorizontalScrollView view, int scrollState);

    public void onScroll(EditHorizontalScrollView view, boolean isTouchScroll, int left, int top, int oldLeft, int oldTop);

}
