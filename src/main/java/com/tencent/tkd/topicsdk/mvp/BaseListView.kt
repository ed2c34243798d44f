/*
 * Shows a presenter's paged list: after each page the presenter passes the whole list so far to
 * onListLoaded, which refills the subclass's adapter and shows a centered text over the list when
 * nothing is there. Reaching the last row asks the presenter for the next page, and a tapped row
 * goes to the select callback. Every handler reads the adapter through getAdapter() again, so it
 * has to return the same adapter each time.
 */
package com.tencent.tkd.topicsdk.mvp

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.tkd.topicsdk.framework.showToast

/**
 * A paged list of its presenter: shows the empty text while the list is empty, loads the next page
 * when scrolled to the end, and hands a tapped row to the select callback.
 */
abstract class BaseListView<T>(context: Context, private val presenter: ListPresenter<T, ListContract.IListView<T>>) :
    RelativeLayout(context), ListContract.IListView<T> {

    private val listView = ListView(context)
    /**
     * Added after the list, so it is drawn on top of it and covers it while visible.
     */
    private val emptyView = TextView(context)
    private var itemSelectCallback: ((T) -> Unit)? = null

    abstract fun getAdapter(): BaseListAdapter<T>

    abstract fun getEmptyText(): String

    init {
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        emptyView.gravity = Gravity.CENTER
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Posting puts this call after construction, because while this init runs the subclass's
        // properties are not yet initialized.
        post { listView.adapter = getAdapter() }
        listView.setOnItemClickListener { _, _, position, _ -> itemSelectCallback?.invoke(getAdapter().getItem(position)) }
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // This fires on every scroll callback while the last row shows, e.g. first 15 +
                // visible 5 >= total 20. The presenter's loading and hasMore checks absorb the
                // repeats, and total > 0 keeps an empty list from asking for a page.
                if (total > 0 && first + visible >= total) presenter.loadNextPage()
            }
        })
        presenter.attachView(this)
    }

    fun setItemSelectCallback(callback: (T) -> Unit) {
        itemSelectCallback = callback
    }

    override fun onListLoaded(list: List<T>, hasMore: Boolean) {
        getAdapter().setList(list)
        emptyView.text = getEmptyText()
        // hasMore is not used here; only emptiness decides the text.
        emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onListLoadFailed(result: Int, errorInfo: String) {
        if (errorInfo.isNotEmpty()) showToast(errorInfo)
        emptyView.text = getEmptyText()
        // A failed page keeps the rows already shown, so the text appears only if none were loaded
        // before.
        emptyView.visibility = if (getAdapter().count == 0) View.VISIBLE else View.GONE
    }
}
