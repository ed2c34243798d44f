/*
 * Hands the whole list to the DAO's deleteAllAndInsert in a single call on the IO dispatcher, then
 * logs it.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeOldAndSaveArticlePBInfoToDB(articleInfo: List<AbsBaseArticlePBInfo>) = withContext(Dispatchers.IO) {
    RIJArticleInfoLocalDBRepo.articlePBInfoDao.deleteAllAndInsert(articleInfo)
    // The log text leaves out "Old", so search the logs for removeAndSaveArticlePBInfoToDB.
    QLog.d(RIJArticleInfoLocalDBRepo.TAG, "removeAndSaveArticlePBInfoToDB")
}
