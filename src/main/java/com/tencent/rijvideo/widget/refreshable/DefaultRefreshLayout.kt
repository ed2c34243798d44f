/*
 * Adds load-more paging on top of pull-to-refresh for a ListView or RecyclerView child. Adding
 * such a child installs a footer (ListView only) and a scroll listener built with this layout. A
 * load fires from autoLoadMore, onListViewScroll or onRecyclerViewScroll only when
 * isEnableLoadMore is on and isLoadingMore is off, the scroll handlers also needing
 * isBeginFlingLoadMore; it then sets isLoadingMore, shows the footer as loading and calls
 * onRefreshBeginListener.onLoadMore. isLoadingMore is cleared only by finishLoadMore or
 * setFooterLoading with isFinish true.
 */
package com.tencent.rijvideo.widget.refreshable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.DensityUtil

open class DefaultRefreshLayout(context: Context, attrs: AttributeSet?) : RefreshableLayout(context, attrs) {


    /**
     * Blocks repeat onLoadMore calls while a page is in flight; every trigger path checks it and
     * sets it.
     */
    private var isLoadingMore = false
    private var footerProgress: ProgressBar? = null
    private var footerText: TextView? = null
    var onRefreshBeginListener: OnRefreshBeginListener? = null
    internal var defaultRefreshHeader: BaseRefreshHeader = DefaultRefreshHeader(context)

    internal var onScrollListener: AbsListView.OnScrollListener? = null

    var stretchHeader = false
    var isEnableLoadMore = true

    /**
     * When this returns true, setFooterLoading leaves the built-in footer untouched, though an
     * isFinish call has already cleared isLoadingMore by then.
     */
    var handleSetFooter: ((isFinish: Boolean, text: String, onClickListener: ((view: View) -> Unit)?) -> Boolean)? = null

    var finishText: String
        get() = defaultRefreshHeader.finishText
        set(value) {
            defaultRefreshHeader.finishText = value
        }

    internal var topView: View? = null

    /**
     * The getter reads the live footer, giving 0 (View.VISIBLE) when there is none; the backing
     * field is written but never read.
     */
    var footerViewVisibility = 0
        get() = footerView?.visibility ?: 0
        set(value) {
            field = value
            footerView?.visibility = value
        }

    /**
     * Set by onListViewScrollStateChanged when a touch scroll starts and cleared when a
     * scroll-driven load fires, so each scroll-driven load needs a fresh touch scroll.
     */
    internal var isBeginFlingLoadMore = false

    var headerInitHeight: Int = Integer.MIN_VALUE

    /**
     * Looks up the progress bar and text inside the new footer; a null footer clears both.
     */
    var footerView: View? = null
        set(value) {
            field = value
            footerProgress = value?.findViewById(R.id.progressBar)
            footerText = value?.findViewById(R.id.textView)
        }

    var onPullDownListener: ((distance: Float) -> Unit)? = null

    var onRecyclerViewScrollListener: RecyclerView.OnScrollListener? = null

    init {
        // 44dp converted to pixels for the header height.
        val h = DensityUtil.dp2px(context, 44F)
        headerViewHeight = h

        setOnRefreshListener(RefreshListener(this))
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // A failing super.addView is only logged, and the list hooks below still run for the
        // child.
        try {
            super.addView(child, params)
        } catch (e: Exception) {
            Logger.e("RefreshableLayout", "addView", e)
        }

        if (child is ListView) {
            onAddListView(child)
        } else if (child is RecyclerView) {
            onAddRecyclerView(child)
        }
    }

    fun autoLoadMore() {
        if (isEnableLoadMore && !isLoadingMore) {
            isLoadingMore = true
            footerViewVisibility = View.VISIBLE
            setFooterLoading(false, "加载中")
            onRefreshBeginListener?.onLoadMore()
        }
    }

    fun finishLoadMore() {
        isLoadingMore = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The header is installed on attach; setRefreshHeader also installs it while attached.
        headerView = defaultRefreshHeader
    }

    fun setTopView(view: View) {
        this.topView = view
    }

    fun onAddListView(listView: ListView) {
        // Inflated with the list as parent but not attached, so addFooterView does the attaching;
        // it stays GONE until a load starts.
        this.footerView = LayoutInflater.from(context).inflate(R.layout.footor_listview, listView, false)
        this.footerProgress = footerView?.findViewById(R.id.progressBar)
        this.footerText = footerView?.findViewById(R.id.textView)
        footerView?.visibility = View.GONE
        listView.addFooterView(footerView)
        listView.setFooterDividersEnabled(false)

        listView.setOnScrollListener(ListViewScrollListener(this, listView))
    }

    fun onAddRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(RecyclerViewScrollListener(this))
    }

    fun onRecyclerViewScroll(child: RecyclerView, newState: Int) {
        val layoutManager = child.layoutManager

        if (layoutManager is LinearLayoutManager) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isEnableLoadMore && !isLoadingMore) {
                if (isBeginFlingLoadMore) {
                    val last = layoutManager.findLastVisibleItemPosition()
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val visibleNum = last - first + 1

                    val adapter = child.adapter

                    // Example: 20 items with positions 15 to 19 visible gives visibleNum 5, and 19
                    // + 1 == 20 with 19 >= 4 triggers a load; the second test equals first >= 0,
                    // so an empty list reporting -1 for both positions does not.
                    if (adapter != null && last + 1 == adapter.itemCount && last >= visibleNum - 1) {
                        isLoadingMore = true
                        isBeginFlingLoadMore = false

                        footerViewVisibility = View.VISIBLE
                        setFooterLoading(false, "加载中")
                        onRefreshBeginListener?.onLoadMore()
                    }
                }
            }
        }
    }

    internal fun onListViewScroll(view: ListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        val lastIndex = view.lastVisiblePosition

        // Example: 21 rows counting the footer, 8 visible, lastIndex 20 passes both 20 > 19 (last
        // row shown) and 20 > 7 (list scrolled past its top); lastIndex 19 fails the first test.
        if (isEnableLoadMore && isBeginFlingLoadMore && !isLoadingMore && lastIndex > totalItemCount - 2 && lastIndex > visibleItemCount - 1) {
            isLoadingMore = true
            isBeginFlingLoadMore = false

            footerViewVisibility = View.VISIBLE
            setFooterLoading(false, "加载中")

            onRefreshBeginListener?.onLoadMore()
        }

    }

    internal fun onListViewScrollStateChanged(view: AbsListView, scrollState: Int) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
            isBeginFlingLoadMore = true
    }

    fun setFooterLoading(isFinish: Boolean, text: String, onClickListener: ((view: View) -> Unit)? = null) {

        // Loading is cleared before handleSetFooter runs, so a custom footer handler cannot keep
        // it set.
        if (isFinish) {
            finishLoadMore()
        }

        if (handleSetFooter?.invoke(isFinish, text, onClickListener) == true) {
            return
        }

        footerViewVisibility = View.VISIBLE
        footerProgress?.visibility = if (isFinish) View.GONE else View.VISIBLE
        footerText?.text = text
        // A null onClickListener removes any earlier click handler from the footer.
        footerView?.setOnClickListener(onClickListener?.let { click -> View.OnClickListener { v -> click(v) } })
    }

    fun setOnScrollListener(l: AbsListView.OnScrollListener) {
        this.onScrollListener = l
    }

    fun setRefreshHeader(header: BaseRefreshHeader) {
        defaultRefreshHeader = header
        // When detached, onAttachedToWindow installs the stored header instead.
        if (isAttachedToWindow) headerView = header
    }

    interface OnRefreshBeginListener {
        fun onRefresh()
        fun onLoadMore()
    }

}
