/*
 * Keeps a list of Tab objects and a LinearLayout strip of their title views in the same order,
 * inside a horizontal scroll view. A tap on a title calls selectTab with isClick true; addTab with
 * setSelected calls it with false. selectTab stores the selected tab, marks its view selected so
 * the ColorStateList text colour follows, redraws the indicator in onDraw, and notifies listeners.
 * Style setters store padding, colours and size, then reapply them to every existing tab through
 * applyStyle.
 */
package com.tencent.tavcam.ui.camera.view.tabview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The beauty panel's category tabs: a scrolling row of titled tabs, one selected at a time, with
 * an optional indicator under the selected one. Listeners learn whether a selection came from a
 * tap on the tab.
 */
public class TabLayout extends HorizontalScrollView {
    /** Tabs scroll when they don't fit. */
    public static final int MODE_SCROLLABLE = 0;
    /**
     * Every tab gets an equal share of the width; setFillViewport stretches the strip to the
     * view's width so those shares fill it.
     */
    public static final int MODE_FIXED = 1;

    /**
     * The only child of the scroll view; child i is the view of tabs.get(i).
     */
    private final LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    /**
     * Null until the first selection; getSelectedTabPosition then returns -1 because indexOf finds
     * nothing.
     */
    private Tab selectedTab;
    private int indicatorHeight;
    private int tabPaddingStart;
    private int tabPaddingTop;
    private int tabPaddingEnd;
    private int tabPaddingBottom;
    private int tabMode = MODE_SCROLLABLE;
    private ColorStateList tabTextColors = ColorStateList.valueOf(Color.WHITE);
    private float textSizePx;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; this turns it on so the indicator gets drawn.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * The layout params are chosen from tabMode at the moment of adding, so setTabMode must come
     * before the tabs are added to affect them.
     */
    public void addTab(Tab tab, boolean setSelected) {
        tabs.add(tab);
        applyStyle(tab);
        LinearLayout.LayoutParams params = tabMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabStrip.addView(tab.mView, params);
        if (setSelected) {
            // A selection made while adding reports isClick false, so listeners can tell it from a
            // tap.
            selectTab(tab, false);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return tabs.indexOf(selectedTab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Adding the same listener twice has no effect, so each listener hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Selecting the tab already selected only sends onTabReselected. Otherwise listeners get
     * onTabUnselected for the previous tab (skipped on the first selection) and then
     * onTabSelected. Each loop walks a copy of the list, so a listener may add or remove listeners
     * inside its callback.
     */
    void selectTab(Tab tab, boolean isClick) {
        Tab previous = selectedTab;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) {
            // The selected state is what the state_selected entry of tabTextColors reacts to, so
            // this recolours the titles.
            t.mView.setSelected(t == tab);
        }
        invalidate();
        if (previous != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab, isClick);
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setTabPaddings(int start, int top, int end, int bottom) {
        tabPaddingStart = start;
        tabPaddingTop = top;
        tabPaddingEnd = end;
        tabPaddingBottom = bottom;
        for (Tab tab : tabs) {
            applyStyle(tab);
        }
    }

    public void setTabMode(int mode) {
        tabMode = mode;
        setFillViewport(mode == MODE_FIXED);
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        // A ColorStateList uses the first entry whose states match, so state_selected must come
        // first and the empty set last as the fallback for every other tab.
        tabTextColors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor});
        for (Tab tab : tabs) {
            applyStyle(tab);
        }
    }

    /** Title size in pixels. */
    public void setTextSize(float sizePx) {
        textSizePx = sizePx;
        for (Tab tab : tabs) {
            applyStyle(tab);
        }
    }

    private void applyStyle(Tab tab) {
        tab.mView.setPadding(tabPaddingStart, tabPaddingTop, tabPaddingEnd, tabPaddingBottom);
        tab.mView.setTextColor(tabTextColors);
        // A size of 0, the default, leaves the TextView's own size untouched.
        if (textSizePx > 0) {
            tab.mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before a selection or while the height is 0 or less, which is the
        // default.
        if (selectedTab == null || indicatorHeight <= 0) {
            return;
        }
        View view = selectedTab.mView;
        // The bar spans the selected view's left to right edge across the bottom indicatorHeight
        // pixels; e.g. a tab at 120 to 240 in a 100 px tall layout with height 6 gives the
        // rectangle 120,94 to 240,100.
        canvas.drawRect(view.getLeft(), getHeight() - indicatorHeight, view.getRight(), getHeight(), indicatorPaint);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab, boolean isClick);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its title view and the tag its owner keeps on it. */
    public static class Tab {
        private final TextView mView;
        private Object tag;

        Tab(TabLayout parent) {
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            // A tap always reports isClick true; tapping the tab already selected leads to
            // onTabReselected.
            mView.setOnClickListener(v -> parent.selectTab(this, true));
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public View getmView() {
            return mView;
        }
    }
}
