/*
 * Declares a suspending remote fetch of recommendations by article ID and row key.
 */
package com.tencent.kandian.repo.article

interface IArticleRecommendRepository {

    suspend fun getRemoteRecommendData(articleId: String, rowKey: String): ArticleRecommendRsp?
}
