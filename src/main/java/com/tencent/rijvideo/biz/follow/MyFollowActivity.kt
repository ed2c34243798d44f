/*
 * Shows the user's followed topics in a vertical RecyclerView. onCreate wires the refresh layout's
 * begin listener to MyFollowTopicPresenter.loadTopic and then calls autoRefresh. The presenter
 * reports back through onLoadTopicData, which rewrites the adapter's list and hands empty-view and
 * footer state to ListStateHelper. A SubscribeTopicEvent of type 0 received over the EventBus sets
 * a flag, and onResume reloads the list while that flag is set. The bus registration in onCreate
 * is paired with unregister in onDestroy.
 */
package com.tencent.rijvideo.biz.follow

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.follow.data.MyFollowTopic
import com.tencent.rijvideo.biz.topic.SubscribeTopicEvent
import com.tencent.rijvideo.common.ListStateHelper
import com.tencent.rijvideo.common.eventdispatch.EventBus
import com.tencent.rijvideo.common.eventdispatch.IObserver
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout
import com.tencent.rijvideo.widget.refreshable.RefreshableLayout

class MyFollowActivity : BaseActivity(), MyFollowTopicPresenter.IView, IObserver<SubscribeTopicEvent> {

    companion object {
        const val TAG = "MyFollowActivity"
    }

    private lateinit var mListView: RecyclerView
    lateinit var mFollowTopicAdapter: FollowTopicAdapter
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var mMyFollowTopicPresenter: MyFollowTopicPresenter
    lateinit var mDefaultRefreshLayout: DefaultRefreshLayout
    lateinit var mEmptyView: CommonEmptyView

    /**
     * Holds the more flag from the most recent successful non-empty load; nothing in this class
     * reads it.
     */
    private var mIsEnd = false
    /**
     * Set only by update for type-0 events and read in onResume; nothing here resets it to false.
     */
    private var mSubscribeStateChanged = false
    var mIsFirstReq = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_follow)
        setTitleBarVisible(true)
        setStatusBarVisible(true)
        mDefaultRefreshLayout = findViewById<DefaultRefreshLayout>(R.id.follow_list_layout).apply {
            setHandleSetFooter(SetFooterHandler(this@MyFollowActivity))
        }
        mListView = findViewById(R.id.follow_list)
        mLinearLayoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        mListView.layoutManager = mLinearLayoutManager
        mFollowTopicAdapter = FollowTopicAdapter(this)
        mListView.adapter = mFollowTopicAdapter
        mMyFollowTopicPresenter = MyFollowTopicPresenter(this)
        mDefaultRefreshLayout.setEnableRefresh(false)
        mDefaultRefreshLayout.setAutoRefreshAnimatorShow(false)
        // The listener is attached before autoRefresh is called, so any refresh-begin callback
        // that autoRefresh triggers reaches the presenter.
        mDefaultRefreshLayout.setOnRefreshBeginListener(mRefreshBeginListenser)
        mDefaultRefreshLayout.autoRefresh()
        mEmptyView = findViewById<CommonEmptyView>(R.id.empty_layout).apply {
            setText("努力加载中")
            setIconId(R.drawable.common_loading_light)
            // The empty view starts hidden with loading text and an icon; it is passed to
            // ListStateHelper after every load.
            visibility = View.GONE
        }
        // Paired with the unregister in onDestroy, so update is only delivered while the activity
        // exists.
        EventBus.getInstance().register(this, SubscribeTopicEvent::class.java)
    }

    var mRefreshBeginListenser = object : DefaultRefreshLayout.OnRefreshBeginListener {
        override fun onClickRefresh(refreshLayout: RefreshableLayout?): Boolean {
            return false
        }

        override fun onRefreshBegin(type: Int) {
            when (type) {
                // REFRESH reads from cache with loadMore false, and LOAD fetches from the network
                // with loadMore true. Any other type does nothing.
                RefreshableLayout.RefresType.REFRESH -> {
                    // 下滑刷新
                    mMyFollowTopicPresenter.loadTopic(IRequester.FROM_CACHE, false)
                }
                RefreshableLayout.RefresType.LOAD -> {
                    // 上滑加载
                    mMyFollowTopicPresenter.loadTopic(IRequester.FROM_NET, true)
                }
            }
        }
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        titleBar.setTitle("我的订阅")
        titleBar.setLeftIcon(R.drawable.icon_back, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(this, SubscribeTopicEvent::class.java)
    }

    override fun onLeftClick() {
        finish()
    }

    /**
     * A successful non-empty result replaces the adapter's list rather than appending to it, even
     * when loadMore is true. An empty or failed result sets the footer to loading and clears the
     * list, except that a failed load-more keeps the list.
     */
    override fun onLoadTopicData(success: Boolean, more: Boolean,
                                 dataList: java.util.ArrayList<MyFollowTopic>,
                                 from: Int, loadMore: Boolean) {
        if (success) {
            if (dataList.isNotEmpty()) {
                // For example, a success with three topics and more true leaves the adapter
                // holding exactly those three items and sets mIsEnd to true.
                mIsEnd = more
                mFollowTopicAdapter.dataList.clear()
                mFollowTopicAdapter.addData(dataList)
                mFollowTopicAdapter.notifyDataSetChanged()
            } else {
                mFollowTopicAdapter.dataList.clear()
                mFollowTopicAdapter.notifyDataSetChanged()
                // A successful but empty result is handled like a failure: the list is emptied and
                // the footer is set to loading.
                mDefaultRefreshLayout.setFooterLoading(true, "")
            }
        } else {
            // For a failure, the loadMore flag decides whether the list is kept: a failed
            // load-more keeps the items already shown, while a failed refresh clears them.
            if (!loadMore) {
                mFollowTopicAdapter.dataList.clear()
                mFollowTopicAdapter.notifyDataSetChanged()
            }
            mDefaultRefreshLayout.setFooterLoading(true, "")
        }
        // This runs for every outcome, after the adapter has been updated, and passes a boolean
        // saying whether from equals 1.
        ListStateHelper.updateListState(mEmptyView, mDefaultRefreshLayout, success, more,
                from == 1, loadMore, dataList, TopicLoadCallback(this))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Because the flag stays set, every later resume also calls autoRefresh.
        if (mSubscribeStateChanged) {
            mDefaultRefreshLayout.autoRefresh()
        }
    }

    override fun update(event: SubscribeTopicEvent) {
        // Events of any other type are ignored.
        if (event.type == 0) {
            mSubscribeStateChanged = true
        }
    }
}
