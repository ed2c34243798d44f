/*
 * Tracks exposed articles per channel, keyed by each article's innerUniqueID (the rowkey), and
 * writes each update to the local DB through RIJArticleInfoLocalDBRepo. Channel 0 can be seeded
 * once from the DB. filterRealExposureArticle then uses the channel-0 map to drop already exposed
 * articles from an incoming list in place. clear resets both the maps and the loaded flag, so the
 * next channel-0 load reads the DB again.
 */
package com.tencent.kandian.repo.feeds.repo

import android.text.TextUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.ArticleExposureInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class RIJArticleInfoExposureCache {

    var TAG = "RIJArticleInfoExposureCache"

    // key: channelId, value: map(key=rowkey, value=ArticleExposureInfo)
    private val mChannelArticleExposureInfoMap : LinkedHashMap<Int, ConcurrentMap<String, ArticleExposureInfo>> = LinkedHashMap()

    /**
     * Set once a channel-0 DB load finishes; only clear resets it.
     */
    private var mHasLoadedFromDB = false

    /**
     * The channel map is created before the null/empty check. Even a rejected call leaves a map,
     * which loadArticleExposureInfoFromDB later merges with the DB records.
     */
    fun updateArticleExposureInfo(channelID: Int, articleInfo: AbsBaseArticleInfo?) {
        var exposureInfoMap = mChannelArticleExposureInfoMap[channelID]
        if (exposureInfoMap == null) {
            exposureInfoMap = ConcurrentHashMap()
            //生成一个ArticleInfo的ConcurrentHashMap,更新到相应的channel里
            mChannelArticleExposureInfoMap[channelID] = exposureInfoMap
        }
        if (articleInfo == null || TextUtils.isEmpty(articleInfo.innerUniqueID)) {
            return
        }
        // An existing record is reused, otherwise one is built from the article. Either way it is
        // written to the map and the DB, so repeated calls save the same record again.
        val exposureInfo = if (exposureInfoMap.containsKey(articleInfo.innerUniqueID)) {
            exposureInfoMap[articleInfo.innerUniqueID]
        } else {
            ArticleExposureInfo.createExposureInfoFromArticle(articleInfo)
        }
        if (exposureInfo != null) {
            exposureInfoMap[articleInfo.innerUniqueID!!] = exposureInfo
            RIJArticleInfoLocalDBRepo.updateArticleExposureInfoToDB(exposureInfo)
        }
    }

    /**
     * Only channel 0 is loaded, and only once.
     */
    suspend fun loadArticleExposureInfoFromDB(channelID: Int) {
        if (channelID != 0) {
            return
        }
        if (mHasLoadedFromDB) {
            QLog.d(TAG, 2, "loadArticleExposureInfoFromDB has loaded!")
            return
        }
        // Suspends on the DB read; records with an empty rowkey are dropped below.
        val exposureInfoList = RIJArticleInfoLocalDBRepo.loadArticleExposureInfoFromDB(channelID)
        //读取DB后合并缓存中已有的记录，缓存中的内容优先
        val newExposureInfoMap = ConcurrentHashMap<String, ArticleExposureInfo>()
        for (articleExposureInfo in exposureInfoList) {
            if (!TextUtils.isEmpty(articleExposureInfo.rowkey)) {
                newExposureInfoMap[articleExposureInfo.rowkey] = articleExposureInfo
            }
        }
        val existCacheExposureInfoMap = mChannelArticleExposureInfoMap[channelID]
        if (existCacheExposureInfoMap != null && existCacheExposureInfoMap.size > 0) {
            // Adding cached entries after the DB records lets them overwrite DB records with the
            // same rowkey.
            newExposureInfoMap.putAll(existCacheExposureInfoMap)
        }
        mChannelArticleExposureInfoMap[channelID] = newExposureInfoMap
        mHasLoadedFromDB = true
    }

    /**
     * Only channel 0 is filtered. An article is removed when its rowkey is in the map,
     * isNeeaRealExposureFilter is true and mAbandonRepeatFlag is not 1. Matches are collected
     * during the loop and removed after it, so indices stay valid while iterating.
     */
    fun filterRealExposureArticle(channelID: Int, articleInfos: ArrayList<AbsBaseArticleInfo>?) {
        if (articleInfos.isNullOrEmpty()) {
            return
        }
        if (channelID != 0) {
            return
        }
        val exposureInfoMap = mChannelArticleExposureInfoMap[channelID] ?: return
        var removedArticleList:MutableList<AbsBaseArticleInfo>? = null
        var article: AbsBaseArticleInfo
        for (j in articleInfos.indices) {
            article = articleInfos[j]
            val rowKey = article.innerUniqueID
            if (!TextUtils.isEmpty(rowKey) && exposureInfoMap.containsKey(rowKey)) {
                if (article.isNeeaRealExposureFilter && article.mAbandonRepeatFlag != 1) {
                    if (removedArticleList == null) {
                        removedArticleList = mutableListOf()
                    }
                    removedArticleList.add(article)
                    QLog.d(TAG, 2, "[filterRealExposureArticle] 文章已真实曝光，需去重: $article, exposureInfo : ${exposureInfoMap[rowKey]}")
                } else {
                    QLog.d(TAG, 2, "[filterRealExposureArticle] isReplaceFlag is true or isNeedRealExposureFilter flag is false, " +
                        "articleID =${article.mArticleID}")
                }
            }
        }
        removedArticleList?.let {
            articleInfos.removeAll(it)
        }
    }

    fun clear() {
        mChannelArticleExposureInfoMap.clear()
        mHasLoadedFromDB = false
    }

    /**
     * Returns the live map, not a copy.
     */
    fun getExposureArticleMap(channelId: Int): ConcurrentMap<String, ArticleExposureInfo>? {
        return mChannelArticleExposureInfoMap[channelId]
    }

}
