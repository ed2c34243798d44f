/*
 * Preloads recommend-channel articles from the local database at app startup: onCreate gets the
 * article repository and launches a coroutine for the read, so onCreate returns without waiting
 * for it.
 */
package com.tencent.kandian.repo.feeds

import android.content.Context
import b.a.b.a.p.g as RepoManager
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.repo.common.RIJChannelConstants
import com.tencent.kandian.startup.annotation.AppInitializer
import i.a.a.a.z0.m.j1.c as CoroutineScopes
import kotlinx.coroutines.launch

@AppInitializer
class RIJFeedsCacheInitializer : BaseInitializer() {

    companion object {
        /**
         * Number of articles requested by the startup preload.
         */
        const val LOAD_COUNT_DEFAULT = 20
    }

    override fun onCreate(context: Context, processName: String) {
        val articleInfoLocalRepo = RepoManager.b.articleInfoLocalRepo
        // Preload the recommend channel's articles from the local DB at startup.
        CoroutineScopes.j().launch {
            articleInfoLocalRepo.preloadChannelArticleInfoFromDB(RIJChannelConstants.CHANNEL_ID_RECOMMEND, LOAD_COUNT_DEFAULT, Long.MAX_VALUE, true)
        }
    }
}
