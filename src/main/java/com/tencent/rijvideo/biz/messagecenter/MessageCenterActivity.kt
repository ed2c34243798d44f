/*
 * Hosts a message list screen. onCreate sets up the list, adapter and empty view, then creates the
 * presenter, requests the first page, clears a red-point node and reports a show event. initView
 * must run before initPresentAndListener, and the presenter must exist before initData, because
 * each step uses fields set by the one before. The presenter reports back through the IView
 * overrides, which fill the adapter, switch the empty view between loading, empty and error
 * states, and drive the refresh layout's footer. On destroy, the adapter's cached list goes to the
 * presenter before the adapter is released.
 */
package com.tencent.rijvideo.biz.messagecenter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.messagecenter.data.MessageInfo
import com.tencent.rijvideo.biz.redpoint.RedPointManager
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout
import org.json.JSONObject

class MessageCenterActivity : BaseActivity(), MessageListPresenter.IView {
    private lateinit var listView: ListView
    /**
     * Internal rather than private, so other classes in the module can reach the refresh layout
     * and presenter.
     */
    internal lateinit var defaultRefreshLayout: DefaultRefreshLayout
    private lateinit var emptyView: CommonEmptyView
    private lateinit var adapter: MessageCenterAdapter
    internal lateinit var presenter: MessageListPresenter
    /**
     * Nullable because onCreate reads it through safe calls, which give null when the intent or
     * its extras are missing.
     */
    private var from: Int? = 0

    companion object {
        const val TAG = "MessageCenterActivity"
        const val INTENT_FROM = "from"
    }

    private fun showFooterText(text: String?) {
        defaultRefreshLayout.footerViewVisibility = View.VISIBLE
        defaultRefreshLayout.setFooterLoading(true, text)
    }

    /**
     * Same as showFooterText, but it also makes the footer clickable.
     */
    private fun showFooterLoadMore(text: String?) {
        defaultRefreshLayout.footerViewVisibility = View.VISIBLE
        defaultRefreshLayout.setFooterLoading(true, text)
        defaultRefreshLayout.footerView?.setOnClickListener(FooterClickListener(this))
    }

    private fun loadMessages() {
        presenter.loadFirstPage()
    }

    private fun initPresentAndListener() {
        presenter = MessageListPresenter(this, MessageListPresenter.MessageListModel())
        defaultRefreshLayout.setOnRefreshBeginListener(RefreshListener(this))
    }

    private fun initView() {
        listView = findViewById(R.id.message_list)
        defaultRefreshLayout = findViewById(R.id.message_list_layout)
        defaultRefreshLayout.isAutoRefreshAnimatorShow = false
        // Pull-to-refresh is turned off; refreshes start only from setAutoRefresh.
        defaultRefreshLayout.isEnableRefresh = false
        emptyView = findViewById(R.id.empty_layout)
        // With this set, the ListView shows emptyView while the adapter has no rows and hides it
        // otherwise.
        listView.emptyView = emptyView
        emptyView.setIconId(R.drawable.common_loading_light)
        emptyView.setText("努力加载中")
        emptyView.visibility = View.VISIBLE
        adapter = MessageCenterAdapter(this, MessageItemListener(this))
        listView.adapter = adapter
        adapter.refresh()
    }

    private fun initData() {
        loadMessages()
        // Sets the message-box node under the "my" tab to state 0 each time data loads, including
        // from onNewIntent.
        VideoApplication.getInstance().getManager(RedPointManager::class.java).setRedPointState("NODE_ID_LEV1_MY_TAB", "NODE_ID_LEV2_MSG_BOX", 0)
    }

    private fun reportMessageCenterShow() {
        val json = JSONObject()
        // A null from is passed to JSONObject.put, which removes the key instead of storing it.
        // For example, from=3 gives {"from":3}, while null gives {}.
        json.put("from", from)
        val event = ReportTask.getInstance()
        event.setEventCode("KS000281")
        event.setExtra(json.toString())
        event.report()
    }

    override fun finishAutoRefresh() {
        defaultRefreshLayout.finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_center)
        Logger.info(TAG, "onCreate")
        // getInt returns 0 when the key is absent, so from is null only when there are no extras
        // at all.
        from = this.intent?.extras?.getInt(INTENT_FROM)
        setTitleBarVisible(true)
        setStatusBarVisible(true)
        initView()
        initPresentAndListener()
        initData()
        reportMessageCenterShow()
    }

    override
    fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        with(titleBar) {
            setTitle("消息通知")
            setLeftIcon(R.drawable.icon_back, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cached list is handed over for saving before release, while the adapter is still
        // intact.
        presenter.saveMessages(adapter.cachedList)
        adapter.release()
    }

    override fun onLeftClick() {
        finish()
    }

    /**
     * Success with items replaces the list. Success with no items clears it and shows the empty
     * state. Failure shows the error state only when nothing is already listed, and a toast
     * appears on every failure.
     */
    override fun onLoadFirstPageMsgs(list: ArrayList<MessageInfo>, isSucess: Boolean) {
        if (isSucess) {
            if (list.isNotEmpty()) {
                emptyView.visibility = View.GONE
                adapter.dataList.clear()
                adapter.dataList.addAll(list)
                adapter.notifyDataSetChanged()
            } else {
                //显示无消息
                adapter.dataList.clear()
                adapter.notifyDataSetChanged()
                emptyView.setIconId(R.drawable.common_empty)
                emptyView.setText("什么都没有")
                emptyView.visibility = View.VISIBLE
            }
        } else {
            if (adapter.dataList.isEmpty()) {
                emptyView.setIconId(R.drawable.common_error_light)
                emptyView.setText("网络开小差了，点击重新刷新页面")
                emptyView.visibility = View.VISIBLE
                // The click listener is attached only in this error state.
                emptyView.setOnClickListener(EmptyViewClickListener(this))
            } else {
                emptyView.visibility = View.GONE
            }
            ToastUtil.show(this, "网络不给力，请检查网络设置。", 2.toByte())
        }
    }

    /**
     * Appends a page. An empty page leaves the list and the adapter untouched.
     */
    override fun onLoadNextPageMsgs(list: ArrayList<MessageInfo>) {
        if (list.isNotEmpty()) {
            adapter.dataList.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, but from is not read again and no new show event is
        // reported. Only the reload and the red-point reset run again.
        this.intent = intent;
        Logger.info(TAG, "onNewIntent");
        initData();
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setAutoRefresh() {
        defaultRefreshLayout.autoRefresh()
    }

    override fun setFooterLoadMore(footerTxt: String) {
        showFooterLoadMore(footerTxt)
    }

    override fun setFooterTxt(footerTxt: String) {
        showFooterText(footerTxt)
    }

    override fun setLoadingTxt(loadingTxt: String) {
        // The presenter's loading text is applied as the refresh layout's finish text.
        defaultRefreshLayout.setFinishText(loadingTxt)
    }

    override fun setToast(toastTxt: String) {
        ToastUtil.show(this, toastTxt, 2.toByte())
    }
}
