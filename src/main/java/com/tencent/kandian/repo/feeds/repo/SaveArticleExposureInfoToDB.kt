/*
 * Inserts one article exposure record through the shared repo's DAO on the IO dispatcher,
 * suspending the caller until the write completes.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.ArticleExposureInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

public suspend fun saveArticleExposureInfoToDB(articleExposureInfo: ArticleExposureInfo) {
    withContext(Dispatchers.IO) {
        val ret = RIJArticleInfoLocalDBRepo.articleExposureInfoDao.insert(articleExposureInfo)
        // The insert result is only logged, never returned to the caller.
        QLog.d(RIJArticleInfoLocalDBRepo.TAG, "saveArticleExposureInfoToDB result = $ret")
    }
}
