/*
 * Lets the user pick one local video from a three-column grid and passes it, along with topic
 * arguments, to the presenter's next step. onCreate builds the player, UI manager and adapter and
 * reads the topic arguments. onCreateView wires the views and asks the presenter for the first
 * page of videos. The presenter answers through onLoadLocalVideoList, which appends rows and
 * auto-selects the first item trySelect accepts. A delayed handler message shows a loading dialog
 * unless hideLoading cancels it first, and onVideoStart copies the player's dimensions into the
 * selected item.
 */
package com.tencent.rijvideo.biz.ugc.addvideo

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.ui.fragment.BaseFragment
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.util.leak.SafeHandler
import com.tencent.rijvideo.common.util.ui.DensityUtil
import com.tencent.rijvideo.library.video.VideoPlayManager
import com.tencent.rijvideo.library.video.VideoPlayParam
import com.tencent.rijvideo.library.video.status.VideoStatusListenerAdapter
import com.tencent.rijvideo.library.video.util.AlbumUtils.LocalMediaInfo
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout

class SelectVideoFragment : BaseFragment(), SelectVideoPresenter.IView, View.OnClickListener, Handler.Callback,
    VideoStatusListenerAdapter {

    private var mDialog: AlertDialog? = null
    private lateinit var mVideoPreviewLayout: ViewGroup
    private lateinit var mRefreshLayout: DefaultRefreshLayout
    private lateinit var mBtnNextSetup: View
    private lateinit var mEmptyView: View
    private lateinit var mListView: RecyclerView
    private lateinit var mAdapter: SelectVideoAdapter
    /**
     * The adapter is built over this same list, so rows appear by appending here and then
     * notifying the adapter. The shown code only ever appends to it.
     */
    private val mDataList = ArrayList<LocalMediaInfo>()
    private val mPresenter = SelectVideoPresenter(this)

    private var topicId = 0

    private var topicName: String = ""

    private var topicIsPrivate: Boolean = false

    /**
     * showLoadingDelay posts MSG_SHOW_LOADING here, and both showLoadingDialog and hideLoading
     * remove any pending copy.
     */
    private val mHandler = SafeHandler(this)

    private lateinit var mVideoPlayManager: VideoPlayManager

    private lateinit var mVideoUIManager: SelectVideoUIManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVideoPlayManager = VideoPlayManager(requireActivity(), 10000)
        mVideoUIManager = SelectVideoUIManager(requireContext())
        mVideoUIManager.bindPlayManager(mVideoPlayManager)
        mAdapter = SelectVideoAdapter(mDataList, mPresenter, SelectItemListener(this))
        // With no arguments the topic fields keep their defaults of 0, an empty string and false.
        val params = arguments
        if (params != null) {
            topicId = params.getInt("ARGS_TOPIC_ID")
            topicName = params.getString("ARGS_TOPIC_NAME") ?: ""
            topicIsPrivate = params.getBoolean("ARGS_TOPIC_PRIVATE")
        }
    }

    override fun onGetLayout(): Int = R.layout.fragment_select_video

    /**
     * Dropping pending messages first stops a second queued show from firing later. A single
     * dialog is created lazily and reused, and a call while it is showing only logs.
     */
    private fun showLoadingDialog() {
        mHandler.removeMessages(MSG_SHOW_LOADING)
        var loadingDialog: AlertDialog? = mDialog
        if (loadingDialog == null) {
            loadingDialog = AlertDialog.Builder(activity).create()
            mDialog = loadingDialog
        }
        val dialog = mDialog
        if (dialog != null && true == dialog.isShowing()) {
            Logger.e("BaseFragment", "mDialog is showing, return ...")
        } else {
            val it: AlertDialog? = mDialog
            if (it != null) {
                val currentWindow = it.window
                if (currentWindow != null) {
                    currentWindow.setBackgroundDrawable(
                        ColorDrawable()
                    )
                }
                it.setCancelable(false)
                it.show()
                // The content view is set after show(), replacing the layout the dialog installs
                // when first shown.
                it.setContentView(R.layout.loading_alert)
                it.setCanceledOnTouchOutside(false)
            }
        }
    }

    /**
     * Removing the pending message means a hide that arrives before the delay cancels the dialog
     * entirely. For example, showLoadingDelay(500) followed by hideLoading at 200 ms shows
     * nothing.
     */
    override fun hideLoading() {
        mHandler.removeMessages(MSG_SHOW_LOADING)
        val dialog = mDialog
        if (dialog != null && true == dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    override fun onCreateView() {
        mVideoPreviewLayout = findViewById(R.id.video_preview_layout) as ViewGroup
        mRefreshLayout = findViewById(R.id.video_list_layout) as DefaultRefreshLayout
        mListView = findViewById(R.id.video_list) as RecyclerView
        mBtnNextSetup = findViewById(R.id.tv_next_setup)
        mEmptyView = findViewById(R.id.empty_layout)
        mBtnNextSetup.setOnClickListener(this)
        // Pull-to-refresh stays off, and load-more stays on until a page reports hasMore as false.
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(true)
        // Three spans, vertical orientation, not reversed.
        mListView.setLayoutManager(GridLayoutManager(context, 3, 1, false))
        mListView.setAdapter(mAdapter)
        if (context != null) {
            mListView.a(LoadMoreScrollListener(this))
        }
        // Registered here and removed in onDestroy before the player is released.
        mVideoPlayManager.addVideoStatusListener(this)
        // Loading starts only after the lateinit views are bound, because the callback uses
        // mRefreshLayout and mEmptyView.
        mPresenter.loadLocalVideoList()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoPlayManager.removeVideoStatusListener(this)
        mVideoPlayManager.release()
        mVideoUIManager.destroy()
    }

    override fun onPause() {
        super.onPause()
        mVideoPlayManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoPlayManager.onResume()
    }

    override fun handleMessage(msg: Message?): Boolean {
        if (msg != null) {
            when (msg.what) {
                MSG_SHOW_LOADING -> showLoadingDialog()
            }
        }
        // Every message counts as handled, including unknown codes.
        return true
    }

    /**
     * Nothing happens while the adapter has no selected item.
     */
    override fun onClick(v: View?) {
        if (v != null && v.getId() == mBtnNextSetup.getId()) {
            val it: LocalMediaInfo? = mAdapter.getSelectedItem()
            if (it != null) {
                mPresenter.nextStep(it, topicId, topicName, topicIsPrivate)
            }
        }
    }

    override fun onVideoStart(playParam: VideoPlayParam) {
        val it: LocalMediaInfo? = mAdapter.getSelectedItem()
        // A match only needs the local path to contain the played URL. The player's current width
        // and height are then stored on the selected item.
        if (it != null && it.path.contains(playParam.videoUrl)) {
            it.videoWidth = mVideoPlayManager.videoWidth
            it.videoHeight = mVideoPlayManager.videoHeight
        }
    }

    override fun onLoadLocalVideoList(dataList: List<LocalMediaInfo>, hasMore: Boolean) {
        // Pages accumulate, so each later page adds to earlier ones.
        mDataList.addAll(dataList)
        mAdapter.c(mAdapter.h(), dataList.size)
        mRefreshLayout.setEnableLoadMore(hasMore)
        mEmptyView.setVisibility(if (mAdapter.isEmpty()) View.VISIBLE else View.GONE)
        // Auto-selection runs on every page that arrives while nothing is selected. It scans the
        // whole accumulated list from index 0 and stops at the first item trySelect accepts. If
        // none is accepted, a toast is shown, which can repeat on later pages.
        if (!mAdapter.isEmpty() && mAdapter.getSelectedPosition() < 0) {
            // Select the first video that the presenter accepts
            for (i in 0 until mDataList.size) {
                val item: LocalMediaInfo = mDataList[i]
                if (true == mPresenter.trySelect(i, item, false)) {
                    return
                }
            }
            if (Logger.isDebugEnabled()) {
                Logger.d("BaseFragment", "not found the select video...")
            }
            val context = requireContext()
            ToastUtil.show(context, "无满足条件的视频")
        }
    }

    override fun showLoadingDelay(delay: Long) {
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_LOADING, delay)
    }

    /**
     * The presenter calls this to move the adapter's selection.
     */
    override fun onSelectPosition(position: Int) {
        mAdapter.selectPosition(position)
    }

    companion object {
        /**
         * Computed once when the class is initialised, as 3 dp in pixels. For example, at density
         * 2.0 it is 6 px.
         */
        val itemSpacing: Int

        private const val MSG_SHOW_LOADING = 1

        init {
            itemSpacing =
                DensityUtil.dp2px(VideoApplication.instance.context, 3.0f)
        }
    }

}
