/*
 * Warms the channel-0 article cache from the local database at app startup, on a background
 * coroutine, so onCreate returns without waiting. It first loads cached PB entities and parses
 * them; only when that list is empty does it read article info rows directly. Either list is
 * pre-parsed for its JSON params, then handed to the local repo's channel sequence cache.
 */
package com.tencent.kandian.biz.feeds

import kotlinx.coroutines.Dispatchers
import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.AbsArticlePBInfoMarshall
import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoLocalDBRepo
import com.tencent.kandian.repo.handler.CommonChannelDataHandler
import com.tencent.kandian.repo.handler.RIJChannelDataProcessHandler
import com.tencent.kandian.startup.annotation.AppInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AppInitializer
class RIJArticlePBInfoInitializer : BaseInitializer() {

    override fun onCreate(context: Context, processName: String) {
        // The repo is captured on the calling thread before the coroutine starts.
        val articleInfoLocalRepo = ReadInJoyLogicEngine.articleInfoRepo.articleInfoLocalRepo
        // The scope is created here and kept nowhere, so nothing can cancel this work once
        // launched.
        CoroutineScope(Dispatchers.Default).launch {
            // All database reads, parsing and cache loading run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val beforeQueryArticleTime = System.currentTimeMillis()
                // Both this call and the fallback below are passed 10.
                val entityList = AbsArticlePBInfoMarshall.preloadArticlePBInfoFromDB(10)
                // Fall back to the article info table when no PB info is cached
                val articleInfoList = if (entityList.isNotEmpty()) {
                    CommonChannelDataHandler.parseArticleList(0, entityList)
                } else {
                    RIJArticleInfoLocalDBRepo.preloadArticleInfoByCountFromDB(10)
                }
                // Runs before the list is handed to the cache.
                RIJChannelDataProcessHandler.preParseArticleJsonParam(articleInfoList)
                articleInfoLocalRepo.loadChannelArticleSeqListToCache(0, articleInfoList)
                val afterQueryArticleTime = System.currentTimeMillis()
                // The logged time covers both queries, parsing and the cache load.
                QLog.d("LoadDB", "RIJArticlePBInfoInitializer cost time = ${afterQueryArticleTime - beforeQueryArticleTime}")
            }
        }
    }
}
