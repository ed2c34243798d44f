/*
 * Updates an article exposure record through the same DAO that saveArticleExposureInfoToDB inserts
 * with, running the write on the IO dispatcher.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.ArticleExposureInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

public suspend fun updateArticleExposureInfoToDB(articleExposureInfo: ArticleExposureInfo) {
    withContext(Dispatchers.IO) {
        val ret = RIJArticleInfoLocalDBRepo.articleExposureInfoDao.update(articleExposureInfo)
        // The update result is only logged, so the caller gets nothing back.
        QLog.d(RIJArticleInfoLocalDBRepo.TAG, "updateArticleExposureInfoToDB ret = $ret")
    }
}
