package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.ArticleReadInfo
import p.b.Dispatchers
import p.b.withContext

suspend fun removeArticleReadInfoFromDB(
    articleReadInfo: ArticleReadInfo
) = withContext(Dispatchers.c()) {
    // The dao delete takes an array, so the single record goes in a one-element array.
    RIJArticleInfoLocalDBRepo.articleReadInfoDao.delete(arrayOf(articleReadInfo))
    QLog.d(RIJArticleInfoLocalDBRepo.TAG, "removeArticleReadInfoFromDB ret = ${Unit}" )
}
