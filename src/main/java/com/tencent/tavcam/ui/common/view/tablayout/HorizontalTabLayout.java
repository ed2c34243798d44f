/*
 * Registers itself as the OnTabChangedListener of the wrapper and builds one TextView per page in
 * notifyDataSetChanged. A tap calls setCurrentTab, which moves the wrapper and restyles the strip.
 * Page changes coming from the wrapper reach onPageSelected or onTabSelected and restyle the strip
 * the same way. currentTab is the index shared by the colour and weight in updateTabStyles, the
 * indicator in onDraw and the centring scroll.
 */
package com.tencent.tavcam.ui.common.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontally scrolling strip of tab titles over a {@link ITabLayoutViewWrapper} (a ViewPager
 * or a tab RecyclerView): one title per page, the current one in the selected colour with an
 * indicator under it; a tap moves the wrapped view to that page.
 */
public class HorizontalTabLayout extends HorizontalScrollView implements OnTabChangedListener {
    /**
     * Child i is the title of page i; updateTabStyles and onDraw rely on this order.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private ITabLayoutViewWrapper<?> wrapper;
    private int currentTab;
    private float indicatorCornerRadius;
    private float indicatorHeight;
    private float indicatorWidth;
    private int tabPadding;
    /**
     * In sp; it only reaches titles built later, which is why setTextsize rebuilds them.
     */
    private float textSize = 14;
    private int textBold;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = Color.GRAY;

    public HorizontalTabLayout(Context context) {
        this(context, null);
    }

    public HorizontalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        // A wrap-content width lets the row grow past the view's width, which is what makes it
        // scroll.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.WHITE);
    }

    public void setViewPager(@NonNull ViewPager viewPager) {
        setTabLayoutViewWrapper(new ViewPagerTabLayoutViewWrapper(viewPager));
    }

    public void setTabLayoutViewWrapper(@NonNull ITabLayoutViewWrapper<?> tabLayoutViewWrapper) {
        // Unregisters from the old wrapper so its page changes no longer move this strip.
        if (wrapper != null) {
            wrapper.removeOnTabChangedLisntener(this);
        }
        wrapper = tabLayoutViewWrapper;
        wrapper.addOnTabChangedListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the titles from the wrapped view's pages. */
    public void notifyDataSetChanged() {
        // With no wrapper the strip is left empty.
        tabsContainer.removeAllViews();
        if (wrapper == null) {
            return;
        }
        for (int i = 0; i < wrapper.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(wrapper.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // The index is copied into position so each title's click handler keeps its own page
            // number.
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // A negative current tab from the wrapper is clamped to the first title.
        currentTab = Math.max(0, wrapper.getCurrentTab());
        updateTabStyles();
    }

    public void setCurrentTab(int position) {
        if (wrapper != null) {
            wrapper.setCurrentTab(position);
        }
        // Restyles the strip directly as well, without waiting for a callback from the wrapper; an
        // out-of-range position is ignored here.
        onTabSelected(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            // Bold needs both selection and textBold above 0; every other title is set back to the
            // default typeface.
            tab.setTypeface(selected && textBold > 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no title, so nothing is drawn then.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        // A width of 0 or less uses the full tab width; otherwise the bar is centred under the
        // tab. E.g. a tab at left 200 and 120 wide, with width 40, gives a bar from 240 to 280.
        float width = indicatorWidth > 0 ? indicatorWidth : tab.getWidth();
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        indicatorRect.set(left, getHeight() - indicatorHeight, left + width, getHeight());
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    @Override
    public void onTabScrolled(int position) {
    }

    @Override
    public void onTabSelected(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        // Scrolls so the tab sits in the middle of the view; e.g. a 1080 px wide view and a 120 px
        // tab at left 600 give 600 - 480 = 120. HorizontalScrollView clamps targets outside the
        // scroll range.
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A page change in the ViewPager takes the same path as a tab selection.
        onTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setIndicatorCornerRadius(float radius) {
        indicatorCornerRadius = radius;
        invalidate();
    }

    public void setIndicatorHeight(float height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorWidth(float width) {
        indicatorWidth = width;
        invalidate();
    }

    /**
     * Padding is only applied when titles are built, so they are rebuilt.
     */
    public void setTabPadding(int padding) {
        tabPadding = padding;
        notifyDataSetChanged();
    }

    /** Title size in sp. */
    public void setTextsize(float size) {
        textSize = size;
        notifyDataSetChanged();
    }

    /** 1 makes the selected title bold. */
    public void setTextBold(int bold) {
        textBold = bold;
        updateTabStyles();
    }

    /**
     * Colours are applied by restyling, so the titles are kept and not rebuilt.
     */
    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }
}
