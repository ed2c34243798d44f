/*
 * Drives a pull-to-refresh header and a load-more footer for a ListView or RecyclerView child of
 * the RefreshableLayout. addView stores that child and attaches a scroll listener; near the bottom
 * it sets the loading flag, shows the footer's loading state and calls onLoadMoreBegin, and
 * finishLoadMore clears the flag. The refresh listener set in init passes each refresh phase to
 * the current header and, with stretchHeader on, makes the top view taller as the user pulls. The
 * header is installed when the layout is attached, and footers are attached by
 * setUseDefaultFooter, which does nothing until a list child has been added.
 */
package com.tencent.kandian.base.view.widgets.refreshable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.base.util.device.getDp
import com.tencent.kandian.base.view.widgets.HeaderFooterRecyclerAdapter
import com.tencent.kandian.log.QLog

open class DefaultRefreshLayout constructor(context: Context,
                                            attrs: AttributeSet?)
    : RefreshableLayout(context, attrs) {
    /**
     * Read on every ListView scroll event, so it can be set before or after the list is added.
     */
    private var mOnScrollListener: AbsListView.OnScrollListener? = null

    /**
     * Called only while the top view is being stretched, with the pull distance in the same units
     * as the height it adds.
     */
    var onPullDownListener: ((distanceY: Float) -> Unit)? = null
    private var onRefreshStateListener: OnRefreshStateListener? = null
    var handleSetFooter: ((Boolean, String, (v: View) -> Unit) -> Boolean)? = null
    var onRecyclerViewScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Set by addView when the child is a RecyclerView; setUseDefaultFooter wraps its adapter.
     */
    internal var recyclerView: RecyclerView? = null
    private var listView: ListView? = null
    /**
     * This is the view that onPullDownDistance makes taller when stretchHeader is on.
     */
    private var topView: View? = null

    var stretchHeader = false

    /**
     * Any negative value means the top view's original height has not been recorded yet;
     * Int.MIN_VALUE is that starting state.
     */
    var headerInitHeight = Int.MIN_VALUE

    /**
     * Each call adds the current footer again, even with false, so the footer from
     * setLoadMoreFooter is attached too.
     */
    fun setUseDefaultFooter(value: Boolean) {
            if (value) {
                // Passing true replaces any footer given to setLoadMoreFooter with a new default
                // footer.
                _loadMoreFooter = DefaultLoadMoreFooter(getContext())
            }
            listView?.apply {
                addFooterView(_loadMoreFooter.footerView)
                setFooterDividersEnabled(false)
            }
            recyclerView?.apply {
                // The existing adapter is wrapped in a ConcatAdapter between a blank-view header
                // and the footer view; if no adapter is set yet, no footer is attached.
                adapter?.let { it ->
                    adapter = ConcatAdapter(HeaderFooterRecyclerAdapter(View(this.context), 1), it,
                            HeaderFooterRecyclerAdapter(_loadMoreFooter.footerView, getDp(50)))
                }
            }
    }

    private var mDefaultRefreshHeader: BaseRefreshHeader = BrandRefreshHeader(context)
    /**
     * Stops one bottom reach from starting several loads; the three triggers set it, and only
     * finishLoadMore clears it.
     */
    private var mIsLoadingMore: Boolean = false
    private var _loadMoreFooter: ILoadMoreFooter = DefaultLoadMoreFooter(context)

    /**
     * When false, scrolling and autoLoadMore start no load, but finishLoadMore still resets the
     * flag and the footer.
     */
    private var isEnableLoadMore = true

    fun setEnableLoadMore(enable: Boolean) {
        isEnableLoadMore = enable
    }

    init {
        headerViewHeight = getDp(44)
        onRefreshListener = object : OnRefreshListener {
            override fun onRefreshFinish(tag: Int) {
                mDefaultRefreshHeader.onRefreshFinish()
                onRefreshStateListener?.onRefreshFinished(tag)
            }

            override fun onRefreshing(tag: Int): Boolean {
                mDefaultRefreshHeader.onRefreshing()
                onRefreshStateListener?.onRefreshBegin(tag)
                return true
            }

            override fun onRefreshPrepare(): Boolean {
                mDefaultRefreshHeader.onRefreshPrepare()
                return true
            }

            override fun onRefreshIdle(): Boolean {
                mDefaultRefreshHeader.onRefreshIdle()
                return true
            }

            override fun onPullDownDistance(distance: Float) {
                // Stretching happens only when the content child is a ViewGroup that has at least
                // one child.
                if (stretchHeader && mChildView is ViewGroup && (mChildView as ViewGroup).childCount > 0) {
                    val view = topView
                    // the first pull only records the top view's original height
                    if (headerInitHeight < 0) headerInitHeight = view?.height ?: 0
                    else if (distance > 0) {
                        val lp = view?.layoutParams
                        lp?.height = (headerInitHeight + distance).toInt()
                        view?.requestLayout()
                        onPullDownListener?.invoke(distance)
                    }
                }
                // The header gets every distance, whether or not the top view is stretched.
                mDefaultRefreshHeader.onPullDown(distance)
            }
        }
    }

    private fun compactWithDiffUtil(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        var hasInsertData = false
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                if (adapter.itemCount > 0 && hasInsertData.not()) {
                    recyclerView?.scrollToPosition(0)
                    hasInsertData = true
                }
            }
        })
    }


    private fun onListViewScroll(view: ListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        val lastPosition = view.lastVisiblePosition

        // The first check means the last item is visible, and the second that the first item is
        // off screen. Example: 20 items, 8 visible, last at 19 triggers a load. With 5 items all
        // on screen, 4 > 4 fails, so a list that fits the screen never loads more.
        if (isEnableLoadMore && !mIsLoadingMore && lastPosition > (totalItemCount - 2) && (lastPosition > visibleItemCount - 1)) {
            mIsLoadingMore = true
            _loadMoreFooter.onLoading()
            onRefreshStateListener?.onLoadMoreBegin()
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // An exception thrown while adding the child is logged and swallowed, and the child type
        // is still checked afterwards.
        try {
            super.addView(child, params)
        } catch (e: Exception) {
            QLog.eWithReport("RefreshableLayout", "addView", e,
                    "com/tencent/kandian/base/view/widgets/refreshable/DefaultRefreshLayout", "addView", "146")
        }

        // A later ListView or RecyclerView child replaces the stored reference.
        when (child) {
            is ListView -> {
                listView = child
                onAddListView(child)
            }
            is RecyclerView -> {
                recyclerView = child
                onAddRecyclerView(child)
            }
        }
    }

    /**
     * Starts the same load-more sequence as reaching the bottom, without any scrolling.
     */
    fun autoLoadMore() {
        if (isEnableLoadMore && !mIsLoadingMore) {
            mIsLoadingMore = true
            _loadMoreFooter.onLoading()
            onRefreshStateListener?.onLoadMoreBegin()
        }
    }

    fun finishLoadMore(isSuccess: Boolean) {
        mIsLoadingMore = false
        if (isSuccess) {
            _loadMoreFooter.onLoadFinish()
        } else {
            _loadMoreFooter.onLoadFailed()
        }
    }

    var finishText: String
        get() = mDefaultRefreshHeader.finishText
        set(value) {
            mDefaultRefreshHeader.finishText = value
        }

    fun onAddListView(listView: ListView) {
        // This replaces any scroll listener already set on the ListView; outside listeners must
        // use setOnScrollListener, and events are forwarded to them.
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                mOnScrollListener?.onScrollStateChanged(view, scrollState)
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                mOnScrollListener?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
                onListViewScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount)
            }
        })
    }

    fun onAddRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecycleViewScrollListener() {
            // Uses the same guard and steps as autoLoadMore.
            override fun onScrollToBottom() {
                super.onScrollToBottom()

                if (isEnableLoadMore && !mIsLoadingMore) {
                    mIsLoadingMore = true
                    _loadMoreFooter.onLoading()
                    onRefreshStateListener?.onLoadMoreBegin()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onRecyclerViewScrollListener?.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                onRecyclerViewScrollListener?.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The header is installed on every attach; setRefreshHeader also installs it while attached.
        headerView = mDefaultRefreshHeader
    }

    fun setOnScrollListener(l: AbsListView.OnScrollListener) {
        mOnScrollListener = l
    }

    fun setLoadMoreFooter(loadMoreFooter: ILoadMoreFooter) {
        _loadMoreFooter = loadMoreFooter
        // This adds the new footer to the list or wraps the
        // adapter.
        setUseDefaultFooter(false)
    }

    fun setRefreshHeader(header: BaseRefreshHeader) {
        mDefaultRefreshHeader = header
        // If the layout is not attached, onAttachedToWindow installs the header later.
        if (isAttachedToWindow) headerView = header
    }

    fun setOnRefreshStateListener(listener: OnRefreshStateListener?) {
        onRefreshStateListener = listener
    }

    fun setTopView(view: View) {
        topView = view
    }

    interface OnRefreshStateListener {

        /**
         * The empty default means implementers must supply only the load-more and refresh-begin
         * callbacks.
         */
        fun onRefreshFinished(tag: Int) {
        }

        fun onLoadMoreBegin()
        fun onRefreshBegin(tag: Int)
    }
}
