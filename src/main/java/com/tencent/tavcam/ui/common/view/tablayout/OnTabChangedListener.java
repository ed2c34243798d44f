/*
 * Page-change callbacks plus two tab events: scrolling over a tab and settling on a tab.
 */
package com.tencent.tavcam.ui.common.view.tablayout;

import androidx.viewpager.widget.ViewPager;

public interface OnTabChangedListener extends ViewPager.OnPageChangeListener {

    void onTabScrolled(int position);

    /**
     * TabLayout页面切换侧方法
     *
     * @param position 切换的页面
     */
    void onTabSelected(int position);
}
