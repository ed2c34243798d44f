/*
 * Caches feed articles per channel ID, where each channel holds a concurrent map from recommend
 * sequence to article, so a sequence maps to at most one article per channel. Incoming lists go
 * through loadChannelArticleSeqListToCache, which drops repeated article IDs and sequences
 * (sub-articles included). It then calls saveChannelArticleInfoList, which stores each article via
 * saveArticleInfo and, for channel 0 after a refresh, trims the cache to the 30 highest sequences.
 * Readers fetch by sequence, list a channel sorted by descending sequence, or derive ID and
 * sequence lists from that sorted list. Every access to the outer channel map happens inside its
 * own monitor, while work on an inner map runs outside it.
 */
package com.tencent.kandian.repo.feeds.repo

import android.text.TextUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import java.util.concurrent.ConcurrentHashMap

class RIJArticleInfoCache {

    val TAG = "RIJArticleInfoCache"

    /**
     * Only the inner maps are ConcurrentHashMap. The outer LinkedHashMap is accessed only while
     * holding its own monitor.
     */
    val mChannelID2ArticleInfoMap: LinkedHashMap<Int, ConcurrentHashMap<Long, AbsBaseArticleInfo>> = LinkedHashMap()
    /**
     * Trimming of channel 0 keeps this many entries, namely those with the highest recommend
     * sequences.
     */
    private val CACHE_RESERVED_NUM = 30

    private var isReservedCacheFlag = false
    /**
     * Set by callers; the next saveChannelArticleInfoList for channel 0 resets it to false and may
     * trim the cache.
     */
    var isRefresh = false

    /**
     * Returns false only for a null article, otherwise true even when the article is not stored.
     * The channel's inner map is created on first use under the outer lock.
     */
    fun saveArticleInfo(channelID: Int, articleInfo: AbsBaseArticleInfo?): Boolean {
        if (articleInfo == null) {
            return false
        }
        val hashMap = synchronized(mChannelID2ArticleInfoMap) {
            mChannelID2ArticleInfoMap.getOrPut(channelID) {
                //生成一个ArticleInfo的ConcurrentHashMap,更新到相应的channel里
                ConcurrentHashMap<Long, AbsBaseArticleInfo>()
            }
        }
        var isDupArticle = false
        val articleRecommendSeq2Compare = hashMap[articleInfo.mRecommendSeq]
        if (articleRecommendSeq2Compare != null) {
            // An existing entry under the same sequence is kept when mAbandonRepeatFlag is 0; any
            // other flag value lets the new article replace it.
            isDupArticle = articleInfo.mAbandonRepeatFlag == 0
            QLog.d(
                TAG,
                "saveArticleInfo, article duplicated, article been channelID=" + channelID + ", articleID=" + articleInfo.mArticleID +
                    "，seq=" + articleInfo.mRecommendSeq + ", isDupArticle =" + isDupArticle + "，title = " + articleInfo.mTitle
            )
        }
        // 发现相同的New article，那么判断是否进行替换
        if (!isDupArticle) {
            hashMap[articleInfo.mRecommendSeq] = articleInfo
        }
        return true
    }

    /**
     * Rejects channel -1 and null or empty lists with false. Trimming runs only for channel 0 with
     * isRefresh set; e.g. with 45 entries after saving, deleteSpecifiedSizeCache drops the 15
     * lowest sequences.
     */
    fun saveChannelArticleInfoList(channelID: Int, articleInfoList: List<AbsBaseArticleInfo>?): Boolean {
        if (channelID == -1 || articleInfoList == null || articleInfoList.isEmpty()) {
            return false
        }
        for (tempArticleInfo in articleInfoList) {
            saveArticleInfo(channelID, tempArticleInfo)
        }
        //清理缓存
        if (channelID == 0 && isRefresh) {
            // Reset before the size check, so one refresh triggers at most one trim.
            isRefresh = false
            val currentChannelArticleInfoList = synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap[channelID] }
            if ((currentChannelArticleInfoList?.size ?: 0) > CACHE_RESERVED_NUM) {
                deleteSpecifiedSizeCache(channelID)
            }
        }
        return true
    }

    /**
     * 加载channelid对应的seq列表到map cache中
     *
     * @param channelID
     * @param articleInfoList
     */
    fun loadChannelArticleSeqListToCache(channelID: Int, articleInfoList: List<AbsBaseArticleInfo>?): List<Long> {
        if (articleInfoList == null || articleInfoList.isEmpty())
            return ArrayList()
        val articleSeqList: MutableList<Long> = ArrayList()
        val articleInfoNeedSaveList: MutableList<AbsBaseArticleInfo> = ArrayList()

        val articleIDSet = HashSet<Long>()
        val articleSeqSet = HashSet<Long>()
        // First seen wins: an article is skipped if its ID or any sub-article ID was already seen,
        // else if its sequence or any sub-article sequence was. Values added to the sets before a
        // rejection stay there, so a later article sharing them is skipped too.
        for (articleInfo in articleInfoList) {
            if (!articleIDSet.add(articleInfo.mArticleID) || filterSubArticleID(articleIDSet, articleInfo.mSubArticleList)) {
                QLog.d(
                    TAG,
                    "loadChannelArticleSeqList articleID duplicated, seq = " + articleInfo.mRecommendSeq
                        + "articleID = " + articleInfo.mArticleID
                )
            } else if (!articleSeqSet.add(articleInfo.mRecommendSeq) || filterSubArticleSeq(articleSeqSet, articleInfo.mSubArticleList)) {
                QLog.d(
                    TAG,
                    "loadChannelArticleSeqList articleRecommendSeq duplicated, seq = " + articleInfo.mRecommendSeq
                        + "articleID = " + articleInfo.mArticleID
                )
            } else {
                articleSeqList.add(articleInfo.mRecommendSeq)
                articleInfoNeedSaveList.add(articleInfo)
            }
        }
        // Only the kept articles are stored; the returned sequences follow input order, not the
        // cache's sorted order.
        saveChannelArticleInfoList(channelID, articleInfoNeedSaveList)
        return articleSeqList
    }

    /**
     * Adds each sub-article ID to the shared set and returns true at the first one already
     * present; IDs added before that point remain in the set. A null list means no conflict.
     */
    fun filterSubArticleID(articleIDSet: HashSet<Long>, subArticleInfoList: List<AbsBaseArticleInfo>?): Boolean {
        if (subArticleInfoList == null) {
            return false
        }
        for (subArticleInfo in subArticleInfoList) {
            if (!articleIDSet.add(subArticleInfo.mArticleID)) {
                return true
            }
        }
        return false
    }

    /**
     * Same as filterSubArticleID, but over recommend sequences.
     */
    fun filterSubArticleSeq(articleSeqSet: HashSet<Long>, subArticleInfoList: List<AbsBaseArticleInfo>?): Boolean {
        if (subArticleInfoList == null) {
            return false
        }
        for (subArticleInfo in subArticleInfoList) {
            if (!articleSeqSet.add(subArticleInfo.mRecommendSeq)) {
                return true
            }
        }
        return false
    }

    /**
     * 根据Channelid获取缓存的key-ArticleInfo键值对
     *
     * @param channelId
     * @return
     */
    fun getArticleInfoMap(channelId: Int): ConcurrentHashMap<Long, AbsBaseArticleInfo>? {
        // Returns the live inner map, so changes made by callers go straight into the cache.
        return synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap[channelId] }
    }

    /**
     * 从频道缓存中删除与articleList中文章id相同的文章
     *
     */
    fun deleteChannelArticleList(
        channelID: Int,
        articleList: List<AbsBaseArticleInfo>?
    ) {
        if (articleList == null || articleList.isEmpty()) {
            return
        }
        QLog.d(TAG, "deleteChannelArticleList channelID = $channelID articleList")

        val channelArticleInfoMap = synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap[channelID] } ?: return

        val stringBuilder = StringBuilder()
        // Each requested article is matched by article ID with a linear scan of the channel, and
        // only the first match is removed, using its cached sequence as the key.
        for (articleInfo in articleList) {
            var foundArticleInfo: AbsBaseArticleInfo? = null
            for ((_, cacheArticleInfo) in channelArticleInfoMap) {
                if (cacheArticleInfo.mArticleID == articleInfo.mArticleID) {
                    foundArticleInfo = cacheArticleInfo
                    break
                }
            }
            if (foundArticleInfo == null) {
                stringBuilder.append(
                    "deleteChannelArticleList connot find channelId=" + channelID
                        + " ArticleInfo with recommendSeq=" + articleInfo.mRecommendSeq
                        + " with articleID=" + articleInfo.mArticleID
                )
            } else {
                channelArticleInfoMap.remove(foundArticleInfo.mRecommendSeq)
                if (stringBuilder.isNotEmpty()) {
                    QLog.d(TAG, stringBuilder.toString())
                }
            }
        }
    }

    /**
     * 根据articleSeqList 反查出对应的articleInfo列表
     *
     * @param channelID
     * @param articleSeqList
     * @return
     */
    fun covertArticleSeqList2BaseArticleList(channelID: Int, articleSeqList: List<Long>?): List<AbsBaseArticleInfo> {
        // Sequences with no cached article in the channel are skipped, so the result can be
        // shorter than the input; order follows the input.
        val articleInfoList = ArrayList<AbsBaseArticleInfo>()
        if (articleSeqList == null || articleSeqList.isEmpty()) {
            return articleInfoList
        }
        for (seq in articleSeqList) {
            val articleInfo = getChannelArticleInfo(channelID, seq)
            if (articleInfo != null) {
                articleInfoList.add(articleInfo)
            }
        }
        return articleInfoList
    }

    /**
     * Sorts keys ascending and removes the first (size - 30) of them, keeping the highest
     * sequences. The !! relies on the caller having just found a map for this channel.
     */
    private fun deleteSpecifiedSizeCache(channelID: Int) {
        val tempHashMap = synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap[channelID] }!!
        val keySet = tempHashMap.keys
        val keyArrayList = ArrayList(keySet)
        keyArrayList.sort()
        val deleteNum = keyArrayList.size - CACHE_RESERVED_NUM
        if (deleteNum > 0) {
            for (i in 0 until deleteNum) {
                tempHashMap.remove(keyArrayList[i])
            }
        }
    }

    /**
     * Channel 0 is never removed here; clearChannelArticleInfo has no such guard.
     */
    fun deleteSpecifiedChannelCache(channelID: Int) {
        if (channelID != 0) {
            synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap.remove(channelID) }
        }
    }

    /**
     * Returns null for a missing or empty channel. Entries are copied into a new list, so sorting
     * does not touch the cache, and the null check skips entries removed between key iteration and
     * lookup.
     */
    fun getChannelArticleInfoList(channelID: Int): List<AbsBaseArticleInfo>? {
        val tempChannelArticleInfoMap = synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap[channelID] } ?: return null
        if (tempChannelArticleInfoMap.isEmpty()) {
            return null
        }
        //拷贝到List中
        val articleInfoList = ArrayList<AbsBaseArticleInfo>(tempChannelArticleInfoMap.size)
        for (seq in tempChannelArticleInfoMap.keys) {
            val articleInfo = tempChannelArticleInfoMap[seq]
            if (articleInfo != null) {
                articleInfoList.add(articleInfo)
            }
        }
        //做一次降序排列
        articleInfoList.sortWith { o1: AbsBaseArticleInfo, o2: AbsBaseArticleInfo ->
            when {
                o1.mRecommendSeq == o2.mRecommendSeq -> 0
                o1.mRecommendSeq > o2.mRecommendSeq -> -1
                else -> 1
            }
        }
        return articleInfoList
    }

    fun getChannelArticleInfo(channelID: Int?, recommendSeq: Long): AbsBaseArticleInfo? {
        // channelID is nullable; a null key finds no channel and gives null.
        val currentChannelHashMap = synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap[channelID] } ?: return null
        return currentChannelHashMap[recommendSeq]
    }

    fun getMaxRecommendSeq(channelID: Int?): Long {
        // Returns -1 both for a missing channel and for an empty one, since the scan starts at -1.
        val hashMap = synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap[channelID] } ?: return -1
        var maxRecommendSeq = -1L
        for (tempSeq in hashMap.keys) {
            if (tempSeq.toLong() > maxRecommendSeq) {
                maxRecommendSeq = tempSeq.toLong()
            }
        }
        return maxRecommendSeq.toLong()
    }

    fun getMinRecommendSeq(channelID: Int?): Long {
        // Returns -1 for a missing channel but Long.MAX_VALUE for an existing empty one, since the
        // scan starts there.
        val hashMap = synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap[channelID] } ?: return -1
        var minRecommendSeq = Long.MAX_VALUE
        for (tempSeq in hashMap.keys) {
            if (tempSeq.toLong() < minRecommendSeq) {
                minRecommendSeq = tempSeq.toLong()
            }
        }
        return minRecommendSeq.toLong()
    }

    /**
     * 获取频道全部文章id列表
     *
     * @param channelID
     * @return
     */
    fun getChannelArticleIdList(channelID: Int): List<Long>? {
        // Works on the descending sorted list, so for a repeated article ID the copy with the
        // highest sequence is kept and later ones are logged and skipped. The result holds article
        // IDs in that order.
        val articleInfoList = getChannelArticleInfoList(channelID)
        if (articleInfoList == null || articleInfoList.isEmpty()) {
            return null
        }
        val articleIDSet = HashSet<Long>()
        val articleSeqList: MutableList<Long> = ArrayList()
        for (baseArticleInfo in articleInfoList) {
            if (!articleIDSet.add(baseArticleInfo.mArticleID) || filterSubArticleID(articleIDSet, baseArticleInfo.mSubArticleList)) {
                QLog.d(
                    TAG,
                    "getChannelArticleSeqList 有重复文章， " +
                        "channelID = " + channelID + " , seq = " + baseArticleInfo.mRecommendSeq
                        + " articleID = " + baseArticleInfo.mArticleID + ", title = " + baseArticleInfo.mTitle
                )
            } else {
                articleSeqList.add(baseArticleInfo.mArticleID)
            }
        }
        return articleSeqList
    }

    /**
     * 获取频道全部文章recommendseq列表
     *
     * @param channelID
     * @return
     */
    fun getChannelArticleSeqList(channelID: Int): List<Long>? {
        // Same deduplication as getChannelArticleIdList, but returns sequences; the
        // highest-sequence copy of each article ID survives.
        val articleInfoList = getChannelArticleInfoList(channelID)
        if (articleInfoList == null || articleInfoList.isEmpty()) {
            return null
        }
        val articleSeqList: MutableList<Long> = ArrayList(articleInfoList.size)
        val articleIDSet = HashSet<Long>()
        for (baseArticleInfo in articleInfoList) {
            if (!articleIDSet.add(baseArticleInfo.mArticleID) || filterSubArticleID(articleIDSet, baseArticleInfo.mSubArticleList)) {
                QLog.i(TAG, "getChannelArticleSeqList 有重复文章， channelID = " + channelID +
                    ", seq = " + baseArticleInfo.mRecommendSeq + " ，articleID = " + baseArticleInfo.mArticleID)
            } else {
                articleSeqList.add(baseArticleInfo.mRecommendSeq)
            }
        }
        return articleSeqList
    }

    /**
     * 判断文章是不是来自主Feeds流
     * @param articleInfo
     * @return
     */
    fun isArticleFromRecommendFeeds(articleInfo: AbsBaseArticleInfo?): Boolean {
        // Looks only in channel 0: first by the article's sequence as key, then by a scan matching
        // article ID or a non-empty innerUniqueID.
        var isContain = false
        if (articleInfo != null) {
            val recommendChannelHashMap = synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap[0] }
            if (recommendChannelHashMap != null) {
                isContain = recommendChannelHashMap.containsKey(articleInfo.mRecommendSeq)

                if (isContain.not()) {
                    for (item in recommendChannelHashMap.values) {
                        if ((item.mArticleID == articleInfo.mArticleID) || (!TextUtils.isEmpty(item.innerUniqueID) && item.innerUniqueID == articleInfo.innerUniqueID)) {
                            isContain = true
                            break
                        }
                    }
                }
            }
        }

        QLog.d(TAG, "isArticleFromRecommendFeeds : $isContain")
        return isContain
    }

    /**
     * Articles before the first match and the 15 starting at it keep their template data, and
     * later ones lose it. E.g. in a list of 40 with the match at index 3, indices 18 to 39 are
     * invalidated; with no match, startPos exceeds the size and nothing is.
     */
    fun clearArticleTemplateCacheWhenLeaveKD(firstArticleID: Long, channelId: Int) {
        val articleInfoList = getChannelArticleInfoList(channelId) ?: return
        // 找不到首篇文章时从列表末尾开始，即不清理
        var startPos = articleInfoList.size
        for (i in articleInfoList.indices) {
            if (articleInfoList[i].mArticleID == firstArticleID) {
                startPos = i
                break
            }
        }

        //模板数据保留十五条文章
        startPos += 15

        for (i in startPos until articleInfoList.size) {
            articleInfoList[i].invalidateProteusTemplateBean()
        }
    }

    /**
     * Unlike deleteSpecifiedChannelCache, this also removes channel 0.
     */
    fun clearChannelArticleInfo(channelID: Int) {
        synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap.remove(channelID) }
    }

    fun clear() {
        synchronized(mChannelID2ArticleInfoMap) { mChannelID2ArticleInfoMap.clear() }
    }
}
