/*
 * Keeps an in-memory map from article ID to its read record and mirrors changes into the local
 * database. Updates and deletions write to both. loadArticleReadInfoList fills the map from the DB
 * in a coroutine on MainScope. isArticleRead looks only at the map, so until that load finishes it
 * sees only records saved since the last clear.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.repo.feeds.entity.ArticleReadInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 保存/获取上次阅读时间.
 */
class RIJArticleReadInfoLocalRepo {
    /**
     * LinkedHashMap keeps insertion order, and an overwritten key keeps its first position.
     */
    private val mArticleReadInfoMap: HashMap<Long, ArticleReadInfo> = LinkedHashMap()
    val mainScope = MainScope()

    fun saveArticleInfo2Map(articleReadInfo: ArticleReadInfo) {
        mArticleReadInfoMap[articleReadInfo.mArticleID] = articleReadInfo
    }

    /**
     * Returns true for any stored entry, whatever its mIsRead flag says.
     */
    fun isArticleRead(articleID: Long): Boolean {
        return mArticleReadInfoMap[articleID] != null
    }

    /**
     * The DB row is removed only when the map holds the ID, so a record that exists only in the DB
     * stays there.
     */
    fun deleteArticleReadInfo(articleID: Long) {
        mArticleReadInfoMap[articleID]?.let {
            mArticleReadInfoMap.remove(articleID)
            RIJArticleInfoLocalDBRepo.removeArticleReadInfoFromDB(it)
        }
    }

    /**
     * Empties memory only; the DB rows remain and can be loaded again.
     */
    fun clear() {
        mArticleReadInfoMap.clear()
    }

    /**
     * The first read creates a record, and later reads change the stored object in place. For
     * example, (42, t) with no entry stores a new record {42, t, read=true} and writes it to the
     * DB.
     */
    fun updateArticleReadInfo(articleID: Long, lastReadTime: Long) {
        var articleReadInfo = mArticleReadInfoMap[articleID]
        if (articleReadInfo == null) {
            articleReadInfo = ArticleReadInfo().apply {
                mArticleID = articleID
                mLastReadTime = lastReadTime
                mIsRead = true
            }
        } else {
            articleReadInfo.mLastReadTime = lastReadTime
            articleReadInfo.mIsRead = true
        }

        saveArticleInfo2Map(articleReadInfo)
        RIJArticleInfoLocalDBRepo.updateArticleReadInfoToDB(articleReadInfo)
    }

    fun loadArticleReadInfoList() {
        // Loaded rows overwrite map entries with the same ID, including entries updated before the
        // load finished.
        mainScope.launch {
            RIJArticleInfoLocalDBRepo.loadArticleReadInfoFromDB()?.let { list ->
                if (list.isNotEmpty()) {
                    list.forEach {
                        saveArticleInfo2Map(it)
                    }
                }
            }
        }
    }
}
