/*
 * Adapts a ViewPager to the tab-layout interface by forwarding each call to the wrapped pager.
 * Listeners become page-change listeners, and the current tab is the pager's current item. Count
 * and titles come from its PagerAdapter, falling back to 0 or an empty title when no adapter is
 * set.
 */
package com.tencent.tavcam.ui.common.view.tablayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager
 */
public class ViewPagerTabLayoutViewWrapper implements ITabLayoutViewWrapper<PagerAdapter> {

    /**
     * Set by the public constructor; every method dereferences it.
     */
    private ViewPager mViewPager;

    private ViewPagerTabLayoutViewWrapper() {

    }

    public ViewPagerTabLayoutViewWrapper(@NonNull ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    @Override
    public void addOnTabChangedListener(OnTabChangedListener viewPagerChangedListener) {
        // The pager calls the listener only through the page-change callbacks; onTabScrolled and
        // onTabSelected are never called from this wrapper.
        mViewPager.addOnPageChangeListener(viewPagerChangedListener);
    }

    @Override
    public int getCount() {
        return mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    public int getCurrentTab() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mViewPager.getAdapter() == null ? "" : mViewPager.getAdapter().getPageTitle(position);
    }

    @Override
    public void removeOnTabChangedLisntener(OnTabChangedListener viewPagerChangedListener) {
        mViewPager.removeOnPageChangeListener(viewPagerChangedListener);
    }

    @Override
    public void setCurrentTab(int position) {
        // Leaves the choice of smooth scrolling to ViewPager's single-argument default.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void setCurrentTab(int position, boolean smoothScroll) {
        mViewPager.setCurrentItem(position, smoothScroll);
    }

    @Override
    public void setTabAdapter(@NonNull PagerAdapter tabAdapter) {
        mViewPager.setAdapter(tabAdapter);
    }
}
