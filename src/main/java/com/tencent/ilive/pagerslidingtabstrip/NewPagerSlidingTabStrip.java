/*
 * Builds one equal-width tab for each page of a ViewPager's adapter inside a horizontal
 * LinearLayout, and keeps the tabs in step with the pager. A tab click sets the pager's current
 * item; the strip's own page listener records the selected position, restyles the tabs and
 * forwards every callback to an optional delegate. mCurrentPosition is the shared state:
 * updateTabStyles gives the tab at that index the selected colour, and onDraw paints the indicator
 * under that tab's title. setViewPager must come before any tabs exist, and notifyDataSetChanged
 * must be called again when the adapter's pages change.
 */
package com.tencent.ilive.pagerslidingtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs over a ViewPager, one for each page title: a tap selects the page, the selected tab is drawn in the
 * text colour with an indicator line under it, a tab may carry a red point.
 */
public class NewPagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    /**
     * One red-point view per tab, in tab order, so showRedPoint can index it by position; it is
     * rebuilt together with the tabs.
     */
    private final List<View> mRedPoints = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegateListener;
    private int mCurrentPosition;
    private int mTextColor = Color.WHITE;
    private int mUnSelectedTextColor = Color.GRAY;
    private int mIndicatorHeight = 6;
    private int mIndicatorTopMargin;
    /**
     * Sizes here are raw pixels, not dp; the text size is applied with COMPLEX_UNIT_PX.
     */
    private int mTextSizePx = 28;
    /**
     * A drawable resource id, where 0 means no background; it is read only while tabs are built.
     */
    private int mTabBackground;
    /**
     * With a null typeface, TextView.setTypeface chooses a default face for mTypefaceStyle.
     */
    private Typeface mTypeface;
    private int mTypefaceStyle = Typeface.NORMAL;

    public NewPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public NewPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the container to the strip's width, so the weighted tabs
        // share that width evenly.
        setFillViewport(true);
        // A view group skips onDraw unless this flag is cleared, and the indicator is painted in
        // onDraw.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // The listener is added, not set, so other listeners on the pager keep working; each call
        // to setViewPager adds one more listener.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mDelegateListener != null) {
                    mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only a selection changes state, so the indicator jumps to the new tab rather
                // than following the scroll.
                mCurrentPosition = position;
                updateTabStyles();
                if (mDelegateListener != null) {
                    mDelegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mDelegateListener != null) {
                    mDelegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * The listener reads this field on each callback, so it may be set before or after
     * setViewPager; null stops the forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegateListener = listener;
    }

    /** Makes one tab a page of the pager's adapter, as it now stands. */
    public void notifyDataSetChanged() {
        // Old tabs and red points are cleared together, so their indexes stay aligned with the
        // adapter's positions.
        mTabsContainer.removeAllViews();
        mRedPoints.clear();
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            if (mTabBackground != 0) {
                tab.setBackgroundResource(mTabBackground);
            }
            TextView title = new TextView(getContext());
            CharSequence text = adapter.getPageTitle(i);
            // A null title gives an empty label instead of failing.
            title.setText(text == null ? "" : text);
            title.setGravity(Gravity.CENTER);
            title.setPadding(24, 0, 24, 0);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            View redPoint = new View(getContext());
            redPoint.setBackgroundColor(Color.RED);
            redPoint.setVisibility(View.GONE);
            // A 12px red square sits in the tab's top-right corner and starts hidden.
            tab.addView(redPoint, new FrameLayout.LayoutParams(12, 12, Gravity.TOP | Gravity.END));
            mRedPoints.add(redPoint);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPager != null) {
                        mPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Taking the pager's current item keeps the selection across a rebuild; with no pager the
        // position is 0.
        mCurrentPosition = mPager == null ? 0 : mPager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Out-of-range positions are ignored, including every position before any tabs exist.
     */
    public void showRedPoint(boolean show, int position) {
        if (position >= 0 && position < mRedPoints.size()) {
            mRedPoints.get(position).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        mIndicatorHeight = heightPx;
        invalidate();
    }

    public void setIndictorTopMargin(int marginPx) {
        mIndicatorTopMargin = marginPx;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    public void setUnSelectedTextColor(int color) {
        mUnSelectedTextColor = color;
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        mTextSizePx = textSizePx;
        updateTabStyles();
    }

    /**
     * Existing tabs are not restyled; only the next notifyDataSetChanged applies the background.
     */
    public void setTabBackground(int resId) {
        mTabBackground = resId;
    }

    public void setTypeface(Typeface typeface, int style) {
        mTypeface = typeface;
        mTypefaceStyle = style;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // Each child must be a FrameLayout whose first child is the title TextView, as
            // notifyDataSetChanged builds it.
            TextView title = (TextView) ((FrameLayout) mTabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
            title.setTypeface(mTypeface, mTypefaceStyle);
            title.setTextColor(i == mCurrentPosition ? mTextColor : mUnSelectedTextColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returns early for an empty strip, or for a position beyond the tabs.
        if (mCurrentPosition < 0 || mCurrentPosition >= mTabsContainer.getChildCount()) {
            return;
        }
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        View title = ((FrameLayout) tab).getChildAt(0);
        // The title's left and right are relative to its tab, so the tab's left is added to get
        // strip coordinates; the line spans the title including its 24px side padding.
        int left = tab.getLeft() + title.getLeft();
        int right = tab.getLeft() + title.getRight();
        int top = title.getBottom() + mIndicatorTopMargin;
        // Example: with height 100, title bottom 90, margin 6 and indicator 6, top is 96 and the
        // bottom edge would be 102, so top is clamped to 94 to keep the line inside.
        if (top + mIndicatorHeight > getHeight()) {
            top = getHeight() - mIndicatorHeight;
        }
        canvas.drawRect(left, top, right, top + mIndicatorHeight, mIndicatorPaint);
    }
}
