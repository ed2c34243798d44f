/*
 * A demo screen for DefaultRefreshLayout that wraps a vertical RecyclerView of 100 identical text
 * rows. Pulling down or up shows a toast, and then a block passed to uiThread with 1000L stands in
 * for a network reply. That block appends rows to the adapter's list, calls notifyDataSetChanged
 * and then ends the matching refresh or load-more state on the layout. MyAdapter gives its list to
 * the base class through setMItemList, but it binds rows by reading its own list field.
 */
package com.tencent.kandian.biz.debug

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.refreshable.BaseRecyclerAdapter
import com.tencent.kandian.base.view.widgets.refreshable.DefaultRefreshLayout
import com.tencent.kandian.thread.uiThread

class RefreshLayoutDebugActivity : BaseActivity() {

    /**
     * Both views are bound in onCreate, and the listener callbacks use them only after that point.
     */
    lateinit var refreshLayout: DefaultRefreshLayout
    lateinit var recycleView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refresh_layout_debug)
        refreshLayout = findViewById(R.id.refreshLayout)
        recycleView = findViewById(R.id.recycleView)
        recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycleView.adapter = MyAdapter()

        // Turns on the layout's default footer, which the pull-up load-more path uses.
        refreshLayout.setUseDefaultFooter(true)
        refreshLayout.setOnRefreshStateListener(object: DefaultRefreshLayout.OnRefreshStateListener {
            override fun onLoadMoreBegin() {
                showToast("上拉加载, 在这里发送请求")
                // Each pull-up appends six rows. For example, the first load-more takes the list
                // from 100 to 106 rows.
                uiThread(1000L) {
                    val adapter = recycleView.getAdapter() as MyAdapter
                    adapter.list.add("1234")
                    adapter.list.add("5678")
                    adapter.list.add("1234")
                    adapter.list.add("5678")
                    adapter.list.add("1234")
                    adapter.list.add("5678")
                    adapter.notifyDataSetChanged()
                    // Ends the load-more state only after the new rows have been reported, so the
                    // layout stops loading with the data already in place.
                    refreshLayout.finishLoadMore(true)
                }
            }

            override fun onRefreshBegin(state: Int) {
                showToast("下拉刷新, 在这里发送请求")
                // Refresh appends one row to the end of the list rather than inserting it at the
                // top, so the first refresh takes the count from 100 to 101.
                uiThread(1000L) {
                    val adapter = recycleView.getAdapter() as MyAdapter
                    adapter.list.add("看点小区")
                    adapter.notifyDataSetChanged()
                    refreshLayout.finishRefresh()
                }
            }

            override fun onRefreshFinished(state: Int) {
                super.onRefreshFinished(state)
            }

        })
    }

    /**
     * The adapter holds String items. Each row is a bare TextView, with no layout file behind it.
     */
    class MyAdapter : BaseRecyclerAdapter<String, RecyclerView.ViewHolder>() {

        var list: ArrayList<String>

        init {
            list = arrayListOf()
            for(i in 0 until 100) {
                list.add("看点小区")
            }
            // Runs after the list has been filled, so the base class receives all 100 rows at
            // construction.
            setMItemList(list)
        }

        /**
         * The cast to TextView works because onCreateItemViewHolder always creates MyViewHolder
         * around a plain TextView.
         */
        override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
            (viewHolder?.itemView as TextView).text = list.get(position)
        }

        override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            return MyViewHolder(TextView(parent?.context))
        }

    }

    /**
     * Holds no fields of its own, and callers reach the row through itemView.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
