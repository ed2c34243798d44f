/*
 * Shows a list of topics in a ListView that is filled by TopicListPresenter. onCreate builds the
 * views first, then creates and starts the presenter and asks it for the first page. The presenter
 * reports back through the IView callbacks, which fill the adapter's dataList, switch the empty
 * placeholder, and drive the footer and refresh state of the refresh layout. On destroy the
 * adapter's subscribed topics are passed to the presenter before it is released. The refresh
 * listener and the footer and empty-view click listeners are each given this activity.
 */
package com.tencent.rijvideo.biz.topic.discovertopic

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout

/**
 * @Description:  发现栏目Activity
 */

class DiscoverTopicActivity : BaseActivity(), TopicListPresenter.IView, DiscoverTopicAdapter.IOperateActivity {

    private lateinit var mListView: ListView
    /**
     * Assigned in initView, which onCreate runs before initData, so it exists by the time initData
     * registers the refresh listener.
     */
    lateinit var mDefaultRefreshLayout: DefaultRefreshLayout
    private lateinit var mEmptyView: CommonEmptyView
    private lateinit var mDiscoverTopicAdapter: DiscoverTopicAdapter
    /**
     * Created only in initData, and onDestroy uses it without a check, so onCreate must have
     * completed.
     */
    lateinit var mTopicListPresenter: TopicListPresenter

    companion object {
        const val TAG = "DiscoverTopicActivity"
    }

    override fun finishAutoRefresh() {
        mDefaultRefreshLayout.finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discover_topic)
        setTitleBarVisible(true)
        setStatusBarVisible(true)
        initView()
        initData()
        // The report is committed after the first page has been requested, so a report is sent
        // each time the activity is created.
        val reportTask = ReportTask.create()
        reportTask.setEventId("KS000041")
        reportTask.commit()
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        titleBar.setTitle("发现栏目")
        titleBar.setLeftIcon(R.drawable.icon_back, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscribed topics are read from the adapter and saved before release is called on
        // the presenter.
        mTopicListPresenter.saveSubscribeList(mDiscoverTopicAdapter.getSubscribedTopics())
        mTopicListPresenter.release()
    }

    override fun onLeftClick() {
        finish()
    }

    /**
     * On success with a non-empty list, the rows are replaced by a header string at index 0
     * followed by the topics, so a page of 5 topics gives 6 rows. A successful empty list clears
     * all rows and shows an empty placeholder. On failure, a toast is always shown.
     */
    override fun onLoadFirstPageTopicData(list: ArrayList<SubscribeTopic>, isSucess: Boolean) {
        if (isSucess) {
            if (!list.isEmpty()) {
                mEmptyView.visibility = View.GONE
                mDiscoverTopicAdapter.dataList.clear()
                mDiscoverTopicAdapter.dataList.add("热门栏目")
                mDiscoverTopicAdapter.dataList.addAll(list)
                mDiscoverTopicAdapter.notifyDataSetChanged()
            } else {
                mDiscoverTopicAdapter.dataList.clear()
                mDiscoverTopicAdapter.notifyDataSetChanged()
                mEmptyView.setIconId(R.drawable.common_empty)
                mEmptyView.setText("什么都没有")
                mEmptyView.visibility = View.VISIBLE
            }
        } else {
            // The error placeholder with its retry click appears only when nothing has loaded yet;
            // rows that are already shown stay on the screen.
            if (mDiscoverTopicAdapter.dataList.isEmpty()) {
                mEmptyView.setIconId(R.drawable.common_error_light)
                mEmptyView.setText("网络开小差了，点击重新刷新页面")
                mEmptyView.visibility = View.VISIBLE
                mEmptyView.setOnClickListener(EmptyViewClickListener(this))
            } else {
                mEmptyView.visibility = View.GONE
            }
            ToastUtil.showToast(this, "网络不给力，请检查网络设置。", 2)
        }
    }

    /**
     * Appends the page after the existing rows without adding another header, and an empty page
     * leaves the list untouched.
     */
    override fun onLoadNextPageTopicData(list: ArrayList<SubscribeTopic>) {
        if (!list.isEmpty()) {
            mDiscoverTopicAdapter.dataList.addAll(list)
            mDiscoverTopicAdapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onTopicSubscribeStatusChanged(topicId: Int, status: Int) {
        mDiscoverTopicAdapter.updateSubscribeStatus(topicId, status)
    }

    override fun setAutoRefresh() {
        mDefaultRefreshLayout.autoRefresh()
    }

    override fun setFooterLoadMore(footerTxt: String) {
        setFooterLoadingMore(footerTxt)
    }

    override fun setFooterTxt(footerTxt: String) {
        setFooterLoadingEnd(footerTxt)
    }

    override fun setLoadingTxt(loadingTxt: String) {
        mDefaultRefreshLayout.setFinishText(loadingTxt)
    }

    override fun setToast(toastTxt: String) {
        ToastUtil.showToast(this, toastTxt, 2)
    }

    override fun subscribeDataChanged() {
    }

    /**
     * Shows the footer with the given text.
     */
    private fun setFooterLoadingEnd(msg: String) {
        // These are the same two calls as in setFooterLoadingMore, but no click listener is set
        // here.
        mDefaultRefreshLayout.setFooterViewVisibility(View.VISIBLE)
        mDefaultRefreshLayout.setFooterLoading(true, msg)
    }

    /**
     * Shows the footer with the given text and makes it clickable to load more.
     */
    private fun setFooterLoadingMore(msg: String) {
        mDefaultRefreshLayout.setFooterViewVisibility(View.VISIBLE)
        mDefaultRefreshLayout.setFooterLoading(true, msg)
        // The safe call skips the listener when the layout has no footer view.
        mDefaultRefreshLayout.footerView?.setOnClickListener(FooterClickListener(this))
    }

    private fun initData() {
        mTopicListPresenter = TopicListPresenter(this)
        mTopicListPresenter.start()
        // The refresh listener is attached before loadFirstPage, so it is in place when the
        // presenter's callbacks arrive.
        mDefaultRefreshLayout.setOnRefreshBeginListener(RefreshBeginListener(this))
        mTopicListPresenter.loadFirstPage()
    }

    private fun initView() {
        mListView = findViewById(R.id.topic_list) as ListView
        mDefaultRefreshLayout = findViewById(R.id.topic_list_layout) as DefaultRefreshLayout
        // Pull-to-refresh stays off, and a refresh can only start through setAutoRefresh.
        mDefaultRefreshLayout.setEnableRefresh(false)
        mEmptyView = findViewById(R.id.empty_layout) as CommonEmptyView
        // Because this is the ListView's empty view, the list also toggles it from the adapter
        // count, alongside the manual visibility changes.
        mListView.emptyView = mEmptyView
        // It starts as a loading placeholder until the first-page callback replaces it.
        mEmptyView.setIconId(R.drawable.common_loading_light)
        mEmptyView.setText("努力加载中")
        mEmptyView.visibility = View.VISIBLE
        mDiscoverTopicAdapter = DiscoverTopicAdapter(this, this)
        mListView.adapter = mDiscoverTopicAdapter
    }
}
