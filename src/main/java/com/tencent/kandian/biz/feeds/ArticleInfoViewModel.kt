/*
 * Exposes the channel-0 article feed to the UI and starts the feed's loads and reports. Cache
 * snapshots and server results arrive through the local repository's two LiveData streams. Two
 * mediators relay them, skipping nulls, to articleRefreshData for refreshes and
 * articleRefreshLoadMoreData for pages appended below. Each public method builds the request
 * parameters on the calling thread, then runs the repository call in viewModelScope, so it is
 * cancelled when the ViewModel is cleared. Both feed requests share the same recommendFlag steps,
 * and only the refresh path adds the first-launch flag.
 */
package com.tencent.kandian.biz.feeds

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.repo.feeds.RIJFeedsFlowMode
import com.tencent.kandian.repo.feeds.entity.DislikeParam
import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoLocalRepo
import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoRefreshData
import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoRepo
import com.tencent.kandian.repo.feeds.repo.Request0x68bParams

import kotlinx.coroutines.launch

class ArticleInfoViewModel : ViewModel() {

    /**
     * Taken from ReadInJoyLogicEngine, not created here.
     */
    val articleInfoRepo: RIJArticleInfoRepo = ReadInJoyLogicEngine.articleInfoRepo

    /**
     * Although lazy, this is read during construction by the field initialisers below, so it
     * resolves as soon as the ViewModel is built.
     */
    val articleInfoLocalRepo: RIJArticleInfoLocalRepo by lazy {
        articleInfoRepo.articleInfoLocalRepo
    }

    private val localRefreshData = articleInfoLocalRepo.refreshData
    private val localRefreshLoadMoreData = articleInfoLocalRepo.refreshLoadMoreData

    /**
     * Forwards only non-null values, so observers never receive null from the local refresh
     * stream.
     */
    private val _articleRefreshData = MediatorLiveData<RIJArticleInfoRefreshData>().apply {
        addSource(localRefreshData) {
            if (it != null) {
                setValue(it)
            }
        }
    }
    /**
     * Same null filter as above, for the stream that carries appended pages.
     */
    private val _articleRefreshLoadMoreData = MediatorLiveData<RIJArticleInfoRefreshData>().apply {
        addSource(localRefreshLoadMoreData) {
            if (it != null) {
                setValue(it)
            }
        }
    }

    val articleRefreshData: MutableLiveData<RIJArticleInfoRefreshData>
        get() = _articleRefreshData

    val articleRefreshLoadMoreData: MutableLiveData<RIJArticleInfoRefreshData>
        get() = _articleRefreshLoadMoreData

    /**
     * 是否第一次启动
     */
    private fun isFirstLaunchApp(): Boolean {
        // Defaults to true when the key was never stored.
        val isFirstStart = LocalConfig.getBoolean("isFirstRequest", true)
        if (isFirstStart) {
            // Clears the flag on the first read, so only the first call ever returns true. Calling
            // this method has a side effect, which is why it is called only while building a
            // refresh request.
            LocalConfig.setBoolean("isFirstRequest", false)
        }
        return isFirstStart
    }

    /**
     * 获取第一次启动的RecommendFlag
     */
    private fun getFirstLaunchAppRecommendFlag(): Int {
        return 2097152
    }

    /**
     * 刷新数据：从本地缓存获取快照数据
     */
    fun loadChannelArticleFromCache() {
        viewModelScope.launch {
            // Channel 0, the same channel that every request in this class uses.
            articleInfoLocalRepo.loadChannelArticleInfoFromCache(0)
        }
    }

    /**
     * 加载更多数据：从Server拉取数据
     */
    fun loadMoreChannelArticleListFromServer(reqType: Int) {
        // Paging continues from the smallest sequence already held locally. That value is sent as
        // beginRecommendSeq, and endRecommendSeq is left at -1.
        val minRecommendSeq =  articleInfoLocalRepo.getMinRecommendSeq(0)

        val request0x68bParams =
            Request0x68bParams
        request0x68bParams.channelID = 0
        request0x68bParams.reqDeletedArticleList = false
        request0x68bParams.reqTopicList = false
        request0x68bParams.articleListFrom = 0
        request0x68bParams.reqVideoList = true
        request0x68bParams.reqPictureList = true
        request0x68bParams.needForceSetTop = true
        // A load-more request sends no current article list and asks for no deleted-article list,
        // unlike the refresh request below.
        request0x68bParams.currentArticleList = null
        request0x68bParams.beginRecommendSeq = minRecommendSeq
        request0x68bParams.endRecommendSeq = -1
        request0x68bParams.reqType = reqType
        request0x68bParams.notifyType = request0x68bParams.NOTIFY_GET_CHANNEL_ARTICLE_LIST
        request0x68bParams.recommendFlag = 32785
        // Youth mode and waterfall mode each OR their own bits into the base flag, so either, both
        // or neither may be set.
        if (RIJUserSettingUtils.isYouthMode) {
            request0x68bParams.recommendFlag = request0x68bParams.recommendFlag or RIJUserSettingUtils.recommendFlag
        }
        if ((RIJFeedsFlowMode.feedsFlowMode == RIJFeedsFlowMode.FLOW_MODE_WATERFALL)) {
            request0x68bParams.recommendFlag =
                request0x68bParams.recommendFlag or RIJFeedsFlowMode.recommendFlag
        }
        request0x68bParams.feedsFlowMode = RIJFeedsFlowMode.feedsFlowMode

        viewModelScope.launch {
            articleInfoRepo.request0x68bChannelArticleListFromServer(request0x68bParams)
        }
    }

    /**
     * 网络请求负反馈列表
     */
    fun request0x46fSendDislikeArticles(dislikeParam: DislikeParam) {
        // The server call takes a list, so the single item is wrapped.
        val dislikeParamList = arrayListOf(dislikeParam)
        viewModelScope.launch {
            articleInfoRepo.request0x46fSendDislikeArticles(kdId, dislikeParamList)
        }
    }

    /**
     * 网络拉文章列表
     */
    fun request0x68bChannelArticleList() {
        // The current ids are sent along with the request, and reqDeletedArticleList is true. This
        // lets the server report which of these articles were deleted.
        val currentArticleList = articleInfoLocalRepo.getChannelArticleIdList(0)
        val maxRecommendSeq = articleInfoLocalRepo.getMaxRecommendSeq(0)

        val request0x68bParams =
            Request0x68bParams
        request0x68bParams.channelID = 0
        request0x68bParams.reqDeletedArticleList = true
        request0x68bParams.currentArticleList = currentArticleList?.toMutableList()
        request0x68bParams.reqTopicList = false
        request0x68bParams.articleListFrom = 0
        request0x68bParams.reqVideoList = true
        request0x68bParams.reqPictureList = true
        request0x68bParams.needForceSetTop = true
        request0x68bParams.reqType = 3
        request0x68bParams.notifyType = request0x68bParams.NOTIFY_GET_CHANNEL_ARTICLE_LIST
        request0x68bParams.beginRecommendSeq = -1
        // Asks for articles after the newest one held locally. For example, with no local data the
        // max is -1, so this sends 0; with a max of 41 it sends 42.
        request0x68bParams.endRecommendSeq =
            if (maxRecommendSeq == -1L) 0 else maxRecommendSeq + 1
        request0x68bParams.recommendFlag = 32785
        if (RIJUserSettingUtils.isYouthMode) {
            request0x68bParams.recommendFlag = request0x68bParams.recommendFlag or RIJUserSettingUtils.recommendFlag
        }
        if ((RIJFeedsFlowMode.feedsFlowMode == RIJFeedsFlowMode.FLOW_MODE_WATERFALL)) {
            request0x68bParams.recommendFlag =
                request0x68bParams.recommendFlag or RIJFeedsFlowMode.recommendFlag
        }
        // The extra flag is ORed in only on the first request after install, because
        // isFirstLaunchApp flips the stored flag.
        if (isFirstLaunchApp()) {
            request0x68bParams.recommendFlag =
                request0x68bParams.recommendFlag or getFirstLaunchAppRecommendFlag()
        }
        request0x68bParams.feedsFlowMode = RIJFeedsFlowMode.feedsFlowMode

        viewModelScope.launch {
            articleInfoRepo.request0x68bChannelArticleListFromServer(request0x68bParams)
        }
    }

    /**
     * Clears both repositories. The remote one comes from ReadInJoyLogicEngine, not from this
     * ViewModel.
     */
    fun unInitialize() {
        articleInfoRepo.clear()
        articleInfoLocalRepo.clear()
    }
}
