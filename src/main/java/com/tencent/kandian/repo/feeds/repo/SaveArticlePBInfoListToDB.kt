/*
 * Writes a whole list of article PB info records in one DAO call on the IO dispatcher, discarding
 * whatever the DAO returns.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

public suspend fun saveArticlePBInfoListToDB(articleInfo: List<AbsBaseArticlePBInfo>) {
    withContext(Dispatchers.IO) { RIJArticleInfoLocalDBRepo.articlePBInfoDao.insertArticlePBInfoList(articleInfo) }
}
