/*
 * Shows message notifications in a list backed by a presenter that reports back through the IView
 * callbacks. onCreate must build the views first, then the presenter and refresh listener, then
 * start the first-page load, because each step uses fields set by the step before it. First-page
 * results either replace the adapter's items or switch the shared empty view between its loading,
 * network-error and "nothing here" states. Next-page results are appended. On destroy, the
 * adapter's releaseData goes to the presenter before the adapter itself is released.
 */
package com.tencent.rijvideo.message.messagecenter

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.tencent.rijvideo.biz.redpoint.RedPointManager
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Log2
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.message.messagecenter.data.MessageInfo
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout
import org.json.JSONObject

class MessageCenterActivity : BaseActivity(), MessageListPresenter.IView {


    lateinit var mPresenter: MessageListPresenter
    lateinit var mDefaultRefreshLayout: DefaultRefreshLayout
    private lateinit var mListView: ListView
    private lateinit var mEmptyView: CommonEmptyView
    private lateinit var mAdapter: MessageCenterAdapter
    /**
     * Stays null when the intent or its extras are null. It is 0 when the extras exist but have no
     * "from" key. It is sent unchanged in the show report.
     */
    private var mFrom: Int? = 0


    private fun initPresentAndListener() {
        mPresenter = MessageListPresenter(this, MessageListPresenter.MessageRepository())
        mDefaultRefreshLayout.setOnRefreshBeginListener(RefreshListener(this))
    }

    private fun initView() {
        mListView = findViewById(R.id.rv_message_displayer)
        mDefaultRefreshLayout = findViewById(R.id.dl_message_refresh)
        mDefaultRefreshLayout.setAutoRefreshAnimatorShow(false)
        // Pull-to-refresh starts switched off. Only the calls below can drive the refresh
        // animation.
        mDefaultRefreshLayout.setEnableRefresh(false)

        mEmptyView = findViewById(R.id.mce_default_empty_view)
        // The ListView shows mEmptyView while the adapter has no items, so the loading text stays
        // visible until a first page with items arrives.
        mListView.emptyView = mEmptyView
        mEmptyView.setIconId(R.drawable.mcv_loading_icon)
        mEmptyView.setText("努力加载中")
        mEmptyView.visibility = View.VISIBLE


        mAdapter = MessageCenterAdapter(this, AdapterItemListener(this))
        mListView.adapter = mAdapter
        mAdapter.refresh()
    }

    private fun onInit() {
        initData()
        (VideoApplication.getAppContext().getManager(RedPointManager::class.java) as RedPointManager).updateNode(
            "NODE_ID_LEV1_MY_TAB",
            "NODE_ID_LEV2_MSG_BOX", 0
        )
    }

    private fun initData() {
        mPresenter.loadFirstPage()
    }

    private fun reportMessageCenterShow() {
        val contentJSon = JSONObject()
        contentJSon.put("from", mFrom)

        val reportTask = ReportTask.getInstance()
        reportTask.setCode("KS000281")
        reportTask.setContent(contentJSon.toString())
        reportTask.report()
    }


    override fun setFooterTxt(footerTxt: String) {
        setFooterLoading(footerTxt)
    }

    override fun setLoadingTxt(loadingTxt: String) {
        mDefaultRefreshLayout.setFinishText(loadingTxt)
    }


    override fun setAutoRefresh() {
        mDefaultRefreshLayout.autoRefresh()
    }

    override fun finishAutoRefresh() {
        mDefaultRefreshLayout.finishRefresh()
    }

    override fun setFooterLoadMore(footerTxt: String) {
        setFooterLoadingMore(footerTxt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        Log2.info(TAG, "onCreate")

        mFrom = intent?.extras?.getInt(INTENT_FROM)

        setTitleBarVisible(true)
        setStatusBarVisible(true)

        initView()
        initPresentAndListener()
        onInit()
        reportMessageCenterShow()
    }


    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        titleBar.setTitle("消息通知")
        titleBar.setRightButton(R.drawable.arrow_back, "")

    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseData is read before mAdapter.release() runs, so the presenter gets the adapter's
        // data as it was before the release.
        mPresenter.release(mAdapter.releaseData)
        mAdapter.release()
    }

    override fun onLeftClick() {
        finish()
    }

    override fun onLoadNextPageMsgs(list: ArrayList<MessageInfo>) {
        // An empty next page changes nothing and does not redraw the list.
        if (!list.isEmpty()) {
            mAdapter.items.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
    }


    override fun onLoadFirstPageMsgs(list: ArrayList<MessageInfo>, isSucess: Boolean) {
        // When the load fails, items already shown are kept. The error view, with a tap-to-reload
        // listener, appears only when the list is empty. The toast is shown in both cases.
        if (!isSucess) {
            if (mAdapter.items.isEmpty()) {
                mEmptyView.setIconId(R.drawable.broken_net_icon)
                mEmptyView.setText("网络开小差了，点击重新刷新页面")
                mEmptyView.visibility = View.VISIBLE
                mEmptyView.setOnClickListener(EmptyClickListener(this))
            } else {
                mEmptyView.visibility = View.GONE
            }
            ToastUtil.show(this, "网络不给力，请检查网络设置。", 2.toByte())
        } else {
            // A successful page replaces all items. A successful empty page clears the list and
            // shows the empty state instead of keeping old items.
            if (!list.isEmpty()) {
                mEmptyView.visibility = View.GONE
                mAdapter.items.clear()
                mAdapter.items.addAll(list)
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.items.clear()
                mAdapter.notifyDataSetChanged()
                mEmptyView.setIconId(R.drawable.mcv_empty_icon)
                mEmptyView.setText("什么都没有")
                mEmptyView.visibility = View.VISIBLE
            }
        }
    }

    private fun setFooterLoading(msg: String) {
        mDefaultRefreshLayout.setFooterViewVisibility(View.VISIBLE)
        mDefaultRefreshLayout.setFooterLoading(true, msg)
    }

    private fun setFooterLoadingMore(msg: String) {
        mDefaultRefreshLayout.setFooterViewVisibility(View.VISIBLE)
        mDefaultRefreshLayout.setFooterLoading(true, msg)
        // Only the load-more footer gets the click listener. setFooterLoading does not remove it,
        // so a listener set earlier stays on the footer view.
        mDefaultRefreshLayout.footerView?.setOnClickListener(FooterClickListener(this))
    }

    override fun setToast(toastTxt: String) {
        ToastUtil.show(this, toastTxt, 2.toByte())
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        Log2.info(TAG, "onNewIntent")
        // A new intent reloads the first page and resets the red point. mFrom is not read again,
        // and no new show report is sent.
        onInit()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }


    companion object {
        const val TAG = "MessageCenterActivity"
        const val INTENT_FROM = "from"
    }

    override fun getResources(): Resources {
        //为了使拆分后的资源可以使用
        SplitInstallHelper.loadResources(this, super.getResources())
        // The split resources are loaded again on every getResources() call, before the base
        // Resources are returned.
        return super.getResources()
    }
}
