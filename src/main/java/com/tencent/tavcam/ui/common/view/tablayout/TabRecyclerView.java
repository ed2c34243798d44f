/*
 * Makes a RecyclerView act as a tab strip whose tabs are the groups of a TabRVAdapter, scrolling
 * it horizontally to a tab's first item. When the target lies past the visible range,
 * smoothScrollToPosition only brings it on screen. The scroll listener then finishes the move once
 * scrolling goes idle, using scrollMode and the stored target position. While scrolling, the
 * listener reports the tab derived from the visible items. When a scroll ends with no pending
 * mode, the current tab is reported as selected and the target is cleared.
 */
package com.tencent.tavcam.ui.common.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.uibusiness.common.utils.DensityUtils;

public class TabRecyclerView<A> extends RecyclerView implements ITabLayoutViewWrapper<A> {
    /**
     * Pending work for the idle callback: align the target to the start edge, or to the centre.
     */
    private static final int SCROLL_TO_START = 1;
    private static final int SCROLL_TO_CENTER = 2;
    private OnTabChangedListener tabChangedListener;
    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Acts only once scrolling has fully stopped, so the follow-up alignment measures
            // settled child positions.
            if (newState != SCROLL_STATE_IDLE) {
                return;
            }
            switch (scrollMode) {
                case SCROLL_TO_START:
                    // moveToPosition resets scrollMode to 0 through startMove, so after this
                    // corrective scroll settles, the default branch reports the selection; a
                    // target still out of range sets SCROLL_TO_START again.
                    moveViewToPosition(TabRecyclerView.this, position);
                    break;
                case SCROLL_TO_CENTER:
                    movePositionToCenter(position);
                    break;
                default:
                    if (tabChangedListener != null) {
                        tabChangedListener.onTabSelected(getCurrentTab());
                    }
                    // With the target cleared, getCurrentTab falls back to the visible range
                    // instead of the requested item.
                    position = -1;
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Fires on every scroll frame, so the listener receives the same tab many times.
            if (TabRecyclerView.this.tabChangedListener != null) {
                TabRecyclerView.this.tabChangedListener.onTabScrolled(TabRecyclerView.this.getCurrentTab());
            }
        }
    };
    /**
     * Flat item index of the pending target; -1 after a scroll has settled and 0 before any move.
     */
    private int position;
    private int scrollMode;

    public TabRecyclerView(Context context) {
        super(context);
    }

    public TabRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    static void moveViewToPosition(TabRecyclerView recyclerView, int n) {
        recyclerView.moveToPosition(n);
    }

    /**
     * Midpoint of the first and last visible positions using integer division, e.g. 4 and 9 give
     * 6; -1 when there is no layout manager.
     */
    private int findCenterVisibleItemPosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return -1;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        return (linearLayoutManager.findFirstVisibleItemPosition() + linearLayoutManager.findLastVisibleItemPosition()) / 2;
    }

    /**
     * Null when there is no adapter or it is not a TabRVAdapter; callers treat that as having no
     * tabs.
     */
    private TabRVAdapter<?, ?> getTabAdapter() {
        Adapter adapter = getAdapter();
        if (adapter instanceof TabRVAdapter) {
            return ((TabRVAdapter<?, ?>) adapter);
        }
        return null;
    }

    private void moveToPosition(int n) {
        // 先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        this.startMove(n, true);
        ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
        View startItem = this.getChildAt(0);
        int firstSmoothScrollPosition = this.getChildLayoutPosition(startItem);
        View lastItem = this.getChildAt(this.getChildCount() - 1);
        int lastSmoothScrollPosition = this.getChildLayoutPosition(lastItem);
        // If neither edge child has a layout position, there is nothing to measure against.
        if (firstSmoothScrollPosition == -1 && lastSmoothScrollPosition == -1) {
            return;
        }
        // 然后区分以下三种情况：
        // 如果参数n 小于第一项的Position，用 smoothScrollToPosition(n) 来做滚动；
        if (n < firstSmoothScrollPosition) {
            this.smoothScrollToPosition(n);
            return;
        }
        // 如果参数n ≤ 最后一项的Position，调用smoothScrollBy方法滚动，滑动距离即为目标项目距离左侧的距离；
        if (n <= lastSmoothScrollPosition) {
            // Children are laid out in position order, so the target's child index is its offset
            // from the first visible item, e.g. first 3 and n 5 give child 2.
            int index = n - firstSmoothScrollPosition;
            if (index < this.getChildCount()) {
                View targetItem = this.getChildAt(index);
                int scrollBy = targetItem.getLeft() - this.getPaddingStart();
                // smoothScrollBy does nothing for a zero distance, so a one-pixel nudge still
                // causes a scroll and its idle callback.
                if (scrollBy == 0) {
                    scrollBy = n != firstSmoothScrollPosition ? -1 : 1;
                }
                this.smoothScrollBy(scrollBy, 0);
            }
            return;
        }
        // 否则用 smoothScrollToPosition(n) 来做滚动，然后等待滚动完成后再做一次判断和滚动。
        scrollMode = SCROLL_TO_START;
        this.smoothScrollToPosition(n);
    }

    private void moveToTitle(int tab) {
        TabRVAdapter<?, ?> mAdapter = getTabAdapter();
        if (mAdapter == null) {
            return;
        }
        // Converts the tab index to the flat index of that tab's first item.
        int position = mAdapter.obtainDataPosition(tab);
        this.moveToPosition(position);
    }

    private void scrollToCenter(int n) {
        // Starts only when idle; a request made during a scroll is dropped.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            scrollMode = SCROLL_TO_CENTER;
            smoothScrollToPosition(n);
        }
    }

    /**
     * Both move methods begin here: it records the target and clears any pending mode so that a
     * mode left from an earlier request is not acted on.
     */
    private void startMove(int n, boolean isStart) {
        scrollMode = 0;
        position = n;
    }

    @Override
    public void addOnTabChangedListener(@NonNull OnTabChangedListener listener) {
        // Removing before adding keeps the scroll listener registered only once across repeated
        // calls; the newest listener replaces the previous one.
        tabChangedListener = listener;
        removeOnScrollListener(scrollListener);
        addOnScrollListener(scrollListener);
    }

    @Override
    public int getCount() {
        TabRVAdapter<?, ?> mAdapter = getTabAdapter();
        if (mAdapter != null) {
            return mAdapter.obtainCount();
        }
        return 0;
    }

    @Override
    public int getCurrentTab() {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return -1;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        Adapter adapter = this.getAdapter();
        if (!(adapter instanceof TabRVAdapter)) {
            return 0;
        }
        TabRVAdapter<?, ?> mRVAdapter = (TabRVAdapter<?, ?>) adapter;
        int size = mRVAdapter.obtainDataList().size();
        if (firstVisiblePosition <= position && lastVisiblePosition >= position) {
            return mRVAdapter.obtainTitlePosition(position);
        }
        if (firstVisiblePosition == 0) {
            return 0;
        }
        if (lastVisiblePosition == size - 1) {
            return mRVAdapter.obtainCount() - 1;
        }
        int centerPos = findCenterVisibleItemPosition();
        return mRVAdapter.obtainTitlePosition(centerPos);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TabRVAdapter<?, ?> mAdapter = getTabAdapter();
        // Only the upper bound is checked here; a negative position reaches getTitle and yields an
        // empty string.
        if (mAdapter != null && mAdapter.obtainCount() > position) {
            return mAdapter.getTitle(position);
        }
        return "";
    }

    /**
     * Uses the same three cases as moveToPosition, but aims to place item n near the middle of the
     * view.
     */
    public void movePositionToCenter(int n) {
        this.startMove(n, false);
        ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
        View centerItem = this.getChildAt(0);
        int centerItemPosition = this.getChildLayoutPosition(centerItem);
        int index = this.getChildCount() - 1;
        View lastItem = this.getChildAt(index);
        int lastItemPosition = this.getChildLayoutPosition(lastItem);
        if (centerItemPosition == -1 && lastItemPosition == -1) {
            return;
        }
        if (n < centerItemPosition) {
            this.scrollMode = SCROLL_TO_CENTER;
            this.smoothScrollToPosition(n);
            return;
        }
        if (n <= lastItemPosition) {
            index = n - centerItemPosition;
            if (index < this.getChildCount()) {
                View targetItem = this.getChildAt(index);
                // Example: getRight() 1080, target left 800, no padding and an 86px offset give
                // scrollBy -346, so the view scrolls 346px forward and the target's left edge
                // lands at 454, which is 28.5dp before half of getRight().
                int scrollBy = (getRight() / 2) - targetItem.getLeft() - this.getPaddingStart() - this.getPaddingEnd();
                scrollBy -= DensityUtils.dp2px(this.getContext(), (float) 28.5);
                if (scrollBy == 0) {
                    scrollBy = n == centerItemPosition ? -1 : 1;
                }
                this.smoothScrollBy(-scrollBy, 0);
            }
        } else {
            // For a target past the last visible item, it is scrolled into view when idle and the
            // idle callback runs the centring again.
            this.scrollToCenter(n);
        }
    }

    @Override
    public void removeOnTabChangedLisntener(@NonNull OnTabChangedListener listener) {
        // Clears the held listener whichever listener is passed.
        tabChangedListener = null;
        removeOnScrollListener(scrollListener);
    }

    @Override
    public void setCurrentTab(int position) {
        moveToTitle(position);
    }

    @Override
    public void setCurrentTab(int position, boolean smoothScroll) {
        // smoothScroll is not read; this behaves like the one-argument overload.
        moveToTitle(position);
    }

    @Override
    public void setTabAdapter(@NonNull A tabAdapter) {
        // 请使用 setTabAdapter(@NonNull TabRVAdapter<?, ?> tabAdapter)
    }

    public void setTabAdapter(@NonNull TabRVAdapter<?, ?> tabAdapter) {
        // Tab lookups find the adapter through getAdapter and need it to be a TabRVAdapter.
        setAdapter(tabAdapter);
    }
}
