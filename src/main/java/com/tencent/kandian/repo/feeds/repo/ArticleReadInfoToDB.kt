package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.ArticleReadInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

// Updates the stored read info of an article and logs the result
internal suspend fun updateArticleReadInfoToDB(articleReadInfo: ArticleReadInfo) = Dispatchers.IO.let {
    // Callers suspend until the update finishes in the context from Dispatchers.IO.
    withContext(it) {
        RIJArticleInfoLocalDBRepo.articleReadInfoDao.update(articleReadInfo).let {
            QLog.d(RIJArticleInfoLocalDBRepo.TAG, "updateArticleReadInfoToDB ret = $it")
        }
    }
}
