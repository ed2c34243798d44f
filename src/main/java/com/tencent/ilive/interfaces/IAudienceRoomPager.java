/*
 * Declares what a pager of audience room pages exposes: scroll and touch-interception control,
 * index, count and scroll-state queries, and access to the current fragment, intent and room page
 * actions.
 */
package com.tencent.ilive.interfaces;

import android.content.Intent;

import com.tencent.ilive.base.page.fragment.LiveTemplateFragment;

public interface IAudienceRoomPager {
    void requestDisallowInterceptTouchEvent(boolean isForbidden);

    void scrollTo(int x, int y);

    int getScrollY();

    void setCurrentItem(int next);

    int getScrollDirection();

    int getCurrentIndex();

    int getLastIndex();

    int getScrollState();

    int getCount();

    LiveTemplateFragment getCurrentFragment();

    Intent getIntent();

    RoomPageActionInterface getRoomPageAction();

    void setScrollForbidden(boolean isFrobidden);
}
