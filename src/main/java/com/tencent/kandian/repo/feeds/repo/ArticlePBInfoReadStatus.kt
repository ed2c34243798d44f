package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

// Updates the stored read status of an article and logs the result
internal suspend fun updateArticlePBInfoReadStatus(articlePBInfo: AbsBaseArticlePBInfo) =
    Dispatchers.IO.let {
        // The write runs in the context from Dispatchers.IO; callers suspend until it finishes.
        withContext(it) {
            // The row is keyed by innerUniqueID, and only readStatus is written.
            RIJArticleInfoLocalDBRepo.articlePBInfoDao.updateReadStatus(articlePBInfo.innerUniqueID, articlePBInfo.readStatus).let {
                QLog.d(RIJArticleInfoLocalDBRepo.TAG, "updateArticlePBInfoReadStatus ret = $it")
            }
        }
    }
