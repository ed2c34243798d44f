package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import kotlinx.coroutines.withContext
import p.b.i1

/**
 * Hands the whole list to the DAO in one call, without logging.
 */
public suspend fun saveArticlePBInfoListToDB(articleInfo: List<AbsBaseArticlePBInfo>) {
    withContext(i1.c()) { RIJArticleInfoLocalDBRepo.articlePBInfoDao.insertArticlePBInfoList(articleInfo) }
}
