/*
 * Makes a ListView with pull-down refresh and pull-up load more. A header added at position 0 and
 * a footer added in setAdapter grow while the user drags past either end of the list; on release
 * the list either calls IXListViewListener.onRefresh or onLoadMore, or springs back. Header and
 * footer share one Scroller for spring-back, and mScrollBack tells computeScroll which one to
 * drive each frame. The view registers itself as its own scroll listener and forwards events to
 * one user listener, to a list of added listeners and to a direction listener. Refresh completion
 * runs as a chain of delayed UI tasks keyed to this view.
 */
package com.tencent.ilive.litelivelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.tencent.falco.utils.ThreadCenter;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class LiteLiveListView extends ListView implements AbsListView.OnScrollListener, ThreadCenter.HandlerKeyable, IAddScrollList {
    public static final String TAG = "XListView";
    /**
     * Values of mScrollBack: whether the running Scroller animates the header's visible height or
     * the footer's bottom margin.
     */
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400; // scroll back duration
    /**
     * Finger travel is divided by this while pulling, e.g. a 90px drag grows the header by 50px.
     */
    private static final float OFFSET_RADIO = 1.8f; // support iOS like pull
    /**
     * Handed to the footer each time pull load is enabled through setPullLoadEnable(true).
     */
    private String noMoreHint = "";

    /**
     * -1 means no previous pointer position; it is reset whenever a gesture ends.
     */
    private float mLastY = -1; // save event y
    private Scroller mScroller; // used for scroll back
    /**
     * Only stored here; the framework listener slot holds this view itself (see initWithContext).
     */
    private AbsListView.OnScrollListener mScrollListener; // user's scroll listener

    /**
     * Created on first addOnScrollListener; null until then.
     */
    private List<MOnScrollListener> mScrollListeners; // 可添加的Scroll 监听器

    // the interface to trigger refresh and load more.
    private IXListViewListener mListViewListener;
    private OnResizeListener mOnResizeListener;
    private IScrollDirection mScrollDirectionListener;

    // -- header view
    private LiteLiveListViewHeader mHeaderView;
    /**
     * Measured from the header content on its first global layout; 0 until that layout has
     * happened.
     */
    private int mHeaderViewHeight; // header view's height

    // header view content, use it to calculate the Header's height. And
    // hide it when disable pull refresh.
    private FrameLayout mHeaderViewContent;
    /**
     * Resting visible height of the header; the release threshold for refresh is mHeaderViewHeight
     * plus this offset.
     */
    private int mExtraHeaderOffset = 0;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false; // is refreshing.

    // -- footer view 没有更多 可以禁用此功能
    private LiteLiveListViewFooter mFooterView;
    /**
     * Makes sure the footer is added only on the first setAdapter call.
     */
    private boolean mIsFooterReady = false;
    /**
     * Takes effect only if set false before the first setAdapter.
     */
    private boolean mIsFooterEnable = true;

    // total list items, used to detect is at the bottom of listview.
    private int mTotalItemCount;

    /**
     * Replaced by half the footer height after the footer's first layout; on release the footer
     * margin must exceed it to load more.
     */
    private int mPullLoadMoreDelta = 100; // 上拉加载的高度 从mFooterView高度获取
    private boolean mPullLoading;
    /**
     * Defaults to false, so load more stays off until setPullLoadEnable(true) or enableLoadMore is
     * called.
     */
    private boolean mEnablePullLoad;
    /**
     * Set by disableHeader; stops the header from growing while dragging.
     */
    private boolean isHeaderDisable = false;
    private int mScrollBack;

    public LiteLiveListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public LiteLiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public LiteLiveListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }


    /**
     * Only a listener implementing OnXScrollListener gets these calls, made while the header is
     * dragged and on each spring-back frame.
     */
    private void invokeOnScrolling() {
        if (mScrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) mScrollListener).onXScrolling(this);
        }
    }

    /**
     * Updates header or footer sizes from the drag and fires refresh or load on release, then lets
     * ListView handle the event as usual.
     */
    private boolean onTouchEventInner(MotionEvent ev) {
        // A gesture whose DOWN never reached here is seeded from this event, so the first MOVE
        // delta is not measured from -1.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down the screen.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (getFirstVisiblePosition() == 0) {
                    // the first item is showing, header has shown or pull down.
                    if (!isHeaderDisable && (mHeaderView.getVisibleHeight() > mExtraHeaderOffset || deltaY > 0.0f && null != getChildAt(0) && getChildAt(0).getTop() + deltaY > 0)) {
                        updateHeaderHeight(deltaY / OFFSET_RADIO);
                        invokeOnScrolling();
                    }
                } else if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // last item, already pulled up or want to pull up.
                    if (mFooterView.getBottomMargin() > 0 || deltaY < 0) {
                        // Upward finger movement (negative delta) grows the footer margin, e.g.
                        // deltaY -36 adds 20px.
                        updateFooterHeight(-deltaY / OFFSET_RADIO);
                    }
                }
                break;
            // Every other action (UP, CANCEL, pointer changes) ends the drag.
            default:
                mLastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (mEnablePullRefresh && mHeaderView.getVisibleHeight() > mHeaderViewHeight + mExtraHeaderOffset) {
                        mPullRefreshing = true;
                        // Same state value that startRefresh and refreshHeader set.
                        mHeaderView.setState(2);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    // Runs whether or not a refresh started: while refreshing the header settles
                    // at the threshold height, otherwise it returns to the offset.
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // invoke load more.
                    if (mEnablePullLoad && mFooterView.getBottomMargin() > mPullLoadMoreDelta) {
                        // Load more also needs the last item visible and the margin above
                        // mPullLoadMoreDelta, e.g. above 30 for a 60px footer.
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }

        // A failing super call is printed and the event is reported as consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // XListView need the scroll event, and it will dispatch the event to
        // user's listener (as a proxy).
        super.setOnScrollListener(this);

        // init header view
        mHeaderView = new LiteLiveListViewHeader(context);
        mHeaderViewContent = (FrameLayout) mHeaderView.findViewById(R.id.xlistview_header_content);
        // Header is not selectable and sits at adapter position 0, so a first visible position of
        // 0 means the header row is on screen.
        addHeaderView(mHeaderView, null, false);
        // init footer view
        mFooterView = new LiteLiveListViewFooter(context);

        // init header height
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Taken once; the listener then removes itself so later layouts don't change the
                // value.
                mHeaderViewHeight = mHeaderViewContent.getHeight();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        //footer view
        mFooterView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Half the footer height becomes the pull distance needed to load more.
                mPullLoadMoreDelta = mFooterView.getHeight() / 2;
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Turns off the edge effect; header and footer give the pull feedback instead.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // All touch handling runs through onTouchEventInner.
        return onTouchEventInner(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            // Key handling errors are printed and reported as not handled.
            return super.onKeyUp(keyCode, event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            return super.onKeyDown(keyCode, event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            // Layout failures are printed instead of thrown.
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (null != mOnResizeListener) {
            // Gives the resize listener the new and old sizes after the view has processed the
            // change.
            mOnResizeListener.onResize(w, h, oldw, oldh);
        }
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing errors of any RuntimeException type are printed and that frame's children are
        // left undrawn.
        try {
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        try {
            // A ConcurrentModificationException is printed and the event counts as not sent.
            return super.onRequestSendAccessibilityEvent(child, event);
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the delayed refresh-finish tasks, which are all posted with this view as their
        // key.
        ThreadCenter.clear(this);
    }

    @Override
    public void computeScroll() {
        // Each frame while the Scroller runs, its current y becomes the header's visible height or
        // the footer's bottom margin, chosen by mScrollBack.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
            invokeOnScrolling();
        }
        // The framework scroll computation still runs after the header or footer update.
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The user listener is called before the added listeners.
        if (null != mScrollListener) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }

        if (null != mScrollListeners) {
            // Iterating backward lets a listener remove itself during the callback without another
            // being skipped.
            for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
                mScrollListeners.get(i).onScrollStateChanged(this, scrollState);
            }
        }
    }

    private int lastViewHeight = 0;

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible child,
     * e.g. position 3, height 100, top -20 gives 320.
     */
    public int getScrollY(AbsListView view) {
        View childAt = view.getChildAt(0);
        if (childAt == null) {
            return 0;
        }
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = childAt.getTop();
        lastViewHeight = childAt.getHeight();
        int scrollY = firstVisiblePosition * lastViewHeight + (-top);
        return scrollY;
    }

    private int mLastFirstVisibleItemIndex = 0;
    private int mFirstVisibleItemTop = 0;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Kept for the bottom check in onTouchEventInner.
        mTotalItemCount = totalItemCount;
        final View child = view.getChildAt(0);
        if (child != null) {
            if (mScrollDirectionListener != null) {
                // Within the same first item, direction is reported only after the top moves more
                // than 3px, e.g. top -10 to -2 is a downward scroll; the baseline is updated only
                // then, so smaller moves add up.
                if (firstVisibleItem == mLastFirstVisibleItemIndex) {
                    final int newTop = child.getTop();
                    if (newTop - mFirstVisibleItemTop > 3) {
                        mScrollDirectionListener.onScrollDown(view, firstVisibleItem);
                        mFirstVisibleItemTop = child.getTop();
                    } else if (mFirstVisibleItemTop - newTop > 3) {
                        mScrollDirectionListener.onScrollUp(view, firstVisibleItem);
                        mFirstVisibleItemTop = child.getTop();
                    }
                } else if (firstVisibleItem > mLastFirstVisibleItemIndex) {
                    mScrollDirectionListener.onScrollUp(view, firstVisibleItem);
                    mLastFirstVisibleItemIndex = firstVisibleItem;
                    mFirstVisibleItemTop = child.getTop();
                } else {
                    mScrollDirectionListener.onScrollDown(view, firstVisibleItem);
                    mLastFirstVisibleItemIndex = firstVisibleItem;
                    mFirstVisibleItemTop = child.getTop();
                }

            }
        }

        // The user listener and the added listeners get every scroll event, after the direction
        // check.
        if (null != mScrollListener) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (null != mScrollListeners) {
            for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
                mScrollListeners.get(i).onScroll(this, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }

    @Override
    public void addOnScrollListener(MOnScrollListener listener) {
        // Duplicates are kept, so a listener added twice is called twice.
        if (null == mScrollListeners) {
            mScrollListeners = new ArrayList<>();
        }
        mScrollListeners.add(listener);
    }

    @Override
    public void removeOnScrollListener(MOnScrollListener listener) {
        if (null != mScrollListeners) {
            mScrollListeners.remove(listener);
        }
    }

    public void clearOnScrollListeners() {
        if (null != mScrollListeners) {
            mScrollListeners.clear();
        }
    }

    /**
     * enable or disable pull down refresh feature.
     *
     * @param enable
     */
    public void setPullRefreshEnable(boolean enable) {
        // Hiding only the content keeps the header row in the list, so disabling refresh changes
        // no positions.
        mEnablePullRefresh = enable;
        if (!mEnablePullRefresh) { // disable, hide the content
            mHeaderViewContent.setVisibility(View.INVISIBLE);
        } else {
            mHeaderViewContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * enable or disable pull up load more feature.
     *
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            // Enabling clears any pending load flag and resets the footer to its initial state and
            // hint.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setNoMoreHint(noMoreHint);
            mFooterView.setState(0);

            // both "pull up" and "click" will invoke load more.
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEnablePullLoad) {
                        startLoadMore();
                    }
                }

            });
        }
    }

    public void hideHeaderTime() {
        mHeaderView.setTimeContainerVisible(false);
    }

    /**
     * stop refresh, reset header view.
     */
    public void stopRefresh() {
        // Does nothing unless a refresh is running; the flag is cleared before resetHeaderHeight
        // so the header returns to the resting offset.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            resetHeaderState();
            resetHeaderHeight();
        }
    }

    /**
     * stop load more, reset footer view.
     */
    public void stopLoadMore() {
        // Only a running load is ended; the footer goes back to its initial state.
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(0);
        }
    }

    /**
     * Cancels any pending finish chain, then after 1000ms shows the finished state. After 500ms
     * more the header collapses, and after another 400ms the header state is reset.
     */
    public void onRefreshComplete() {
        resetRefreshFinishAnimation();
        ThreadCenter.postDelayedUITask(this, mDelayFinishRunnable, 1000);

    }

    public void setXListViewListener(IXListViewListener l) {
        // Receives onRefresh and onLoadMore.
        mListViewListener = l;
    }

    /**
     * you can listen ListView.OnScrollListener or this one. it will invoke
     * onXScrolling when header/footer scroll back.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Replaces the stored user listener rather than the framework's, so this view keeps
        // getting scroll events.
        mScrollListener = l;
    }

    public void setOnResizeListener(OnResizeListener l) {
        mOnResizeListener = l;
    }

    public void setUpDownListener(IScrollDirection scrollDirectionListener) {
        // Captures the current first position and top as the baseline, so the next onScroll
        // compares against where the list is now.
        if (null != scrollDirectionListener) {
            mLastFirstVisibleItemIndex = getFirstVisiblePosition();
            View child = getChildAt(0);
            if (null != child) {
                mFirstVisibleItemTop = child.getTop();
            }
        }
        mScrollDirectionListener = scrollDirectionListener;
    }

    /**
     * Public flag that gates footer growth and footer state changes in updateFooterHeight.
     */
    public boolean mEnablePullUp = true;

    /**
     * The footer stays in place but stops growing and loading, and shows the no-more state.
     */
    public void disableLoadMore() {
        mEnablePullUp = false;
        mEnablePullLoad = false;
        mFooterView.setNoMore();
    }

    /**
     * Turns growth back on and re-enables load more through setPullLoadEnable(true).
     */
    public void enableLoadMore() {
        mEnablePullUp = true;
        setPullLoadEnable(true);
        mFooterView.setEnableLoadMore();
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }


    /**
     * Animates the header's visible height from 0 to mHeaderViewHeight through computeScroll
     * without calling onRefresh; before the header's first layout the height is 0, so nothing
     * moves.
     */
    public void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(2);
        mScrollBack = SCROLLBACK_HEADER;

        int destHeight = mHeaderViewHeight;
        // trigger computeScroll
        mScroller.startScroll(0, 0, 0, destHeight, SCROLL_DURATION);
        invalidate();
    }

    /**
     * Sets the header to exactly the threshold height, marks refreshing and calls onRefresh.
     * Because the height equals rather than exceeds the threshold, resetHeaderHeight then animates
     * it to mExtraHeaderOffset.
     */
    public void refreshHeader(){
        mHeaderView.setVisibleHeight(mHeaderViewHeight+mExtraHeaderOffset);
        mPullRefreshing = true;
        mHeaderView.setState(2);
        if(null != mListViewListener){
            mListViewListener.onRefresh();
        }
        resetHeaderHeight();
    }

    /**
     * whether the list is scrolled to the top
     */
    public boolean isTop() {
        // Position 0 is the header row while the header is attached.
        final int position = this.getFirstVisiblePosition();
        if (position == 0) {
            final View firstVisibleItemView = this.getChildAt(0);
            if (null == firstVisibleItemView || firstVisibleItemView.getTop() == 0) {
                return true;
            }
        }

        return false;
    }

    public void setFooterHeight(int height) {
        // Only sets a minimum height, so taller footer content still grows it.
        mFooterView.setMinimumHeight(height);
    }

    public void setExtraHeaderOffset(int height) {
        mExtraHeaderOffset = height;
        // A header shorter than the new offset is raised to it; a taller one keeps its height.
        if (mHeaderView.getVisibleHeight() < mExtraHeaderOffset) {
            mHeaderView.setVisibleHeight(mExtraHeaderOffset);
        }
    }

    public void disableHeader() {
        // Works only after setPullRefreshEnable(false); otherwise nothing changes.
        if (!mEnablePullRefresh) {
            isHeaderDisable = true;
            removeHeaderView(mHeaderView);
        }
    }

    public void setFooterViewEnable(boolean isFooterEnable) {
        // Read only in setAdapter, so it must be set before the first adapter.
        mIsFooterEnable = isFooterEnable;
    }

    public LiteLiveListViewHeader getRefreshHeader() {
        return mHeaderView;
    }

    public LiteLiveListViewFooter getFooterView() {
        return mFooterView;
    }

    public void setFooterTextColor(int color) {
        mFooterView.setTextColor(color);
    }

    private void updateHeaderHeight(float delta) {
        // A negative delta shrinks the header, since the delta is added to the current visible
        // height.
        mHeaderView.setVisibleHeight((int) delta + mHeaderView.getVisibleHeight());
        // Skipped while refreshing so the refreshing state stays; otherwise it sets state 1 beyond
        // the threshold and resets the state below it.
        if (mEnablePullRefresh && !mPullRefreshing) {
            // 状态改变所需的高度 由两部分组成
            if (mHeaderView.getVisibleHeight() > mHeaderViewHeight + mExtraHeaderOffset) {
                mHeaderView.setState(1);
            } else {
                resetHeaderState();
            }
        }
        // scroll to top each time
        setSelection(0);
    }

    private void updateFooterHeight(float delta) {
        // The new margin is computed first so the state check and the margin update use the same
        // value.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullUp && !mPullLoading) {
            if (height > mPullLoadMoreDelta) { // height enough to invoke load more.
                mFooterView.setState(1);
            } else {
                mFooterView.setState(0);
            }
        }
        // With pull-up disabled the margin never changes, so the footer cannot be pulled out.
        if (mEnablePullUp) {
            mFooterView.setBottomMargin(height);
        }
    }

    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        // By default the header returns to its resting offset.
        int finalHeight = mExtraHeaderOffset;

        // Already at rest, so no animation starts.
        if (height == mExtraHeaderOffset) {
            return;
        }

        if (mPullRefreshing) {
            // E.g. header 60, offset 20, visible 110: while refreshing it settles at 80, otherwise
            // at 20. A refresh below the threshold still returns to 20.
            if (height > mHeaderViewHeight + mExtraHeaderOffset) {
                finalHeight = mHeaderViewHeight + mExtraHeaderOffset;
            }
        }

        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();

    }


    private void resetFooterHeight() {
        // Collapses the footer margin back to 0 over SCROLL_DURATION; a margin of 0 or less starts
        // nothing.
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // The flag is set before the callback, so stopLoadMore called from onLoadMore can clear
        // it.
        mPullLoading = true;
        mFooterView.setState(2);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private Runnable mDelayResetRunnable = new Runnable() {
        @Override
        public void run() {
            resetHeaderState();
        }
    };

    private Runnable mDelayResetScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Resets the header state 400ms later, after the collapse animation has run; the
            // collapse itself targets the offset because mPullRefreshing is already false.
            ThreadCenter.postDelayedUITask(LiteLiveListView.this, mDelayResetRunnable, SCROLL_DURATION);
            resetHeaderHeight();
        }
    };

    private void resetHeaderState() {
        // Also cancels the pending finish chain, so dragging the header back below the threshold
        // drops any scheduled completion steps.
        mHeaderView.setState(0);
        resetRefreshFinishAnimation();
    }


    private Runnable mDelayFinishRunnable = new Runnable() {
        @Override
        public void run() {
            // If stopRefresh already cleared the flag, the chain stops here.
            if (mPullRefreshing) {
                mPullRefreshing = false;
                mHeaderView.setState(3);
                ThreadCenter.postDelayedUITask(LiteLiveListView.this, mDelayResetScrollRunnable, 500);
            }
        }
    };

    private void resetRefreshFinishAnimation(){
        // Removes all three steps so a new completion or reset does not overlap an old one.
        ThreadCenter.removeUITask(this, mDelayFinishRunnable);
        ThreadCenter.removeUITask(this, mDelayResetRunnable);
        ThreadCenter.removeUITask(this, mDelayResetScrollRunnable);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added before super.setAdapter so ListView wraps the adapter together with
        // the footer; later calls do not add it again.
        if (!mIsFooterReady && mIsFooterEnable) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    /**
     * Called from onSizeChanged after ListView's own handling.
     */
    public interface OnResizeListener {
        // callback method to be invoked when ListView size changed.
        void onResize(int w, int h, int oldw, int oldh);
    }

    /**
     * you can listen ListView.OnScrollListener or this one. it will invoke
     * onXScrolling when header/footer scroll back.
     */
    public interface OnXScrollListener extends AbsListView.OnScrollListener {
        /**
         * Called while the header is being dragged and on each spring-back frame, in addition to
         * the normal scroll callbacks.
         */
        void onXScrolling(View view);
    }
}
