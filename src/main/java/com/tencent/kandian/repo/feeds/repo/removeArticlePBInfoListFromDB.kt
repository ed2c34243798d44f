/*
 * Deletes a batch of article PB info records from the local database on the IO dispatcher, then
 * logs the call.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeArticlePBInfoListFromDB(
    articleInfo: List<AbsBaseArticlePBInfo>
) = withContext(Dispatchers.IO) {
    RIJArticleInfoLocalDBRepo.articlePBInfoDao.deleteArticleInfoList(articleInfo)
    QLog.d(RIJArticleInfoLocalDBRepo.TAG, "removeArticlePBInfoListFromDB ret = ${Unit}" )
}
