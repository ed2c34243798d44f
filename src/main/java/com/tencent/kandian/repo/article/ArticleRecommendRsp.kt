/*
 * Holds a recommendation type code together with the list of recommended items.
 */
package com.tencent.kandian.repo.article

data class ArticleRecommendRsp(
    val recommendType: Int,
    val recommendList: List<BaseData>
)
