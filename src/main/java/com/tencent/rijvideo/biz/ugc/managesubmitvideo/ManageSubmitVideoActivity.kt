/*
 * Shows the submitted videos of one topic, whose id arrives as an intent extra, in a refreshable
 * list whose items can play inline. Creation runs in a fixed order: onCreate inflates the layout,
 * initViews looks up the views, and initData builds the model, presenter, adapter, pre-download
 * manager, play manager and feeds controller, all tied to that list. The presenter pushes rows
 * back through setListData and the header, footer and center load-state callbacks. Opening an item
 * goes through showDetailFragment, and lifecycle callbacks pause, resume and release playback.
 */
package com.tencent.rijvideo.biz.ugc.managesubmitvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.follow.data.FollowVideoFeed
import com.tencent.rijvideo.biz.topic.data.ManageSubmitFeedData
import com.tencent.rijvideo.biz.videofeeds.data.FeedData
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.uikit.adapter.BaseItemListAdapter
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.video.FeedsVideoController
import com.tencent.rijvideo.common.video.VideoLayoutParam
import com.tencent.rijvideo.library.video.BaseVideoUIDelegate
import com.tencent.rijvideo.library.video.PlayerWrapper
import com.tencent.rijvideo.library.video.VideoPlayManager
import com.tencent.rijvideo.library.video.VideoPlayParam
import com.tencent.rijvideo.library.video.VideoPreDownloadMgr
import com.tencent.rijvideo.library.video.status.VideoStatusListenerAdapter
import com.tencent.rijvideo.module.jump.VideoJumpHelper
import com.tencent.rijvideo.module.videofeeds.IFeedsVideoViewController
import com.tencent.rijvideo.widget.CommonEmptyView
import com.tencent.rijvideo.widget.TitleBar
import com.tencent.rijvideo.widget.refreshable.DefaultRefreshLayout

class ManageSubmitVideoActivity : BaseActivity(), SubmitVideoContract.IView, IFeedsVideoViewController, VideoStatusListenerAdapter {
    /**
     * The view fields are set in initViews and the rest in initData; if initData exits early on a
     * missing topic id, those later fields stay unset.
     */
    private lateinit var videoPreDownloadMgr: VideoPreDownloadMgr
    private lateinit var feedsVideoController: FeedsVideoController
    private lateinit var videoPlayManager: VideoPlayManager
    private lateinit var adapter: BaseItemListAdapter
    private lateinit var defaultRefreshLayout: DefaultRefreshLayout
    private lateinit var emptyView: CommonEmptyView
    private lateinit var listView: ListView

    private var topicId: Int? = null

    private lateinit var presenter: SubmitVideoContract.IPresenter

    /**
     * Rows received from the presenter; setListData replaces or extends the contents, then asks
     * the adapter to redraw.
     */
    private var list: ArrayList<ManageSubmitFeedData> = ArrayList()


    /**
     * The title bar's back icon closes the screen through the overridden finish.
     */
    override fun onTitleLeftClick() {
        finish()
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("管理投稿")
        titleBar.setLeftIcon(R.drawable.icon_back, "")
    }


    /**
     * Every close, including the early one in initData, plays the left-in, right-out transition
     * after the normal finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_check_others_video)
        // initViews must run first, because initData assigns the adapter to listView and binds the
        // controller to it.
        initViews()
        initData()
    }

    private fun initData() {
        // getIntExtra falls back to 0 when the extra is absent, so 0 is treated as "no topic" and
        // the screen closes without building anything.
        val topicInfoId = intent.getIntExtra(KEY_TOPIC_ID, 0)
        if (topicInfoId == 0) {
            Logger.w(TAG, "topicInfo = null")
            finish()
            return
        }
        topicId = topicInfoId

        val mModel = SubmitVideoModel(topicInfoId)
        presenter = SubmitVideoPresenter(mModel)
        // Attaching this activity as the view lets the presenter call the setList and set*State
        // methods below.
        presenter.attachView(this)

        val videoItemHelper = SubmitVideoItemHelper(this, presenter, this)
        adapter = ManageSubmitAdapter(this, videoItemHelper)
        listView.adapter = adapter
        val preDownloadProvider = PreDownloadVideoProvider(this)
        videoPreDownloadMgr = VideoPreDownloadMgr(this, preDownloadProvider)
        videoPlayManager = VideoPlayManager(this, -1000)
        feedsVideoController = FeedsVideoController(this, 3)
        // The controller drives playback for listView, uses this activity as its view controller
        // and shares the pre-download manager.
        feedsVideoController.bind(listView, this, videoPreDownloadMgr)
        // The play manager gets the same pre-download manager, so onPause can stop all
        // pre-downloading with one call.
        videoPlayManager.setPreDownloadMgr(videoPreDownloadMgr)

    }

    /**
     * Exposed through the contract so its default header handling can drive the pull-to-refresh
     * layout.
     */
    override val refreshLayout: DefaultRefreshLayout
        get() = defaultRefreshLayout

    override fun getCurrentActivity(): BaseActivity {
        return this
    }

    private fun initViews() {
        defaultRefreshLayout = findViewById<DefaultRefreshLayout>(R.id.list_layout)
        emptyView = findViewById<CommonEmptyView>(R.id.empty_layout)
        listView = findViewById<ListView>(R.id.listview)
        // Pull-to-refresh is wired to this activity through RefreshBeginListener.
        defaultRefreshLayout.setOnRefreshBeginListener(RefreshBeginListener(this))
    }

    override val loadStateView: CommonEmptyView
        get() = emptyView

    /**
     * With isAppend false the old rows are dropped first. Example: with 10 rows, an append of 5
     * gives 15, while a refresh with 5 gives 5.
     */
    override fun setListData(allList: List<ManageSubmitFeedData>, isAppend: Boolean) {
        Logger.d(TAG, "setListData allList.size = ${allList.size}")
        if (!isAppend) {
            list.clear()
        }
        list.addAll(allList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Redraws the current rows without changing list.
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The footer, center and header state methods forward explicitly to the
     * SubmitVideoContract.IView defaults.
     */
    override fun setFooterHide() {
        super<SubmitVideoContract.IView>.setFooterHide()
    }

    override fun setFooterLoading() {
        super<SubmitVideoContract.IView>.setFooterLoading()
    }

    override fun setFooterError(errorCode: Int, errorMsg: String?) {
        super<SubmitVideoContract.IView>.setFooterError(errorCode, errorMsg)
    }

    override fun setFooterHasMore() {
        super<SubmitVideoContract.IView>.setFooterHasMore()
    }

    override fun setFooterNoMore() {
        super<SubmitVideoContract.IView>.setFooterNoMore()
    }

    override fun setCenterHide() {
        super<SubmitVideoContract.IView>.setCenterHide()
    }

    override fun setCenterLoading() {
        super<SubmitVideoContract.IView>.setCenterLoading()
    }

    override fun setCenterError(errorCode: Int, errorMsg: String?) {
        super<SubmitVideoContract.IView>.setCenterError(errorCode, errorMsg)
    }

    /**
     * Unlike the other center states, the empty state is built here: loadStateView is made visible
     * with a fixed message and the common empty icon.
     */
    override fun setCenterEmpty() {
        loadStateView.visibility = View.VISIBLE
        loadStateView.setText("投稿都处理完啦")
        loadStateView.setIconId(R.drawable.common_empty)
    }

    override fun setHeaderLoading() {
        super<SubmitVideoContract.IView>.setHeaderLoading()
    }

    override fun setHeaderSuccess() {
        super<SubmitVideoContract.IView>.setHeaderSuccess()
    }

    override fun setHeaderError(errorCode: Int, errorMsg: String?) {
        super<SubmitVideoContract.IView>.setHeaderError(errorCode, errorMsg)
    }

    override fun setTotal(total: Int) {
        super<SubmitVideoContract.IView>.setTotal(total)
    }

    override fun showToast(toast: String) {
        ToastUtil.show(this, toast)
    }

    /**
     * Playback and feed playback resume only after the base activity has resumed.
     */
    override fun onResume() {
        super.onResume()
        videoPlayManager.resume()
        feedsVideoController.resumeFeeds(true)
    }

    /**
     * Playback and feeds pause and pre-downloading stops before the base activity pauses.
     */
    override fun onPause() {
        videoPlayManager.pause()
        feedsVideoController.pauseFeeds(true)
        videoPreDownloadMgr.stop()
        super.onPause()
    }

    override fun onDestroy() {
        // The check is needed because initData can finish before the controller is created.
        if (::feedsVideoController.isInitialized) {
            feedsVideoController.release()
        }
        super.onDestroy()
    }

    override fun showDetailFragment(videoLayout: View, feedData: FeedData, playParam: VideoPlayParam?, extra: Bundle?) {
        // The controller records the play param first, so the clicked item's playback state is
        // known before the detail page opens.
        feedsVideoController.setCurrentPlayParam(playParam)
        // The caller's bundle is reused when given, so the cookie is added to it rather than to a
        // copy.
        val extraBundle: Bundle = extra ?: Bundle()
        // Follow feeds carry a cookie that the detail page needs
        if (feedData is FollowVideoFeed) {
            extraBundle.putByteArray("ARGS_COOKIE", feedData.getCookie().toByteArray())
        }

        // When playParam is null, the player wrapper passed on is null too.
        val layoutParam: VideoLayoutParam = VideoLayoutParam(playParam, playParam?.getPlayerWrapper(), videoLayout)
        val targetFragment = VideoJumpHelper.Companion.createFragment(3, feedData, layoutParam, extraBundle)
        // A fragment is started only when createFragment returns one; otherwise nothing happens.
        targetFragment?.let {
            startFragment(it)
        }
    }

    /**
     * Returns the controller's play manager, not the videoPlayManager field built in initData.
     */
    override fun getVideoPlayManager(): VideoPlayManager {
        return feedsVideoController.getVideoPlayManager()
    }

    override fun getVideoUIManager(video: Video?): BaseVideoUIDelegate {
        // getVideoUIManager is called twice: the first result gets the shared
        // VideoUIListenerHolder listener, and the second is returned.
        feedsVideoController.getVideoUIManager(video).setListener(VideoUIListenerHolder.listener)
        return feedsVideoController.getVideoUIManager(video)
    }

    companion object {
        const val TAG = "ManageSubmitVideoActivity"
        const val KEY_TOPIC_ID = "key_topic_id"

        /**
         * A topicId of 0 makes the launched activity close at once, because initData treats 0 as
         * missing.
         */
        fun start(context: Context, topicId: Int) {
            val intent = Intent(context, ManageSubmitVideoActivity::class.java)
            intent.putExtra(KEY_TOPIC_ID, topicId)
            context.startActivity(intent)
        }
    }

    /**
     * Each video status callback below forwards to the VideoStatusListenerAdapter default and adds
     * no handling of its own.
     */
    override fun onVideoViewCreate(playParam: VideoPlayParam) {
        super<VideoStatusListenerAdapter>.onVideoViewCreate(playParam)
    }

    override fun onVideoInit(playParam: VideoPlayParam) {
        super<VideoStatusListenerAdapter>.onVideoInit(playParam)
    }

    override fun onVideoPause(playParam: VideoPlayParam) {
        super<VideoStatusListenerAdapter>.onVideoPause(playParam)
    }

    override fun onVideoStart(playParam: VideoPlayParam) {
        super<VideoStatusListenerAdapter>.onVideoStart(playParam)
    }

    override fun onVideoCompletion(playParam: VideoPlayParam) {
        super<VideoStatusListenerAdapter>.onVideoCompletion(playParam)
    }

    override fun onVideoStop(playParam: VideoPlayParam) {
        super<VideoStatusListenerAdapter>.onVideoStop(playParam)
    }

    override fun onSeekCompletion(playerWrapper: PlayerWrapper) {
        super<VideoStatusListenerAdapter>.onSeekCompletion(playerWrapper)
    }

    override fun onVideoReused(playParam: VideoPlayParam) {
        super<VideoStatusListenerAdapter>.onVideoReused(playParam)
    }

    override fun onVideoLoopPlay(playParam: VideoPlayParam, loopCount: Int) {
        super<VideoStatusListenerAdapter>.onVideoLoopPlay(playParam, loopCount)
    }

    override fun onProgressChanged(playParam: VideoPlayParam, position: Long, duration: Long) {
        super<VideoStatusListenerAdapter>.onProgressChanged(playParam, position, duration)
    }

    override fun onWatchDurationUpdate(playParam: VideoPlayParam, watchDuration: Long) {
        super<VideoStatusListenerAdapter>.onWatchDurationUpdate(playParam, watchDuration)
    }

    /**
     * After the default handling, only the request code is logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("PublishTopicActivity", "requestCode=$requestCode")
    }
}
