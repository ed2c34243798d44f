/*
 * Acts as one shared entry point for local feed storage and holds one DAO for each table of
 * ArticleInfoDatabase. Write methods start a coroutine in mainScope and return at once, so callers
 * get no result and no signal when the write finishes. Load methods suspend and run their query on
 * Dispatchers.IO, except the two preload methods, which run in the caller's context. Several
 * writes forward to top-level functions of the same name in this package instead of calling a DAO
 * directly.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.repo.feeds.db.AbsBaseArticlePBInfoDao
import com.tencent.kandian.repo.feeds.db.ArticleExposureInfoDao
import com.tencent.kandian.repo.feeds.db.ArticleInfoDao
import com.tencent.kandian.repo.feeds.db.ArticleInfoDatabase
import com.tencent.kandian.repo.feeds.db.ArticleReadInfoDao
import com.tencent.kandian.repo.feeds.db.ChannelTopCookieDao
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import com.tencent.kandian.repo.feeds.entity.ArticleExposureInfo
import com.tencent.kandian.repo.feeds.entity.ArticleReadInfo
import com.tencent.kandian.repo.feeds.entity.ChannelTopCookie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RIJArticleInfoLocalDBRepo {

    val TAG = "RIJArticleInfoLocalDBRepo"

    /**
     * MainScope runs launched blocks on the main dispatcher. Every write below is launched here,
     * and nothing in this object cancels the scope.
     */
    val mainScope = MainScope()

    /**
     * Each DAO is built on first access from the database for the application context. Lazy's
     * default synchronized mode means concurrent first calls still share one instance.
     */
    internal val articleInfoDao: ArticleInfoDao by lazy {
        ArticleInfoDatabase.get(KanDianApplication.getRuntime().appContext).articleInfoDao()
    }

    internal val articleExposureInfoDao: ArticleExposureInfoDao by lazy {
        ArticleInfoDatabase.get(KanDianApplication.getRuntime().appContext).articleExposureInfoDao()
    }

    internal val channelTopCookieDao : ChannelTopCookieDao by lazy {
        ArticleInfoDatabase.get(KanDianApplication.getRuntime().appContext).channelTopCookieDao()
    }

    internal val articleReadInfoDao: ArticleReadInfoDao by lazy {
        ArticleInfoDatabase.get(KanDianApplication.getRuntime().appContext).articleReadInfoDao()
    }

    internal val articlePBInfoDao: AbsBaseArticlePBInfoDao by lazy {
        ArticleInfoDatabase.get(KanDianApplication.getRuntime().appContext).articlePBInfoDao()
    }

    //===== DB oper start
    fun removeArticleReadInfoFromDB(articleReadInfo: ArticleReadInfo) {
        // The delete is queued and runs after this call returns, so a load started right after it
        // may still see the row.
        mainScope.launch { articleReadInfoDao.delete(articleReadInfo) }
    }

    fun removeOldAndSaveArticlePBInfoToDB(articleInfo: List<AbsBaseArticlePBInfo>) {
        // With an empty list the coroutine does nothing, so the top-level function is never called
        // with zero items.
        mainScope.launch {
            val count = articleInfo.size
            if (count > 0) {
                // The full package path picks the top-level function. An unqualified call would
                // resolve to this member and recurse forever.
                com.tencent.kandian.repo.feeds.repo.removeOldAndSaveArticlePBInfoToDB(articleInfo)
            }
        }
    }

    fun saveArticlePBInfoListToDB(articleInfo: List<AbsBaseArticlePBInfo>) {
        mainScope.launch {
            val count = articleInfo.size
            if (count > 0) {
                com.tencent.kandian.repo.feeds.repo.saveArticlePBInfoListToDB(articleInfo)
            }
        }
    }

    fun removeArticlePBInfoListFromDB(articleInfo: List<AbsBaseArticlePBInfo>) {
        mainScope.launch {
            val count = articleInfo.size
            if (count > 0) {
                com.tencent.kandian.repo.feeds.repo.removeArticlePBInfoListFromDB(articleInfo)
            }
        }
    }

    fun saveArticleExposureInfoToDB(articleExposureInfo: ArticleExposureInfo) {
        mainScope.launch { articleExposureInfoDao.insert(articleExposureInfo) }
    }

    fun saveChannelTopCookieToDB(channelTopCookie: ChannelTopCookie) {
        mainScope.launch { channelTopCookieDao.insert(channelTopCookie) }
    }

    fun updateArticleExposureInfoToDB(articleExposureInfo: ArticleExposureInfo) {
        mainScope.launch { articleExposureInfoDao.update(articleExposureInfo) }
    }

    fun updateArticlePBInfoReadStatus(articlePBInfo: AbsBaseArticlePBInfo) {
        // The whole entity is passed to update, so which columns change is up to the DAO, not just
        // a read flag.
        mainScope.launch { articlePBInfoDao.update(articlePBInfo) }
    }

    fun updateArticleReadInfoToDB(articleReadInfo: ArticleReadInfo) {
        // Like the PB list writes, this goes through the package path to the top-level function
        // rather than to articleReadInfoDao.
        mainScope.launch { com.tencent.kandian.repo.feeds.repo.updateArticleReadInfoToDB(articleReadInfo) }
    }
    //===== DB oper end


    //===== DB load start
    // channelID is not used: the DAO's default query is taken
    suspend fun loadArticleExposureInfoFromDB(channelID: Int): List<ArticleExposureInfo> {
        // The query runs on Dispatchers.IO, off the caller's thread, and the caller resumes with
        // the list when it is done.
        return withContext(Dispatchers.IO) {
            articleExposureInfoDao.getArticleInfoList()
        }
    }

    suspend fun loadChannelTopCookieFromDB(): List<ChannelTopCookie> {
        return withContext(Dispatchers.IO) {
            channelTopCookieDao.getAll()
        }
    }

    suspend fun loadArticleReadInfoFromDB(): List<ArticleReadInfo>? {
        // The return type is nullable, so callers must handle a null result.
        return withContext(Dispatchers.IO) {
            articleReadInfoDao.getAll()
        }
    }

    suspend fun loadAllArticlePBInfoFromDB(): List<AbsBaseArticlePBInfo> {
        return withContext(Dispatchers.IO) {
            articlePBInfoDao.getAll()
        }
    }

    suspend fun preloadArticlePBInfoByCountFromDB(count: Int): List<AbsBaseArticlePBInfo> {
        // There is no withContext here, so the DAO call runs on whatever dispatcher the caller is
        // using.
        return articlePBInfoDao.getArticleInfoByCount(count)
    }

    /**
     * 随着ArticleInfo表的废弃，该方法会被删除掉，
     * 本方法主要用来兼容PB表没有数据的情况下，覆盖升级导致的白屏问题
     */
    @Deprecated(
        "随着ArticleInfo表的废弃，该方法会被删除掉，" +
                "本方法主要用来兼容PB表没有数据的情况下，覆盖升级导致的白屏问题"
    )
    suspend fun preloadArticleInfoByCountFromDB(count: Int): List<AbsBaseArticleInfo> {
        // Reads the legacy table, passing Long.MAX_VALUE, the largest Long, as the seq argument
        // and count unchanged.
        return articleInfoDao.queryMoreThanSeq(Long.MAX_VALUE, count)
    }

    //===== DB load end
}
