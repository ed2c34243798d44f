/*
 * Shows the recommendation feed in a pull-to-refresh RecyclerView and keeps its list in step with
 * an ArticleInfoViewModel. onCreateView builds the views, and then initData subscribes to the
 * model's refresh and load-more LiveData and loads the cached list. A cached result starts an
 * automatic refresh, whose listener asks the server for the channel list; server results set the
 * adapter data and the refresh finish text. prefetchStatus is shared by initData, both observers
 * and the prefetch callbacks, so that only one prefetch request runs at a time. Tab selection,
 * returning to the foreground and youth-mode changes scroll to the top and refresh.
 */
package com.tencent.kandian.biz.main.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tencent.kandian.R
import com.tencent.kandian.base.app.AppForegroundEvent
import com.tencent.kandian.base.app.ui.BaseChannelFragment
import com.tencent.kandian.base.view.widgets.CommonLoadingView
import com.tencent.kandian.base.view.widgets.RIJRecyclerView
import com.tencent.kandian.base.view.widgets.refreshable.DefaultRefreshLayout
import com.tencent.kandian.base.view.widgets.refreshable.RefreshableLayout
import com.tencent.kandian.biz.behavior.RIJUserBehavior
import com.tencent.kandian.biz.common.report.PageStayTimeMonitor
import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import com.tencent.kandian.biz.feeds.ArticleInfoViewModel
import com.tencent.kandian.biz.feeds.RIJFeedsHandlerClick
import com.tencent.kandian.biz.feeds.preload.RIJOnPrefetchListener
import com.tencent.kandian.biz.main.MainTabItemView
import com.tencent.kandian.biz.main.recommend.RIJOnScrollListener
import com.tencent.kandian.biz.main.recommend.RIJRecommendAdapter
import com.tencent.kandian.biz.main.recommend.RIJRecyclerViewPositionHelper
import com.tencent.kandian.biz.main.recommend.RIJSpaceItemDecoration
import com.tencent.kandian.biz.main.recommend.RecommendHeaderViewDataManager
import com.tencent.kandian.biz.report.RIJFeedsBeaconReporter
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config539
import com.tencent.kandian.repo.feeds.RIJFeedsFlowMode
import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoRefreshData
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.pts.utils.PTSDeviceUtil
import com.tencent.tkd.topicsdk.common.getActivity

class RecommendTabFragment : BaseChannelFragment(),
    RIJOnPrefetchListener, RIJRecyclerView.OnDrawCompleteListener {
    /**
     * Created with the fragment rather than with its view, and released in onDestroy.
     */
    var articleInfoModule: ArticleInfoViewModel = ArticleInfoViewModel()

    lateinit var recommendAdapter: RIJRecommendAdapter
    /**
     * Lets the youth-mode observer skip the value it receives first on subscription, so that only
     * later changes trigger a refresh.
     */
    var isFirstYoungModeChange = true
    lateinit var recycleView: RIJRecyclerView
    lateinit var loadingView: CommonLoadingView
    lateinit var refreshLayout: DefaultRefreshLayout

    /**
     * 预加载状态
     * 0： 没有预加载，或者完成预加载
     * 1: 开始预加载
     */
    var prefetchStatus: Int = 0

    override fun getBusinessDescription(): String = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.main_recommend_tab_fragment, container, false
        )
        // initUI must run first, because the observers that initData registers use
        // recommendAdapter, refreshLayout and loadingView, which initUI assigns.
        initUI(rootView)
        initData()
        RIJUserBehavior.enterTimeMillis = System.currentTimeMillis()
        return rootView
    }

    /**
     * Records the exit time and releases the view model before the superclass tears down the
     * fragment.
     */
    override fun onDestroy() {
        RIJUserBehavior.exitTimeMillis = System.currentTimeMillis()
        articleInfoModule.unInitialize()
        super.onDestroy()
    }

    /**
     * onRefreshBegin always requests the channel list. Only click-tab refreshes send tab loading
     * events, which onRefreshFinished pairs with a LOADED event. Cache-finish, youth-mode and
     * time-limit refreshes are reported as 1, and every other type, such as a manual pull or a tab
     * click, as 2.
     */
    private val refreshBeginListener = object : DefaultRefreshLayout.OnRefreshStateListener {
        override fun onRefreshBegin(refreshType: Int) {
            QLog.i(TAG, "onRefreshBegin tag=$refreshType")
            if (refreshType == RefreshableLayout.REFRESH_TYPE_CLICK_TAB) {
                LifecycleEventBus.sendEvent(
                    MainTabItemView.TabLoadingEvent(
                        1,
                        MainTabItemView.TabLoadingStatus.LOADING
                    )
                )
            }
            articleInfoModule.request0x68bChannelArticleList()
            RIJUserBehavior.setOperationFlag(RIJUserBehavior.REFRESH_OPERATION_BITMAP_FLAG)
            if (refreshType == RefreshableLayout.REFRESH_TYPE_LOAD_CACHE_FINISH ||
                refreshType == RefreshableLayout.REFRESH_TYPE_SETTING_YOUTH_MODE ||
                refreshType == RefreshableLayout.REFRESH_TYPE_AUTO_REFRESH_TIME_LIMIT
            ) {
                RIJFeedsBeaconReporter.feedsRefreshReport(1)
            } else {
                RIJFeedsBeaconReporter.feedsRefreshReport(2)
            }
        }

        override fun onLoadMoreBegin() {
            QLog.i(TAG, "onLoadMoreBegin")
            // Passes 2 here, while onPrefetchBegin passes 4 to the same call.
            articleInfoModule.loadMoreChannelArticleListFromServer(2)
            RIJFeedsBeaconReporter.feedsLoadMoreReport()
        }

        override fun onRefreshFinished(refreshType: Int) {
            QLog.i(TAG, "onRefreshFinished tag=$refreshType")
            if (refreshType == RefreshableLayout.REFRESH_TYPE_CLICK_TAB) {
                LifecycleEventBus.sendEvent(
                    MainTabItemView.TabLoadingEvent(
                        1,
                        MainTabItemView.TabLoadingStatus.LOADED
                    )
                )
            }
        }
    }

    /**
     * Handles full-refresh results. On failure or a null id list the adapter data is left
     * unchanged, but the refresh is still finished and the loading view is still hidden.
     */
    private val articleRefreshObserve: Observer<RIJArticleInfoRefreshData> = object : Observer<RIJArticleInfoRefreshData> {
        override fun onChanged(state: RIJArticleInfoRefreshData) {
            val articleSeqList = state.articleSeqList

            if (state.success && articleSeqList != null) {
                val list = articleInfoModule.articleInfoLocalRepo.covertArticleSeqList2BaseArticleList(state.channelID, articleSeqList)
                val articles = list.toMutableList()

                //判断是否需要适配刷新消息
                val refreshMsg = RecommendHeaderViewDataManager.refreshHeaderArticleInfo()
                // The header item goes in at index 0 so that it is the first row.
                if (refreshMsg != null) {
                    articles.add(0, refreshMsg)
                }

                recommendAdapter.recommendViewDataManager.data = articles
            }

            // Chains the startup: the cached list triggers autoRefresh, refreshBeginListener
            // requests the server list, and this observer runs again with isCacheData false.
            // prefetchStatus stays at 1 from initData, so prefetching waits for that server
            // result.
            if (state.isCacheData) {
                //如果只是从缓存中加载文章列表，则调用下拉刷新，然后预加载
                refreshLayout.autoRefresh(tag = RefreshableLayout.REFRESH_TYPE_LOAD_CACHE_FINISH)
                QLog.i(TAG, "articleRefreshObserve isCacheData prefetchStatus=$prefetchStatus")
            } else {
                //取消预加载的状态
                prefetchStatus = 0
                // Also calls finishRefresh, which ends the pull-to-refresh animation.
                configRefreshFinishText(state.success, articleSeqList)
                QLog.i(TAG, "articleRefreshObserve prefetchStatus=$prefetchStatus")
            }

            // Hidden on every delivery, whether it succeeded or failed, and whether the data came
            // from the cache or the server.
            loadingView.visibility = View.GONE
        }
    }

    /**
     * Handles load-more results. On success it assigns the converted list, with the header from
     * getHeaderArticleInfo rather than refreshHeaderArticleInfo, and then finishes the footer.
     */
    private val articleRefreshLoadMoreObserve: Observer<RIJArticleInfoRefreshData> = object : Observer<RIJArticleInfoRefreshData> {
        override fun onChanged(state: RIJArticleInfoRefreshData) {
            var isLoadMoreEnd = false
            if (state.success) {
                // The end is reached only when a successful response has a null list. An empty but
                // non-null list leaves load-more enabled.
                isLoadMoreEnd =
                    if (state.articleSeqList == null && state.success) true else false
                //只有Success为true，并且返回了加载更多数据，则通知recyclerView刷新数据
                state.articleSeqList?.let { seqList ->
                    val list = articleInfoModule.articleInfoLocalRepo.covertArticleSeqList2BaseArticleList(state.channelID, seqList)
                    val articles = list.toMutableList()

                    val refreshMsg = RecommendHeaderViewDataManager.getHeaderArticleInfo()
                    if (refreshMsg != null) {
                        articles.add(0, refreshMsg)
                    }

                    recommendAdapter.recommendViewDataManager.data = articles
                }
                // Once the end is reached, the footer stops offering load-more until it is enabled
                // again.
                refreshLayout.setEnableLoadMore(!isLoadMoreEnd)
                refreshLayout.finishLoadMore(true)
            } else {
                refreshLayout.finishLoadMore(false)
            }
            // Reset on both success and failure, so the next onPrefetchBegin can send another
            // request.
            prefetchStatus = 0
            QLog.i(TAG, "articleRefreshLoadMoreObserve prefetchStatus=$prefetchStatus")
        }
    }

    /**
     * The isInitialized guards make this a no-op if it is called before initUI has assigned the
     * views.
     */
    private fun autoRefresh(refreshType: Int) {
        if (this::recycleView.isInitialized) {
            recycleView.scrollToPosition(0)
        }
        if (this::refreshLayout.isInitialized) {
            refreshLayout.autoRefresh(tag = refreshType)
        }
    }

    /**
     * For a success with a non-empty list, the list size is formatted into the tip: for example, 8
     * ids gives a tip built with 8. Personal-recommend mode chooses a different tip string. A
     * success with a null or empty list, or a failure, shows the fail tip. Either way the refresh
     * is finished.
     */
    private fun configRefreshFinishText(isSuccess: Boolean, articleSeqList: List<Long>?) {
        if (isSuccess) {
            refreshLayout.finishText =
                if (null != articleSeqList && !articleSeqList.isEmpty()) {
                    if (RIJUserSettingUtils.isPersonalRecommend) {
                        String.format(resources.getString(R.string.readinjoy_article_refresh_recommend_tips), articleSeqList.size)
                    } else {
                        String.format(resources.getString(R.string.readinjoy_article_refresh_tips), articleSeqList.size)
                    }
                } else {
                    resources.getString(R.string.readinjoy_article_refresh_fail_tips)
                }
        } else {
            refreshLayout.finishText = resources.getString(R.string.readinjoy_article_refresh_fail_tips)
        }
        refreshLayout.finishRefresh()
    }

    override fun onSelected(fromScroll: Boolean) {
        //单击/滑动到该频道
        RIJUserBehavior.entryPath = if (fromScroll) RIJUserBehavior.ENTRY_PATH_SLIDE else RIJUserBehavior.ENTRY_PATH_CLICK
        // Refreshes only when the channel has been away longer than the configured limit.
        if (isLastExitChannelOverTimeLimit()) {
            autoRefresh(RefreshableLayout.REFRESH_TYPE_AUTO_REFRESH_TIME_LIMIT)
        }
    }

    override fun onChannelClick(isCurrentShowing: Boolean) {
        //点击频道按钮时
        if (isCurrentShowing) {
            autoRefresh(RefreshableLayout.REFRESH_TYPE_CLICK_TAB)
        }
    }

    override fun onChannelDoubleClick(isCurrentShowing: Boolean) {
        autoRefresh(RefreshableLayout.REFRESH_TYPE_CLICK_TAB)
    }

    /**
     * 距上次退出频道的时间是否超过自动刷新的时间限制
     */
    private fun isLastExitChannelOverTimeLimit(): Boolean {
        // The id passed to PageStayTimeMonitor depends on the home page mode.
        val tabUniqueId = if (RIJUserSettingUtils.getHomePageMode() == RIJUserSettingUtils.HomePageMode.DOUBLE) {
            "1002"
        } else {
            "1004"
        }

        val channelExistTimeInMs: Long? = PageStayTimeMonitor.getChannelLastExistTimeInMs(tabUniqueId)
        // With no recorded exit time the limit counts as exceeded, so the feed refreshes.
        if (channelExistTimeInMs == null) {
            return true
        }

        // The elapsed time is measured against SystemClock.uptimeMillis, so the stored time must
        // come from the same clock.
        val channelExitTime = SystemClock.uptimeMillis() - channelExistTimeInMs
        // The limit is in minutes, with AUTO_REFRESH_TIME_LIMIT_IN_MIN passed as the fallback
        // value.
        val refreshTImeLimit = RemoteConfig.get(Config539::class.java).autoRefreshTime(AUTO_REFRESH_TIME_LIMIT_IN_MIN)
        QLog.d(TAG, "refresh_time_limit = $refreshTImeLimit, tabUniqueId:$tabUniqueId, channelExitTime:$channelExitTime")
        // Converts minutes to milliseconds: a limit of 720 gives 720 * 60 * 1000 = 43,200,000 ms,
        // which is 12 hours.
        return channelExitTime > refreshTImeLimit * 60 * 1000
    }

    override fun onAppForeground(event: AppForegroundEvent) {
        if (isLastExitChannelOverTimeLimit()) {
            autoRefresh(RefreshableLayout.REFRESH_TYPE_AUTO_REFRESH_TIME_LIMIT)
        }
    }

    private fun initUI(rootView: View) {
        loadingView = rootView.findViewById(R.id.common_loading_view)
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        recycleView = rootView.findViewById(R.id.recycleView)

        recommendAdapter = RIJRecommendAdapter(requireContext(), articleInfoModule)
        // Negative positions are ignored, so only real adapter rows are handed to the click
        // handler.
        recommendAdapter.onItemClickListener = { view, i, _ ->
            if (i >= 0) {
                RIJFeedsHandlerClick.handleArticleItemClickFunc(view.getActivity(), recommendAdapter.getItem(i), recommendAdapter)
            }
        }

        val feedsFlowMode = RIJFeedsFlowMode.feedsFlowMode
        with(recycleView) {
            layoutManager = getLayoutManager(feedsFlowMode)
            // Draw-complete callbacks reach onDrawComplete, which preloads images after the data
            // changes.
            setOnDrawCompleteListener(this@RecommendTabFragment)
            // With no item animator, data updates are applied without change animations.
            itemAnimator = null
            adapter = recommendAdapter
            addOnScrollListener(
                RIJOnScrollListener(
                    this@RecommendTabFragment,
                    recommendAdapter.recommendViewDataManager.preloadImage,
                    recommendAdapter.recommendViewDataManager
                )
            )
            // In waterfall mode the list gets spacing decoration, and 2.5 dp margins are set on
            // the RecyclerView itself through RelativeLayout params.
            if (RIJFeedsFlowMode.isSupportWaterFallFeeds) {
                val itemWaterFallLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                addItemDecoration(RIJSpaceItemDecoration(5))
                itemWaterFallLayoutParams.leftMargin = PTSDeviceUtil.dp2pxInt(2.5f)
                itemWaterFallLayoutParams.rightMargin = PTSDeviceUtil.dp2pxInt(2.5f)
                itemWaterFallLayoutParams.topMargin = PTSDeviceUtil.dp2pxInt(2.5f)
                itemWaterFallLayoutParams.bottomMargin = PTSDeviceUtil.dp2pxInt(2.5f)
                layoutParams = itemWaterFallLayoutParams
            }
        }

        refreshLayout.setUseDefaultFooter(true)
        refreshLayout.setOnRefreshStateListener(refreshBeginListener)

        //首次回调不触发刷新
        RIJUserSettingUtils.youthModeLiveData.observe(viewLifecycleOwner) {
            // Each later change scrolls to the top and starts a youth-mode refresh; the first
            // delivery only clears the flag.
            if (!isFirstYoungModeChange) {
                QLog.i(TAG, "youth mode data change. isYouthMode: $it")
                recycleView.scrollToPosition(0)
                refreshLayout.autoRefresh(tag = RefreshableLayout.REFRESH_TYPE_SETTING_YOUTH_MODE)
            }
            isFirstYoungModeChange = false
        }
    }

    private fun getLayoutManager(feedsFlowMode: Int): RecyclerView.LayoutManager {
        // Mode 3 uses a two-column vertical staggered grid; every other mode uses a vertical
        // linear list.
        return if (feedsFlowMode == 3) {
            StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL
            )
        } else {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    /**
     * The observers are registered before the cache load so that the cached result reaches
     * articleRefreshObserve. Setting prefetchStatus to 1 blocks prefetching until the first server
     * or load-more result resets it.
     */
    private fun initData() {
        articleInfoModule.articleRefreshData.observe(viewLifecycleOwner, articleRefreshObserve)
        articleInfoModule.articleRefreshLoadMoreData.observe(viewLifecycleOwner, articleRefreshLoadMoreObserve)
        articleInfoModule.loadChannelArticleFromCache()
        articleInfoModule.articleInfoRepo.loadArticleReadInfoList()
        prefetchStatus = 1
    }

    override fun onPrefetchBegin() {
        QLog.i(TAG, "onPrefetchBegin prefetchStatus=$prefetchStatus")
        // Prefetches only when nothing is pending. Setting the status to 1 keeps repeated scroll
        // callbacks from sending duplicate requests.
        if (prefetchStatus == 0) {
            prefetchStatus = 1
            articleInfoModule.loadMoreChannelArticleListFromServer(4)
            RIJFeedsBeaconReporter.feedsLoadMoreReport()
        }
    }

    override fun onPrefetchEnd(): Boolean {
        // True when no prefetch request is waiting for its result.
        return prefetchStatus != 1
    }

    override fun onDrawComplete(recyclerView: RecyclerView) {
        // Runs only once per data change: the flag is cleared first, so later redraws do not
        // preload again.
        if (recommendAdapter.recommendViewDataManager.isDataChanged) {
            recommendAdapter.recommendViewDataManager.isDataChanged = false
            val positionHelper = RIJRecyclerViewPositionHelper(recyclerView)
            val lastVisiblePosition = positionHelper.findLastVisibleItemPosition()
            // Preloads preloadCount images starting after the last visible row; if the last
            // visible position is 5, preloading starts at 6.
            recommendAdapter.recommendViewDataManager.preloadImage.preloadImg(lastVisiblePosition + 1, recommendAdapter.recommendViewDataManager.preloadImage.preloadCount, recommendAdapter.recommendViewDataManager)
        }
    }

    companion object {
        private const val TAG = "RecommendTabFragment"
        /**
         * 12 * 60 = 720 minutes, which is 12 hours, used as the fallback refresh limit.
         */
        private const val AUTO_REFRESH_TIME_LIMIT_IN_MIN = 12 * 60
    }
}
