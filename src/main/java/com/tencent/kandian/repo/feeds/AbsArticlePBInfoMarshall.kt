package com.tencent.kandian.repo.feeds

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoLocalDBRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The feed's stored articles in their message form (AbsBaseArticlePBInfo, keyed by innerUniqueID).
 */
object AbsArticlePBInfoMarshall {
    /** The newest count stored articles. */
    suspend fun preloadArticlePBInfoFromDB(count: Int): List<AbsBaseArticlePBInfo> =
        RIJArticleInfoLocalDBRepo.preloadArticlePBInfoByCountFromDB(count)

    /** Drops the stored form of these articles, on the database's own thread. */
    fun removeArticlePBInfoFromDB(articleList: List<AbsBaseArticleInfo>) {
        val ids = articleList.map { it.innerUniqueID }
        CoroutineScope(Dispatchers.IO).launch {
            ids.forEach { RIJArticleInfoLocalDBRepo.articlePBInfoDao.deleteWithInnerUniqueID(it) }
        }
    }
}
