package com.tencent.kandian.repo.article

/**
 * article详情页相关仓库
 */
interface IArticleDetailRepository :IArticleContentRepository, IArticleRichInfoRepository,
        IArticleRecommendRepository, IArticleShareRepository {
}
