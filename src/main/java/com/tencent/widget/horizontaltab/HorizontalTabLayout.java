/*
 * Keeps a scrolling row of text tabs in step with a ViewPager, one tab per adapter page.
 * setViewPager subscribes this view to the pager's page changes and builds the tabs through
 * notifyDataSetChanged. A tap moves the pager, a settled page change comes back through
 * onPageSelected, and both go through select, which recolors the tabs and tells the listener. The
 * field current holds the selected index shared by these paths and is -1 when no tab is selected.
 * setCurrentTab changes the selection in code without telling the listener.
 */
package com.tencent.widget.horizontaltab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a ViewPager (the magic effect panel's categories): one tab per page, titled by the pager
 * adapter's page title; a tap selects its page, a page change selects its tab. Written from its caller
 * (MagicPortraitPanelFragment).
 */
public class HorizontalTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Told when a tab is selected (by a tap or a page change) or tapped again. */
    public interface OnHorizontalTabSelectListener {
        void onTabSelect(int position, boolean byClick);

        void onTabReselect(int position);
    }

    /**
     * Holds one TextView per page. markSelected casts every child to TextView, so children should
     * only be added by notifyDataSetChanged.
     */
    private final LinearLayout container;
    private ViewPager viewPager;
    private OnHorizontalTabSelectListener listener;
    /**
     * Stays -1 until tabs exist, and goes back to -1 when the tabs are rebuilt for an empty
     * adapter.
     */
    private int current = -1;

    public HorizontalTabLayout(Context context) {
        this(context, null);
    }

    public HorizontalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The row is as wide as its tabs, so it can be wider than this view and be scrolled; it
        // takes the full height.
        addView(container, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Unhooks the old pager so its page changes no longer select tabs here.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // viewPager is used without a null check, so it must not be null.
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnHorizontalTabSelectListener listener) {
        this.listener = listener;
    }

    public void setContainerGravity(int gravity) {
        // Keeps tabs centred vertically whatever is asked; for example, Gravity.START gives
        // start-aligned, vertically centred tabs.
        container.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /** Makes one tab per page of the pager's adapter again. */
    public void notifyDataSetChanged() {
        // Rebuilds every tab, so callers run it again whenever the adapter's page count or titles
        // change.
        container.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A final copy, so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            // 12 dp turned into pixels; at a density of 3 this is 36 px on each side.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab already selected only reports a reselect; the pager is left
                    // alone.
                    if (position == current) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        // Switches the page without smooth scrolling.
                        viewPager.setCurrentItem(position, false);
                        select(position, true);
                    }
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // markSelected is used rather than select, so a rebuild colors the tabs without telling
        // the listener.
        current = -1;
        if (count > 0) {
            // Clamps the pager's item to the last tab; for example, item 5 with 3 pages selects
            // tab 2.
            markSelected(Math.min(viewPager.getCurrentItem(), count - 1));
        }
    }

    public int getCurrentTab() {
        return current;
    }

    /** Shows the tab at position, and its page. */
    public void setCurrentTab(int position) {
        // The highlight changes even for an index with no tab, which leaves every tab gray. The
        // pager moves only for an index below the page count. When the pager reports that page,
        // current already equals position, so select returns early and the listener is not told.
        markSelected(position);
        if (viewPager != null && viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void select(int position, boolean byClick) {
        // Returning early on the current index means the listener hears only real changes.
        if (position == current) {
            return;
        }
        markSelected(position);
        if (listener != null) {
            listener.onTabSelect(position, byClick);
        }
    }

    private void markSelected(int position) {
        current = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    /**
     * Nothing follows the drag; only the settled page from onPageSelected moves the selection.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A page reached by swiping, or set in code, is reported with byClick false.
        select(position, false);
    }

    /**
     * Scroll state is not needed, because selection follows onPageSelected alone.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
