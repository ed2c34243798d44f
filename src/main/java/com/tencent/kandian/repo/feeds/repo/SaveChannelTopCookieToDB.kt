/*
 * Inserts a channel top cookie through the shared repo's DAO on the IO dispatcher, suspending the
 * caller until the write completes.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.ChannelTopCookie
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

public suspend fun saveChannelTopCookieToDB(channelTopCookie: ChannelTopCookie) {
    withContext(Dispatchers.IO) {
        RIJArticleInfoLocalDBRepo.channelTopCookieDao.insert(channelTopCookie)
        // This logs only that the insert call returned, not any result from it.
        QLog.d(RIJArticleInfoLocalDBRepo.TAG, "saveChannelTopCookieToDB")
    }
}
