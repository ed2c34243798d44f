/*
 * Deletes one article read info record from the local database on the IO dispatcher, then logs the
 * call.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.ArticleReadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeArticleReadInfoFromDB(
    articleReadInfo: ArticleReadInfo
) = withContext(Dispatchers.IO) {
    RIJArticleInfoLocalDBRepo.articleReadInfoDao.delete(articleReadInfo)
    // The value logged after "ret =" is always the Unit object, not a result from the DAO.
    QLog.d(RIJArticleInfoLocalDBRepo.TAG, "removeArticleReadInfoFromDB ret = ${Unit}" )
}
