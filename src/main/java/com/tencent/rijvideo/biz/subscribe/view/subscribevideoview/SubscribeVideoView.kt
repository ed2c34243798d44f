/*
 * Shows the subscribe tab's video feed as a paged RecyclerView whose centered card is played, with
 * a grid of progress bars, a bounce-scroll header area and a horizontal play list. setListData
 * fills mVideoList, which both the recycler adapter and the progress grid adapter read. Scroll
 * callbacks reach onCenterViewChanged, which switches item states, binds the UI delegate, reports
 * exposure and starts playback through the VideoPlayManager that SubscribeVideoController owns.
 * Playback callbacks implemented here show the extended share, record history, pre-play the next
 * card and inform SubscribeVideoPlayStatusManager. mIsFragmentResume, set by onFragmentResume and
 * onFragmentPause, gates autoplay, detail jumps and exposure reports.
 */
package com.tencent.rijvideo.biz.subscribe.view.subscribevideoview

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.config.ConfigManager
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.history.HistoryManager
import com.tencent.rijvideo.biz.kingcard.KingCardManager
import com.tencent.rijvideo.biz.setting.SettingManager
import com.tencent.rijvideo.biz.subscribe.data.SubscribeHeaderFeed
import com.tencent.rijvideo.biz.subscribe.data.SubscribeTopicFeed
import com.tencent.rijvideo.biz.subscribe.data.SubscribeVideoFeed
import com.tencent.rijvideo.biz.subscribe.manager.SubscribeVideoPlayStatusManager
import com.tencent.rijvideo.biz.subscribe.view.subscribevideoview.videolist.SubscribePlayVideoListView
import com.tencent.rijvideo.biz.videofeeds.IFeedsVideoViewController
import com.tencent.rijvideo.biz.videofeeds.data.FeedData
import com.tencent.rijvideo.biz.videofeeds.data.FeedVideoInfo
import com.tencent.rijvideo.biz.videofeeds.view.ProgressBar
import com.tencent.rijvideo.biz.videopage.VideoJumpHelper
import com.tencent.rijvideo.biz.videopage.config.AutoPlayConfig
import com.tencent.rijvideo.biz.videopage.recommend.PagerLayoutManager
import com.tencent.rijvideo.biz.videopage.recommend.VideoPlayFeedsRecyclerView
import com.tencent.rijvideo.common.IData
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.event.Reportable
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.ui.adapter.BaseItemRecyclerViewAdapter
import com.tencent.rijvideo.common.ui.adapter.ItemView
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.util.NetworkUtil
import com.tencent.rijvideo.common.util.StatusBarUtil
import com.tencent.rijvideo.common.video.CommonVideoUIDelegate
import com.tencent.rijvideo.common.video.JumpVideoInfo
import com.tencent.rijvideo.common.video.SubscribeVideoUIDelegate
import com.tencent.rijvideo.common.video.SubscribeVideoUIDelegate.PointTaskVideoHideMaskEvent
import com.tencent.rijvideo.library.video.BaseVideoHolder
import com.tencent.rijvideo.library.video.BaseVideoUIDelegate
import com.tencent.rijvideo.library.video.VideoPlayManager
import com.tencent.rijvideo.library.video.VideoPlayParam
import com.tencent.rijvideo.library.video.VideoPreDownloadMgr
import com.tencent.rijvideo.library.video.auto.IVideoAutoPlay
import com.tencent.rijvideo.library.video.live.LiveStatusHelper
import com.tencent.rijvideo.library.video.preplay.IPrePlayBridge
import com.tencent.rijvideo.library.video.status.VideoStatusListenerAdapter
import java.util.ArrayList

/**
 *  订阅tab视频列表的view
 */
class SubscribeVideoView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), VideoPlayFeedsRecyclerView.ListEventListener, VideoStatusListenerAdapter,
    SubscribeVideoPlayStatusManager.IPlayController, IFeedsVideoViewController, IVideoAutoPlay, IPrePlayBridge {

    companion object {
        //数据的类型恰好是SubscribeVideoFeed时返回该数据，否则返回null
        private fun IData.getSubscribeVideoFeedOrNull(): SubscribeVideoFeed? {
            // The class is compared exactly rather than with `is`, so a subclass of
            // SubscribeVideoFeed also yields null.
            return when (this.javaClass) {
                SubscribeVideoFeed::class.java -> this as? SubscribeVideoFeed
                else -> null
            }
        }
    }

    /**
     * Holder of the card last made current in onCenterViewChanged; playCurrentItemHolder uses its
     * position to find the following card.
     */
    private var mCurrentItemHolder: SubscribeVideoItemBuilder.ViewHolder? = null
    /**
     * Play parameters of the current video, set by playVideo and by a center change; its rowKey
     * decides which progress bar is highlighted and whether a centered card is already playing.
     */
    private var mCurrentVideo: VideoPlayParam? = null
    /**
     * Stays true until a card at position 10 or later becomes centered; after that setListData no
     * longer changes the progress grid's column count.
     */
    private var mNeedResetProgress = true
    //当前UI是否被显示
    private var mIsFragmentResume = false
    /**
     * Starts true; set to true by hideSubscribeVideoView and to false by showSubscribeVideoView.
     */
    private var mIsHide = true
    /**
     * Its page cookie is added to the arguments of the detail page in showDetailFragment.
     */
    var topicFeed: SubscribeTopicFeed? = null
    /**
     * Passed to the detail page and the UI delegates, and copied onto a centered video whose topic
     * info is null.
     */
    var topicInfo: TopicInfo? = null
    var onVideoCountTextClick: ((View) -> Unit)? = null
    /**
     * Unwraps at most one ContextWrapper level; any context that is not a BaseActivity at that
     * point fails the cast.
     */
    override fun getCurrentActivity(): BaseActivity {
        val context = context
        return when {
            context is BaseActivity -> context
            context is ContextWrapper -> {
                context.baseContext as BaseActivity
            }
            else -> context as BaseActivity
        }
    }
    // 定义一个视频数据列表
    private val mVideoList = ArrayList<IData>()
    //自己控制UI相关的视频类
    private val videoController: SubscribeVideoController
    //传递进控制器的适配器，用来展示
    private val mAdapter: BaseItemRecyclerViewAdapter
    private val mRecyclerView: VideoPlayFeedsRecyclerView
    //滚动进度条
    private val mProgressesGridView: GridView
    private val mBounceScrollLayout: BounceScrollLayout
    private val mPlayVideoListView: SubscribePlayVideoListView
    //背景图
    private val mEmptyHorizontalBackground: ImageView
    //进度条Adapter
    private val mProgressesGridAdapter = ProgressesGridAdapter()

    //遮罩显示状态变化时切换进度条的可见性
    private var mPointTaskVideoHideMaskObserver: (PointTaskVideoHideMaskEvent) -> Unit = { event ->
        updateProgressesGridViewVisibility(!event.hide)
    }

    // 视频预下载服务
    private var mVideoPreDownloadMgr: VideoPreDownloadMgr

    /**
     * The layout must be inflated before the findViewById calls, and the controller must exist
     * before the adapter because PlayerHolderHelper receives it.
     */
    init {
        //初始化view
        LayoutInflater.from(context).inflate(R.layout.layout_subscribe_video, this)

        //recyclerView
        mRecyclerView = findViewById<VideoPlayFeedsRecyclerView>(R.id.topic_video_recyclerView)
        //进度条
        mProgressesGridView = findViewById(R.id.progresses_gridView)
        // Header area that takes the 16:9 height computed below and hosts the over-scroll footer.
        mBounceScrollLayout = findViewById(R.id.scroll_layout)

        mPlayVideoListView = findViewById(R.id.video_list_container)
        // The play list gets this view so it can call back into it.
        mPlayVideoListView.setSubscribeVideoFeed(this)

        // 播放区域的背景图，当横向列表为空，需要给他设一个背景
        mEmptyHorizontalBackground = findViewById(R.id.empty_horizontal_list_bg)
        // The play list shows this image when it has no items.
        mPlayVideoListView.setEmptyBackground(mEmptyHorizontalBackground)

        //控制模块
        val mActivity = getCurrentActivity()
        // Owns the VideoPlayManager that every play, stop and pre-play call in this view goes
        // through.
        videoController =
            SubscribeVideoController(this, mActivity)
        //视频列表适配器
        mAdapter = SubscribeVideoViewAdapter(
                this,
                mActivity,
                PlayerHolderHelper(
                    mActivity,
                    this,
                    videoController,
                    this
                )
            )
        // Pages one card at a time; center changes arrive through the event listener set below.
        mRecyclerView.setLayoutManager(PagerLayoutManager(context, mRecyclerView, 0))
        mRecyclerView.setAdapter(mAdapter)

        //事件监听
        mRecyclerView.setEventListener(this)
        // 滚动监听
        mRecyclerView.addOnScrollListener(ScrollListener())

        // One column until setListData knows how many items there are.
        mProgressesGridView.setNumColumns(1)
        mProgressesGridView.setAdapter(mProgressesGridAdapter)

        //UI比例适配
        val mTopLayoutParams = mBounceScrollLayout.layoutParams as LayoutParams
        //高度16:9
        mTopLayoutParams.height = (DensityUtil.getScreenWidth() * 9f / 16f).toInt()
        // The height is the screen width times 9/16, e.g. 1080 px wide gives 607 px; the top
        // margin keeps the area below the status bar.
        mTopLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(context)
        mBounceScrollLayout.layoutParams = mTopLayoutParams
        //定义footer样式
        mBounceScrollLayout.setFooterView(BezierSideBarView(context))
        // OverScrollListener gets this view and the context to act on over-scroll at the footer.
        mBounceScrollLayout.setOnOverScrollListener (OverScrollListener(this, context))

        //视频预下载相关
        mVideoPreDownloadMgr = VideoPreDownloadMgr(
            context, PreDownloadListener(
                this
            )
        )
        // The pre-download manager must exist before it is handed to the controller here.
        videoController.setOnFeedChanged (this, mVideoPreDownloadMgr)

        // The observer is unregistered in onDetachedFromWindow.
        EventBus.getInstance().register(mPointTaskVideoHideMaskObserver, PointTaskVideoHideMaskEvent::class.java)
    }


    /**
     * 判断当前网络环境设置是否允许自动播放
     */
    private fun isAutoPlayNetworkAllowed(): Boolean {
        // Autoplay is allowed when the setting's play type is 0, or when it is 1 and the device is
        // on WIFI or on mobile data with KingCardManager reporting a king card. Any other play
        // type returns false. Example: type 1 on mobile data without a king card returns false.
        val networkType = NetworkUtil.getNetworkType(context)
        val playType = VideoApplication.getInstance().getManager(SettingManager::class.java).getAutoPlayType()
        var isInWhiteList = false
        if (networkType == "WIFI" || (NetworkUtil.isMobileNetwork(context) && KingCardManager.getInstance()
                .isKingCard())
        ) {
            isInWhiteList = true
        }
        return playType == 0 || (playType == 1 && isInWhiteList)

    }

    /**
     * 尝试预播放当前视频的下一个视频。
     */
    private fun playCurrentItemHolder() {
        // The next card sits one position after the current one, offset by the recycler's header
        // count; e.g. data position 2 with one header gives adapter position 4. When that card is
        // not laid out, the cast yields null and nothing is pre-played.
        val currentItemHolder = mCurrentItemHolder ?: return
        val currentAdapterViewHolder = mRecyclerView.findViewHolderForAdapterPosition(
            currentItemHolder.getPosition() + 1 + mRecyclerView.getHeaderCount()) as? BaseVideoHolder
        if (currentAdapterViewHolder != null) {
            tryPrePlayVideo(currentAdapterViewHolder)
        }
    }

    /**
     * 隐藏本view
     */
    fun hideSubscribeVideoView() {
        // Only children reported as hidden are made inactive; children still visible are left as
        // they are.
        mIsHide = true
        for (i in 0 until mRecyclerView.getChildCount()) {
            val child = mRecyclerView.getChildAt(i)
            if (child is ItemView) {
                if (child.isHidden()) {
                    (child.holder as? SubscribeVideoItemBuilder.ViewHolder)?.apply {
                        (child.itemBuilder as? SubscribeVideoItemBuilder)?.onItemInactive(this, this.getData())
                    }
                }
            }
        }

        mPlayVideoListView.onPause()
    }

    /**
     * The flag is cleared first so later center changes and detail taps do nothing while paused.
     */
    fun onFragmentPause() {
        mIsFragmentResume = false
        videoController.pause(false)
        for (i in 0 until mRecyclerView.getChildCount()) {
            val child = mRecyclerView.getChildAt(i)
            if (child is ItemView) {
                if (child.isHidden()) {
                    (child.holder as? SubscribeVideoItemBuilder.ViewHolder)?.apply {
                        (child.itemBuilder as? SubscribeVideoItemBuilder)?.onItemInactive(this, this.getData())
                    }
                }
            }
        }

        mPlayVideoListView.onPause()

        // Pre-downloading stops until the manager is resumed.
        mVideoPreDownloadMgr.pause()
    }

    /**
     * Visible cards are made active again, then playback resumes only if the network policy allows
     * it; otherwise it is stopped.
     */
    fun onFragmentResume() {
        //当前界面处于显示状态，置为true
        mIsFragmentResume = true
        videoController.resume()

        for (i in 0 until mRecyclerView.getChildCount()) {
            val child = mRecyclerView.getChildAt(i)
            if (child is ItemView) {
                if (!child.isHidden()) {
                    (child.holder as? SubscribeVideoItemBuilder.ViewHolder)?.apply {
                        (child.itemBuilder as? SubscribeVideoItemBuilder)?.onItemActive(this, this.getData())
                    }
                }
            }
        }

        mPlayVideoListView.onResume()

        if (isAutoPlayNetworkAllowed()) {
            videoController.getVideoPlayManager().resume()
        } else {
            videoController.getVideoPlayManager().stop()
        }
    }

    /**
     * 展示本view
     */
    fun showSubscribeVideoView() {
        // Unlike the fragment callbacks, this resumes only the horizontal play list.
        mIsHide = false
        mPlayVideoListView.onResume()
    }

    /**
     * 开始播放，设置数据
     * @param param 视频数据的实体类
     */
    fun playVideo(param: VideoPlayParam?) {
        // Stopping first ends the previous video before the new one starts; replay reuses this
        // with mCurrentVideo.
        this.mCurrentVideo = param
        videoController.getVideoPlayManager().stop()
        videoController.getVideoPlayManager().play(param)
    }

    /**
     * 根据isShow切换进度条的可见性
     */
    private fun updateProgressesGridViewVisibility(isShow: Boolean) {
        // The flag works in reverse: isShow true makes the grid INVISIBLE and false makes it
        // VISIBLE. Through the observer, a hide event with hide true shows the grid. Visibility is
        // only set when it differs from the current value.
        Logger.d("SubscribeVideoUIDelegate", "updateProgressesGridViewVisibility isShow = $isShow,visibility=${mProgressesGridView.getVisibility()}")
        if (!isShow && mProgressesGridView.getVisibility() != View.VISIBLE) {
            mProgressesGridView.setVisibility(View.VISIBLE)
        } else if (isShow && mProgressesGridView.getVisibility() != View.INVISIBLE) {
            mProgressesGridView.setVisibility(View.INVISIBLE)
        }
    }

    override fun getVideoPlayManager(): VideoPlayManager {
        return videoController.getVideoPlayManager()
    }

    /**
     * Same result as getCurrentVideoParams.
     */
    fun getCurrentVideoParam(): VideoPlayParam {
        return getCurrentVideoParams()
    }

    fun getCurrentVideoParams(): VideoPlayParam {
        // Never returns null: without a current video, a new empty VideoPlayParam is returned.
        return mCurrentVideo ?: return VideoPlayParam()
    }

    /**
     * 根据一个视频获得UI控制器
     */
    override fun getVideoUIManager(video: Video?) : BaseVideoUIDelegate? {
        return videoController.getVideoUIManager(video)
    }

    override fun tryPrePlayVideo(candidateVideoHolder: BaseVideoHolder) {
        //预加载逻辑
        if (AutoPlayConfig.isPrePlayEnabled() && isAutoPlayNetworkAllowed()) {
            // Pre-play runs only when pre-play is enabled in AutoPlayConfig, autoplay is allowed
            // on this network, and the candidate comes directly after the current video, e.g.
            // current position 3 and candidate 4.
            val param = mCurrentVideo
            val videoPlayManager = videoController.getVideoPlayManager()
            //当前播放的是中间视频的前面一个，尝试预加载
            if (param != null && param.getPosition() == candidateVideoHolder.getPosition() - 1) {
                (candidateVideoHolder.getVideoPlayParam())?.apply {
                    videoPlayManager.prePlay(this)
                }
            }
        }
    }

    /**
     * 进入详情
     */
    override fun showDetailFragment(view: View, feedData: FeedData, param: VideoPlayParam?, bundle: Bundle?) {
        // Taps are ignored while the fragment is paused.
        if (!mIsFragmentResume) {
            return
        }

        val activity = getCurrentActivity()
        // Without video info no detail page is opened, and the controller is left untouched.
        val videoInfo = feedData.getVideoInfo() ?: return
        // The jump parameters are stored and the controller resumed before the detail page is
        // built.
        videoController.setJumpVideoParam(param)
        videoController.resume(false)
        // When a bundle is given, the cookie is written into that same bundle.
        val extraData = bundle ?: Bundle()
        topicFeed?.apply {
            extraData.putByteArray("ARGS_COOKIE", this.getPageInfo().getCookie())
        }

        // The same JumpVideoInfo goes both to the detail page and to its shown callback.
        val f = JumpVideoInfo(param, param?.getVideoView(), view)
        VideoJumpHelper.createDetailFragment(
            4,
            videoInfo,
            feedData.getFeedsInfo(),
            this.topicInfo,
            f,
            extraData
        )?.apply {
            // The listener is added before startFragment.
            addShowedListener(ShowDetailCallback(f, this@SubscribeVideoView, param, bundle, view, feedData, activity))
            activity.startFragment(this)
        }
    }

    /**
     * 设置数据
     */
    override fun setListData(data: List<IData>, type: Int, isNextPage: Boolean) {
        //取出第一个数据，后面判断卡片的位置
        val firstData: IData? = if (mVideoList.isEmpty()) null else mVideoList[0]

        // firstData was read before the clear, so it describes the old list when deciding the
        // insert offset.
        this.mVideoList.clear()
        mVideoList.addAll(data)
        if (isNextPage) {
            // For a further page, only the items after the current card are announced as inserted.
            // Example: current adapter position 5, old list starting with a header, gives start 5;
            // with 12 items, 7 are inserted. If the start is not below the new size, the whole
            // list is refreshed.
            var notifyStartPosition = mRecyclerView.getCurrentAdpaterPosition() + 1
            //如果第一个是SubscribeHeaderFeed，再减1
            if (firstData is SubscribeHeaderFeed) {
                notifyStartPosition--
            }

            if (notifyStartPosition < mVideoList.size) {
                mAdapter.notifyItemRangeInserted(notifyStartPosition, mVideoList.size - notifyStartPosition)
            } else {
                mAdapter.notifyDataSetChanged()
            }
        } else {
            mAdapter.notifyDataSetChanged()
        }
        if (mNeedResetProgress) {
            // One bar per item up to 10 columns, e.g. 4 items give 4 columns and 25 give 10.
            mProgressesGridView.setNumColumns(Math.min(mVideoList.size, 10))
        }
        mProgressesGridAdapter.notifyDataSetChanged()

        // Lets the pre-download manager react to the new list.
        mVideoPreDownloadMgr.onListDataChanged()
    }

    // 上报曝光
    private fun cardExposeReport(data: FeedData, video: Video?, index: Int, topicId: Int) {
        // Nothing is reported unless both the video and the feed info are non-null. feeds_index is
        // 1-based, words is 1 when the topic has words, and index_for_recommend is sent for page
        // type 1 with a non-zero batch and an expose video type other than 2, formatted as
        // batch_position_seq, e.g. "3_5_2".
        val feedsInfo = data.getFeedsInfo()
        val topicRecommend = data.getVideoInfo()
        val topicInfo = topicRecommend?.getTopicInfo()
        video?.let { video_ ->
            feedsInfo?.let {
                ReportTask.create().apply {
                    setEventId("KS000048")
                    setVid(video_.getVid())
                    setRowKey(video_.getRowKey())
                    setTopicId(topicId)
                    setVideoType(data.getVideoInfo()?.getVideoType() ?: 0)
                    setReportData(data.getReportData())
                    setFeedsInfo(it)
                    addParam("page_type", data.getPageType())
                    addParam("feeds_type", data.getFeedsType())
                    addParam("words", if (topicInfo?.getWords().isNullOrEmpty()) 0 else 1)
                    addParam("feeds_index", index + 1)
                    addParam("expose_video_type", data.getExposeVideoType())
                    addParam("is_kingcard", if (KingCardManager.getInstance().isKingCard()) 1 else 0)
                    addParam("subscribe_flag", getSubscribeFlag(data))
                    addParam("short_v", video_.getShortVideoFlag())
                    addParam("comments", if (data.getComments() != null) 1 else 0)
                    LiveStatusHelper.getLiveStatus(video_)?.let { liveStatus ->
                        addParam("live_status", liveStatus)
                    }
                    if (data.getPageType() == 1 && data.getRecommendBatch() != 0 && data.getExposeVideoType() != 2) {
                        addParam("index_for_recommend", "${data.getRecommendBatch()}_${data.getRecommendPosition()}_${data.getRecommendSeq()}")
                    }
                    report()
                }
            }
        }
    }

    //获取订阅状态，已订阅为1，未订阅为2，默认为0.
    private fun getSubscribeFlag(data: FeedData): Int {
        // Missing video info or topic info also gives 0.
        val topicRecommend = data.getVideoInfo()
        val isFeedBackLive = topicRecommend?.getTopicInfo()?.isSubscribed()
        return when (isFeedBackLive) {
            true -> 1
            false -> 2
            else -> 0
        }
    }

    /**
     * 重新播放当前视频
     */
    override fun replay()  {
        // playVideo stops the current playback first, so the video starts again.
        playVideo(mCurrentVideo)
    }

    /**
     * 中心View变化时，更新各个item的状态并播放中心的视频
     * @param viewHolder 中心的ViewHolder
     */
    override fun onCenterViewChanged(viewHolder: RecyclerView.ViewHolder) {
        Logger.d("SubscribeVideoView", "onCenterViewChanged")

        // The adapter holder wraps the item holder; getItemData returns that inner holder, which
        // is compared with each child's holder.
        val centerHolder = viewHolder as? BaseItemRecyclerViewAdapter.ViewHolder
        //centerHolder中存储的真正数据
        val realHolder = centerHolder?.getItemData()

        // Every laid-out card gets its center flag. The center card is made active if it is
        // visible, and other cards are made inactive if they are hidden.
        var i = 0
        while (i < mRecyclerView.getChildCount()) {
            val child = mRecyclerView.getChildAt(i)
            if (child is ItemView) {
                val holder = child.holder as? BaseVideoHolder
                if (holder is SubscribeVideoItemBuilder.ViewHolder) {
                    if (holder == realHolder) {
                        holder.setCenter(true)
                        if (!child.isHidden()) {
                            (child.itemBuilder as? SubscribeVideoItemBuilder)?.onItemActive(holder, holder.getData() as FeedData)
                        }
                    } else {
                        holder.setCenter(false)
                        if (child.isHidden()) {
                            (child.itemBuilder as? SubscribeVideoItemBuilder)?.onItemInactive(holder, holder.getData() as FeedData)
                        }
                    }
                }
            }
            i++
        }
        // Both holders are needed; otherwise playback is stopped.
        if (centerHolder != null && realHolder != null) {
            if (realHolder is SubscribeVideoItemBuilder.ViewHolder) {
                realHolder.setCenter(true)
                val videoInfo = realHolder.getVideo()

                EventBus.getInstance().post(CenterViewChangedEvent(videoInfo?.getRowKey()))

                Logger.d("SubscribeVideoView", "onCenterViewChanged: realHolder.videoPlayParam?.rowKey = ${realHolder.getVideoPlayParam()?.getRowKey()}, mCurrentVideo?.rowKey = ${mCurrentVideo?.getRowKey()}")
                // When the centered card already holds the current video, it is only replayed if
                // not playing, and binding, exposure and grid updates are skipped. Two null
                // rowKeys also count as the same video.
                if (realHolder.getVideoPlayParam()?.getRowKey() == mCurrentVideo?.getRowKey()) {
                    // 当前中心播放的就是当前视频
                    if (!videoController.getVideoPlayManager().isPlaying()) {
                        replay()
                    }
                    return
                }
                // The previous video is stopped before the current fields switch to the new card.
                videoController.getVideoPlayManager().stop()
                mCurrentVideo = realHolder.getVideoPlayParam()
                mCurrentItemHolder = realHolder

                // The adapter position indexes mVideoList directly.
                val position = centerHolder.adapterPosition
                val subscribeVideoFeed = mVideoList[position].getSubscribeVideoFeedOrNull()
                if (subscribeVideoFeed != null) {
                    //当前播放的是啥
                    val video = subscribeVideoFeed.getVideoInfo()
                    // A video without topic info takes this view's topicInfo.
                    if (video?.getTopicInfo() == null) {
                        video?.setTopicInfo(this.topicInfo)
                    }
                    // Both delegate types get the same arguments: list position, feed, the
                    // auto-play-next setting, topic info, the feed at the current param's
                    // position, the parent's height and this view's height minus the play list's
                    // height. Other delegate types are not bound.
                    mCurrentVideo?.apply {
                        this@SubscribeVideoView.getVideoUIManager(this.getVideo())?.apply {
                            when (this) {
                                is SubscribeVideoUIDelegate -> {
                                    this.bindVideo(this@apply.getRowKey(), this@apply.getVid(),
                                            centerHolder.adapterPosition,
                                            subscribeVideoFeed,
                                            SettingManager.getInstance().isAutoPlayNextEnabled(),
                                            this@SubscribeVideoView.topicInfo, this@SubscribeVideoView.mVideoList[this@apply.getPosition()]
                                                    .getSubscribeVideoFeedOrNull(),
                                        (this@SubscribeVideoView.parent as View).height,
                                        this@SubscribeVideoView.height - this@SubscribeVideoView.mPlayVideoListView.height)
                                }

                                is CommonVideoUIDelegate -> {
                                    this.bindVideo(this@apply.getRowKey(), this@apply.getVid(),
                                            centerHolder.adapterPosition,
                                            subscribeVideoFeed,
                                            SettingManager.getInstance().isAutoPlayNextEnabled(),
                                            this@SubscribeVideoView.topicInfo, this@SubscribeVideoView.mVideoList[this@apply.getPosition()]
                                            .getSubscribeVideoFeedOrNull(),
                                        (this@SubscribeVideoView.parent as View).height,
                                        this@SubscribeVideoView.height - this@SubscribeVideoView.mPlayVideoListView.height)
                                }
                            }
                        }
                    }
                }

                // Tells the status manager about the new center position.
                VideoApplication.getInstance().getManager(SubscribeVideoPlayStatusManager::class.java).onCenterPositionChanged(centerHolder.adapterPosition, true, false)
                //进度条
                if (realHolder.getPosition() >= 10) {
                    mProgressesGridView.setNumColumns(1)
                    mNeedResetProgress = false
                }
                // Each feed item is reported once, and only while resumed; an item centered while
                // paused is not marked and can be reported later.
                if (!realHolder.getData().isExposed()
                    && mIsFragmentResume
                ) {
                    realHolder.getData().setExposed(true)
                    val videoClip = realHolder.getData().getVideoInfo()
                    val k = realHolder.getPosition()
                    val id = (realHolder.getData().getTopicData()?.getTopic())?.getId() ?: 0
                    cardExposeReport(realHolder.getData(), videoClip, k, id)
                }

                // Redrawn so bar colors and rowKeys follow the new current video.
                mProgressesGridAdapter.notifyDataSetChanged()
                // Playback is prepared even when the checks below then stop autoplay.
                realHolder.getVideoPlayParam()?.apply {
                    videoController.getVideoPlayManager().preparePlay(this)
                }
            } else {
                // 停止播放
                videoController.getVideoPlayManager().stop()
                return
            }
            // 自动播放已关掉
            if (!isAutoPlayNetworkAllowed()) {
                // Autoplay is not allowed on this network.
                return
            }
            // 非当前显示状态
            if (!mIsFragmentResume) {
                // Not resumed, so the prepared video is not started.
                return
            }
            //自动播放视频
            playVideo(realHolder.getVideoPlayParam())
        } else {
            // 停止播放
            videoController.getVideoPlayManager().stop()
        }
    }

    /**
     * 到指定位置
     */
    override fun playPosition(position: Int) {
        //RecyclerView的中间数据如果不是要到达的position，就让RecyclerView滚到指定位置
        if (this.mRecyclerView.getCurrentAdpaterPosition() != position) {
            // Scrolling makes the recycler report a new center, which starts playback there.
            this.mRecyclerView.scrollToVideo(position)
        }
    }

    /**
     * These list callbacks do nothing here.
     */
    override fun enableAutoScrollToNext(enable: Boolean) {}
    override fun onCenterViewIdle(viewHolder: RecyclerView.ViewHolder) {}
    override fun onLoadMore() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered while attached so SubscribeVideoPlayStatusManager can control playback;
        // cleared on detach.
        VideoApplication.getInstance().getManager(SubscribeVideoPlayStatusManager::class.java).setPlayController(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VideoApplication.getInstance().getManager(SubscribeVideoPlayStatusManager::class.java).setPlayController(null)
        // Ends the EventBus registration made in init.
        EventBus.getInstance().unregister(mPointTaskVideoHideMaskObserver, PointTaskVideoHideMaskEvent::class.java)
    }

    /**
     * 返回当前视频是否处于全屏
     * @return 当前视频是否全屏
     */
    override val isFullScreen: Boolean
        get() {
            val holder = videoController.getCurrentVideoUIManager()
            // True only when a current UI delegate exists and reports full screen.
            return !(holder == null || !holder.isFullScreen())
        }


    override fun playFirst() {
        // Moves to the first card; playback follows from the center change.
        mRecyclerView.scrollToVideo(0)
    }
    override fun playNext() {
        mRecyclerView.scrollToNext()
    }

    /**
     * 视频观看时长回调，用于记录观看历史
     *
     * @param realPlayTime 真实播放时长
     */
    override fun onWatchDurationUpdate(videoParams: VideoPlayParam, realPlayTime: Long) {
        //播放的视频如果真的是展示界面的视频
        if (videoParams.getVideo() === mCurrentVideo?.getVideo()) {
            // Only the current video counts, compared by identity, and the position must be inside
            // mVideoList.
            val position = videoParams.getPosition()
            if (position < mVideoList.size) {
                val feedData = mVideoList[videoParams.getPosition()]
                if (feedData is FeedData) {
                    //当前播放的是啥
                    val video = feedData.getVideoInfo()
                    // 观看时长超过10秒记录历史
                    if (video is FeedVideoInfo) {
                        // History is written once per FeedVideoInfo, after more than 10000 of play
                        // time.
                        if (!video.isHistoryReported()
                            && realPlayTime > 10 * 1000
                        ) {
                            video.setHistoryReported(true)
                            val historyManager = VideoApplication.getInstance().getManager(HistoryManager::class.java)
                            val playedVideo = videoParams.getVideo()
                            if (playedVideo != null) {
                                val duration = getVideoPlayManager().getDuration()
                                // The ratio is play time over duration in percent, e.g. 15000 of
                                // 60000 gives 25; a duration of 0 gives 100.
                                historyManager.reportHistory(
                                    //播放比例
                                    if (duration > 0L) (realPlayTime.toFloat() / duration * 100).toInt() else 100,
                                    //当前视频
                                    playedVideo)
                            }
                        }
                    }
                }
            } else {
                Logger.e("SubscribeVideoView", "onProgressChanged, position = $position, mVideoList.size = ${mVideoList.size}")
            }
        }
    }

    /**
     * 视频播放进度回调
     *
     * @param progress 当前进度
     * @param total    总长度
     */
    override fun onProgressChanged(currentVideoParams: VideoPlayParam, progress: Long, total: Long) {
        // Needs the config switch set to 1 and progress above the configured time times 1000, by
        // default 3000. It runs on every progress callback past that point, so showExtendShare is
        // called repeatedly.
        if (currentVideoParams.getVideo() === mCurrentVideo?.getVideo()
                && ConfigManager.getInt(163, "subscription_tab_extend_share_switch", 0) == 1
                && progress > (ConfigManager.getInt(163, "subscription_tab_extend_share_time", 3) * 1000)) {
            mCurrentVideo?.let {
                this@SubscribeVideoView.getVideoUIManager(it.getVideo())?.apply {
                    when (this) {
                        is SubscribeVideoUIDelegate -> {
                            this.showExtendShare(currentVideoParams.getRowKey(), currentVideoParams.getVid())
                        }
                        is CommonVideoUIDelegate -> {
                            this.showExtendShare(currentVideoParams.getRowKey(), currentVideoParams.getVid())
                        }
                    }
                }
            }
        }
    }
    override fun onVideoStart(param: VideoPlayParam) {
        // A started video triggers the pre-play check for the next card.
        playCurrentItemHolder()
    }
    override fun onVideoCompletion(playParam: VideoPlayParam) {
        // Forwards the finished video's position and video to the status manager.
        VideoApplication.getInstance().getManager(SubscribeVideoPlayStatusManager::class.java).onVideoCompletion(playParam.getPosition(), playParam.getVideo())
    }

    /**
     * Has one bar per item in mVideoList, including items that are not SubscribeVideoFeed.
     */
    private inner class ProgressesGridAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return mVideoList.size
        }

        override fun getItem(position: Int): Any {
            return mVideoList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Each newly created bar registers its holder with the VideoPlayManager so it gets
         * playback callbacks; recycled views reuse the holder from their tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val progressView: ProgressBar
            val progressViewHolder: ProgressViewHolder
            if (convertView == null) {
                progressView = ProgressBar(getContext(), null)
                progressViewHolder = ProgressViewHolder(progressView)
                progressView.setTag(progressViewHolder)
                videoController.getVideoPlayManager().addVideoStatusListener(progressViewHolder)
            } else {
                progressView = convertView as ProgressBar
                progressViewHolder = progressView.tag as ProgressViewHolder
            }
            // 进度条数目大于 1 时，根据 position 对应视频的 rowkey 更新进度条, 否则根据当前正在播放的 rowkey 更新进度条
            if (mProgressesGridView.numColumns > 1) {
                // Items that are not SubscribeVideoFeed get a null rowKey.
                val subscribeVideoFeed = mVideoList[position].getSubscribeVideoFeedOrNull()
                val videoInfo = subscribeVideoFeed?.getVideoInfo()
                progressViewHolder.rowKey = videoInfo?.getRowKey()
            } else {
                progressViewHolder.rowKey = mCurrentVideo?.getRowKey()
            }
            //指定进度条的背景，当前播放的视频进度条颜色更亮
            if (mProgressesGridView.numColumns > 1) {
                // With several columns, the current video's bar uses the brighter white_85 and the
                // others white_40.
                if (progressViewHolder.rowKey == mCurrentVideo?.getRowKey()) {
                    progressView.setBackgroundColor(context.resources.getColor(R.color.white_85))
                } else {
                    progressView.setBackgroundColor(context.resources.getColor(R.color.white_40))
                }
            } else {
                progressView.setBackgroundColor(context.resources.getColor(R.color.white_40))
            }
            // Bars not tied to the current video start at zero.
            if (progressViewHolder.rowKey != mCurrentVideo?.getRowKey()) {
                progressViewHolder.progressBar.setProgress(0)
            }
            return progressView
        }
    }
    /**
     * 进度条ViewHolder
     */
    private inner class ProgressViewHolder(view: ProgressBar) : VideoStatusListenerAdapter {
        /**
         * 与ProgressViewHolder绑定的视频的rowKey
         */
        var rowKey: String? = null

        //view
        val progressBar: android.widget.ProgressBar = view

        /**
         * Only the bar whose rowKey matches the playing video moves, in percent, e.g. 30000 of
         * 120000 gives 25; a total of 0 gives 0. All others reset to 0.
         */
        override fun onProgressChanged(currentVideoParams: VideoPlayParam, progress: Long, total: Long) {
            //如果当前视频，进度条就显示
            if (currentVideoParams.getRowKey() == rowKey) {
                progressBar.setProgress(if (total > 0L) (progress * 100 / total).toInt() else 0)
            } else {
                progressBar.setProgress(0)
            }
        }

        /**
         * 停止播放时，进度条重置
         */
        override fun onVideoStop(currentVideoParams: VideoPlayParam) {
            progressBar.setProgress(0)
        }

        override fun onVideoCompletion(currentVideoParams: VideoPlayParam) {
        }

        override fun onVideoStart(currentVideoParams: VideoPlayParam) {
        }
    }

    /**
     * Posted on EventBus with the new center card's rowKey, which may be null.
     */
    data class CenterViewChangedEvent(val rowkey: String?): Reportable
}
