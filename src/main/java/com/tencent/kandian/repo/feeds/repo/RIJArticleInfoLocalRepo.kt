/*
 * Keeps each channel's articles, exposure info and top cookie in three caches, and reports results
 * to observers through two LiveData streams: one for refreshes and one for load-more pages. A
 * network response enters onGetChannelArticleList, where the articles are pre-parsed before the
 * uiThread block runs. Inside that block the top cookie is stored and the response goes to the
 * refresh handler or the load-more handler. Each handler updates articleInfoCache and then posts
 * the channel's sequence list read back from the cache. loadChannelArticleInfoFromCache uses the
 * refresh stream too, with isCacheData set to true so observers can tell cached data from network
 * data.
 */
package com.tencent.kandian.repo.feeds.repo

import androidx.lifecycle.MutableLiveData

import com.tencent.kandian.biz.article.natives.ArticleDetailNativePreloader
import com.tencent.kandian.biz.main.recommend.RecommendHeaderViewDataManager
import com.tencent.kandian.glue.ptslite.PTSLitePreLayoutHandler
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.common.RIJPreParseData
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.thread.uiThread

class RIJArticleInfoLocalRepo(private val articleInfoRepo: RIJArticleInfoRepo) {
    private val TAG = "RIJArticleInfoRepo"

    /**
     * Receives both cached loads and network refresh results, so observers must check isCacheData
     * to tell them apart.
     */
    private val _refreshData = MutableLiveData<RIJArticleInfoRefreshData>()
    val refreshData = _refreshData

    /**
     * Receives only load-more results, both successes and failures.
     */
    private val _refreshLoadMoreData = MutableLiveData<RIJArticleInfoRefreshData>()
    val refreshLoadMoreData = _refreshLoadMoreData

    private var isReservedCacheFlag = false

    //文章信息缓存
    private val articleInfoCache = RIJArticleInfoCache()

    //文章曝光度缓存
    private val articleInfoExposureCache = RIJArticleInfoExposureCache()

    //频道TopCookie信息缓存
    private val channelTopCookieCache = RIJChannelTopCookieCache()

    fun updateArticleExposureInfo(channelID: Int, articleInfo: AbsBaseArticleInfo?) {
        articleInfoExposureCache.updateArticleExposureInfo(channelID, articleInfo)
    }

    fun covertArticleSeqList2BaseArticleList(channelID: Int, articleSeqList: List<Long>?): List<AbsBaseArticleInfo> {
        return articleInfoCache.covertArticleSeqList2BaseArticleList(channelID, articleSeqList)
    }

    fun loadChannelArticleSeqListToCache(channelID: Int, articleInfoList: List<AbsBaseArticleInfo>?):List<Long> {
       return articleInfoCache.loadChannelArticleSeqListToCache(channelID, articleInfoList)
    }

    /**
     * Posts whatever the cache holds, always with success true and noMoreData false. The articles
     * are converted only so they can be pre-parsed before observers render them. setValue needs
     * the main thread, so the caller must already be on it.
     */
    fun loadChannelArticleInfoFromCache(channelID: Int) {
        val seqList = articleInfoCache.getChannelArticleSeqList(channelID)
        val articleInfoList = articleInfoCache.covertArticleSeqList2BaseArticleList(channelID, seqList)
        preHandleArticleInfo(articleInfoList)
        val result = RIJArticleInfoRefreshData(true, channelID, seqList,false)
        result.isCacheData = true
        _refreshData.setValue(result)
    }

    /**
     * 网络请求回来之后对数据进行处理
     * */
    suspend fun onGetChannelArticleList(
            success: Boolean,
            channelID: Int,
            noMoreData: Boolean,
            articleInfoList: List<AbsBaseArticleInfo>?,
            beginRecommendSeq: Long,
            endRecommendSeq: Long,
            deletedArticleInfoList: List<AbsBaseArticleInfo>?,
            setTopCookie: ByteArray?,
            refreshChannel: Boolean
    ) {
        // Pre-parsing and preloading run before the uiThread block, so that work stays out of the
        // UI-thread section.
        preHandleArticleInfo(articleInfoList)
        if (articleInfoList != null) {
            ArticleDetailNativePreloader.preload(articleInfoList)
        }

        /**
         * 拜访所有的中间操作之后，回到主线程，对UI进行回显
         *
         * */
        uiThread {
            QLog.d(TAG, "onGetChannelArticleList refreshChannel:$refreshChannel")
            //更新cookie信息
            channelTopCookieCache.updateChannelTopCookie(channelID, setTopCookie)
            //对数据进行回显
            if (success) {
                if (refreshChannel) {
                    handleRefreshChannel(
                            success, channelID, noMoreData,
                            articleInfoList, deletedArticleInfoList
                    )
                } else {
                    handleLoadMore(success, channelID, articleInfoList)
                }
            } else if(refreshChannel){
                QLog.d(TAG, "refreshChannel onGetChannelArticleList failed!")
                _refreshData.setValue(RIJArticleInfoRefreshData(false, channelID, null, false))
            }else{
                QLog.d(TAG, "loadMore onGetChannelArticleList failed!")
                _refreshLoadMoreData.setValue(
                        RIJArticleInfoRefreshData(false, channelID, null, false))
            }
        }
    }

    private fun preHandleArticleInfo(articleInfoList: List<AbsBaseArticleInfo>?) {
        // The header article is pre-parsed on every call, before the list itself.
        RIJPreParseData.preParseProteusItemData(RecommendHeaderViewDataManager.getHeaderArticleInfo())
        PTSLitePreLayoutHandler.preHandleArticleInfo(RecommendHeaderViewDataManager.getHeaderArticleInfo())

        RIJPreParseData.preParseProteusItemData(articleInfoList)
        PTSLitePreLayoutHandler.preHandleArticleInfo(articleInfoList)
    }


    private fun handleLoadMore(
            success: Boolean,
            channelId: Int,
            articleInfoList: List<AbsBaseArticleInfo>?
    ) {
        // This check posts a failure on the load-more stream.
        if (!success) {
            _refreshLoadMoreData.setValue(RIJArticleInfoRefreshData(false, channelId, null,false))
            return
        }
        // A null page counts as success with noMoreData true and no sequence list.
        if (articleInfoList == null) {
            _refreshLoadMoreData.setValue(RIJArticleInfoRefreshData(true, channelId, null, true))
            return
        }
        // The page is merged into the cache. The posted list is the channel's whole sequence list
        // read back after the save, not only the new page. An empty page is saved too, and it sets
        // noMore to true.
        articleInfoCache.saveChannelArticleInfoList(channelId,articleInfoList)
        val noMore = articleInfoList.isEmpty()
        val recommendSeqList = articleInfoCache.getChannelArticleSeqList(channelId)
        _refreshLoadMoreData.setValue(RIJArticleInfoRefreshData(success, channelId, recommendSeqList, noMore))
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "handleLoadMore, success = $success, recommendSeqList = $recommendSeqList, noMoreData =$noMore")
        }
    }

    private fun handleRefreshChannel(
            success: Boolean,
            channelId: Int,
            noMoreData: Boolean,
            articleInfoList: List<AbsBaseArticleInfo>?,
            deletedArticleInfoList: List<AbsBaseArticleInfo>?)
    {
        // The cache is changed first, so the sequence list read next reflects this response.
        handleRefreshChannelOnSuccess(channelId,noMoreData,articleInfoList,deletedArticleInfoList)
        val recommendSeqList = articleInfoCache.getChannelArticleSeqList(channelId)
        _refreshData.setValue(RIJArticleInfoRefreshData(success, channelId, recommendSeqList, noMoreData))
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "handleRefreshChannel, success = $success, recommendSeqList = $recommendSeqList, noMoreData =$noMoreData")
        }
    }

    /**
     * 刷新频道，并且成功返回
     * */
    private fun handleRefreshChannelOnSuccess(
            channelId: Int,
            noMoreData: Boolean,
            articleInfoList: List<AbsBaseArticleInfo>?,
            deletedArticleInfoList: List<AbsBaseArticleInfo>?
    ) {
        // 更新所有 articleInfo 的刷新时间
        articleInfoList?.let {
            // One timestamp, in epoch milliseconds stored as a string, is shared by every article
            // in the response.
            val refreshTime = System.currentTimeMillis()
            it.forEach { absBaseArticleInfo ->
                absBaseArticleInfo.mRefreshTime = refreshTime.toString()
            }
        }
        articleInfoCache.isRefresh = true

        //本次数据为最后一条，保存本次文章
        if (noMoreData) {
            // On the last page, the new articles are merged with those already cached, and the
            // discarded ones are then removed.
            articleInfoCache.saveChannelArticleInfoList(channelId, articleInfoList)
            /**
             *将本次获得的所有的废弃文章删除
             * */
            articleInfoCache.deleteChannelArticleList(channelId, deletedArticleInfoList)

        } else {
            //返回的新的列表不为空，删除cache，保存最新的列表
            if(!articleInfoList.isNullOrEmpty()){
                isReservedCacheFlag = false
                articleInfoCache.getChannelArticleInfoList(channelId)
                        .let { articleInfos ->
                            PTSLitePreLayoutHandler.destroy(articleInfos)
                    articleInfoCache.clearChannelArticleInfo(channelId)
                }
                articleInfoCache.saveChannelArticleInfoList(channelId, articleInfoList)
            }
        }
    }

    /**
     * These getters return the live instances, so any change made through them affects this repo's
     * state.
     */
    fun getArticleInfoCache() = articleInfoCache

    fun getArticleInfoExposureCache() = articleInfoExposureCache

    fun getChannelTopCookieCache() = channelTopCookieCache

    fun getArticleInfoRepo() = articleInfoRepo

    fun getChannelArticleIdList(channelID: Int): List<Long>? {
        return articleInfoCache.getChannelArticleIdList(channelID)
    }

    fun getMaxRecommendSeq(channelID: Int?): Long {
        return articleInfoCache.getMaxRecommendSeq(channelID)
    }

    fun getMinRecommendSeq(channelID: Int?): Long {
        return articleInfoCache.getMinRecommendSeq(channelID)
    }

    //删除过期文章
    fun deleteChannelArticle(channelID: Int, deletedArticleInfoList: List<AbsBaseArticleInfo>) {
        articleInfoCache.deleteChannelArticleList(channelID, deletedArticleInfoList)
    }

    /**
     * Only the caches are reset. The last values held by the two LiveData streams stay as they
     * are.
     */
    fun clear(){
        channelTopCookieCache.clear()
        articleInfoExposureCache.clear()
        articleInfoCache.clear()
    }
}
