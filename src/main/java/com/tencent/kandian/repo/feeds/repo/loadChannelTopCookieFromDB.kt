/*
 * Loads all stored channel top cookies, logs how many came back, and returns the list unchanged.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.ChannelTopCookie

suspend fun loadChannelTopCookieFromDB(): List<ChannelTopCookie> {
    // This function does not switch to the IO dispatcher, so it runs in the caller's coroutine
    // context.
    val list = RIJArticleInfoLocalDBRepo.channelTopCookieDao.getAll()
    QLog.d(RIJArticleInfoLocalDBRepo.TAG, "loadChannelTopCookieFromDB list.size = ${list.size}")
    return list
}
