/*
 * Adds top- and bottom-of-scroll notifications to the ViewPager page change callbacks.
 */
package com.tencent.ilive.interfaces;

import androidx.viewpager.widget.ViewPager;

public interface ILiveOnPageChangeListener extends ViewPager.OnPageChangeListener {

    void onPageScrollTop();

    void onPageScrollBottom();
}
