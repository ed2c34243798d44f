/*
 * Owns the article-info sub-repositories and routes calls to them. The two suspend methods move
 * the channel-list and dislike requests onto Dispatchers.IO, and read-info loading and clearing go
 * to the local repos. The local and both remote repos receive this instance when they are built.
 */
package com.tencent.kandian.repo.feeds.repo

import androidx.lifecycle.LiveData
import com.tencent.kandian.repo.feeds.entity.DislikeParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RIJArticleInfoRepo {
    val TAG: String = "ArticleInfoModule"
    val refreshChannel: LiveData<Int>? = null
    var articleInfoLocalRepo: RIJArticleInfoLocalRepo =
        RIJArticleInfoLocalRepo(this)
    var articleListInfoRemoteRepo: RIJArticleInfoRemoteRepo =
        RIJArticleInfoRemoteRepo(this)
    var dislikeArticleInfoRemoteRepo: RIJDislikeArticleInfoRemoteRepo =
        RIJDislikeArticleInfoRemoteRepo(this)
    var articleReadLocalRepo: RIJArticleReadInfoLocalRepo = RIJArticleReadInfoLocalRepo()

    suspend fun request0x68bChannelArticleListFromServer(params: Request0x68bParams) {
        // Suspends the caller until the request returns on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            articleListInfoRemoteRepo.request0x68bChannelArticleList(params)
        }
    }

    suspend fun request0x46fSendDislikeArticles(uin: Long, dislikeParams: List<DislikeParam>) {
        // This switches to IO the same way as the list request, so the caller's thread is not held
        // while the dislike request runs.
        withContext(Dispatchers.IO) {
            dislikeArticleInfoRemoteRepo.request0x46fSendDislikeArticles(uin, dislikeParams)
        }
    }

    fun loadArticleReadInfoList() {
        articleReadLocalRepo.loadArticleReadInfoList()
    }

    /**
     * Only the two local repos are reset; the remote repos are not touched.
     */
    fun clear() {
        articleInfoLocalRepo.clear()
        articleReadLocalRepo.clear()
    }
}
